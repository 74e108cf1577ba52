/*
 * Shows the signed-in user's profile and lets them edit occupation, workplace, residence and two
 * province/city/district chains: one for work (types 11–13) and one for home (21–23). On start it
 * asks the presenter for the profile, and AppInfor parses the stored "id_name,id_name" strings
 * into labels and into mBeans, the list of selected region entries. Clicking a region label
 * requests that level's choices, taking the parent id from mBeans. The chosen entry arrives as an
 * EventBus event, replaces the entry of the same type and clears the lower levels. The next-step
 * button collects the text fields and district ids and submits them.
 */
package biz.minomex.emergency.fragment.Modif.btm.appinfor;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.dialog.AppInforDialog;
import biz.minomex.emergency.util.StringUtils;
import biz.minomex.emergency.util.ToastWUtils;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息
 */

public class AppInforFragment extends MVPBaseFragment<AppInforContract.View, AppInforPresenter> implements AppInforContract.View {
    private static final String TAG = "AppInforFragment";
    @BindView(R.id.tv_app_01)
    TextView tv01;
    @BindView(R.id.tv_app_02)
    TextView tv02;
    @BindView(R.id.tv_app_03)
    TextView tv03;
    @BindView(R.id.tv_app_04)
    TextView tv04;
    @BindView(R.id.tv_app_05)
    TextView tv05;
    @BindView(R.id.tv_app_add_01)
    TextView tvAdd01;
    @BindView(R.id.tv_app_add_02)
    TextView tvAdd02;
    @BindView(R.id.tv_app_add_03)
    TextView tvAdd03;
    @BindView(R.id.tv_app_add_04)
    TextView tvAdd04;
    @BindView(R.id.tv_app_add_05)
    TextView tvAdd05;
    @BindView(R.id.tv_app_add_06)
    TextView tvAdd06;
    @BindView(R.id.et_info_career)
    EditText etCareer;
    @BindView(R.id.et_info_gzdw)
    EditText etGzdw;
    @BindView(R.id.et_info_jzqy)
    EditText etJzqy;
    /**
     * Non-null while a choice dialog is pending. showListData builds a dialog only when this is
     * null, and both event handlers reset it so the next list result builds a fresh one.
     */
    private AppInforDialog dialog;
    /**
     * Holds the selected region entries: getProvinceId reads parent ids from here and the
     * next-step button reads district ids. A copy-on-write list lets the loops below remove
     * elements while iterating, because each iterator walks a snapshot.
     */
    private CopyOnWriteArrayList<AddBean.DataBean> mBeans = new CopyOnWriteArrayList<>();


    @Override
    protected void initFragmentOperate() {
        // Order matters here. The bus registration lets selection events reach this fragment, and
        // AppInforPresenter(this) must come before AppInfor() because that request calls
        // showLoading on the view the first call stores.
        EventBus.getDefault().register(this);
        getPresenter().AppInforPresenter(this);
        getPresenter().AppInfor();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_app_infor;
    }

    @SuppressLint("NewApi")
    @OnClick({R.id.tv_app_add_01, R.id.tv_app_add_02, R.id.tv_app_add_03, R.id.tv_app_add_04,
            R.id.tv_app_add_05, R.id.tv_app_add_06, R.id.btn_next_step})
    public void getOnClick(View view) {
        // A province request sends parent id 0. City and district requests first look up the
        // selected parent in mBeans and stop with a toast when getProvinceId returns 0.
        int id = view.getId();
        switch (id) {

            case R.id.tv_app_add_01://获取省份
                getPresenter().provLevel("seekHelp/ad", 11, 0);
                break;
            case R.id.tv_app_add_02://获取地级市
                int id01 = getProvinceId(11);//获取省
                if (id01 == 0) {
                    ToastWUtils.showShortMessage(context, "请选择省");
                    return;
                }
                getPresenter().provLevel("seekHelp/ad", 12, id01);

                break;
            case R.id.tv_app_add_03://获取区
                int id02 = getProvinceId(12);//获取市
                if (id02 == 0) {
                    ToastWUtils.showShortMessage(context, "请选择市");
                    return;
                }
                getPresenter().provLevel("seekHelp/ad", 13, id02);

                break;
            case R.id.tv_app_add_04://获取省份
                getPresenter().provLevel("seekHelp/ad", 21, 0);
                break;
            case R.id.tv_app_add_05://获取地级市
                int id03 = getProvinceId(21);//获取省
                if (id03 == 0) {
                    ToastWUtils.showShortMessage(context, "请选择省");
                    return;
                }
                getPresenter().provLevel("seekHelp/ad", 22, id03);

                break;
            case R.id.tv_app_add_06://获取区
                int id04 = getProvinceId(22);//获取市
                if (id04 == 0) {
                    ToastWUtils.showShortMessage(context, "请选择市");
                    return;
                }
                getPresenter().provLevel("seekHelp/ad", 23, id04);

                break;
            case R.id.btn_next_step:

                RequestBean requestBean = new RequestBean();

                String occupation = etCareer.getText().toString();//职业
                String workAd = etGzdw.getText().toString();//工作地点
                String housead = etJzqy.getText().toString();//居住小区

                // The empty strings are sent when no district entry exists, for example when a
                // city whose name contains 区 hides the district label. If several entries share a
                // type, the last one in the list wins.
                String workId = "";
                String houseId = "";
                for (AddBean.DataBean dataBean : mBeans) {//获取 区
                    if (dataBean.getType() == 13)
                        workId = dataBean.getCountyId();
                    if (dataBean.getType() == 23)
                        houseId = dataBean.getCountyId();
                }
                requestBean.setHousead(housead);
                requestBean.setWorkad(workAd);
                requestBean.setOccupation(occupation);
                requestBean.setWorkcity(workId);
                requestBean.setHousecity(houseId);


                getPresenter().apply(requestBean);
                break;
        }
    }

    @Override
    public void AppInfor(AppInfoBean.DataBean data) {

        Log.d(TAG, "data:" + data);
        // Expects non-null data and user. Workcity and housecity are checked for null below.
        AppInfoBean.DataBean.UserBean user = data.getUser();

        Log.d(TAG, "---->:" + user.toString());

        tv01.setText(user.getAccountName());
        String sex = user.getSex();
        // Only the string "1" shows 男; any other value, including null, shows 女.
        tv02.setText("1".equals(sex) ? "男" : "女");
        tv03.setText(String.valueOf(user.getAge()));
        tv04.setText(user.getIdCard());
        tv05.setText(user.getPhone());

        etCareer.setText(user.getOccupation());
        etGzdw.setText(user.getWorkad());
        etJzqy.setText(user.getHousead());

        String workCity = user.getWorkcity();//格式：id_名称,id_名称,id_名称
        if (workCity != null && workCity.indexOf("_") != -1) {
            // The loop treats the count as the number of commas, and each pass takes the text
            // before the first comma as one level. For "1_A省,2_B市,3_C区" (count 2), the passes put
            // A省 in tvAdd01 as type 11 and B市 in tvAdd02 as type 12, then the leftover 3_C区 fills
            // tvAdd03 as type 13. With count 1 the two parts become province and city; with count
            // 0 the block after the loop handles the single province.
            int count = StringUtils.countStr(workCity, ",");
            System.out.println(count);
            int remaining = count;
            while (remaining > 0) {

                String substring1_2 = workCity.substring(workCity.indexOf(","), workCity.length());
                String substring_1 = workCity.substring(0, workCity.indexOf(","));
                if (count == 2) {
                    if (remaining == 2) {
                        tvAdd01.setText(setEndName(substring_1));//原始数据抽取文字,显示

                    } else {
                        tvAdd02.setText(setEndName(substring_1));//原始数据抽取文字,显示

                    }
                    setListBean(remaining == 2 ? 11 : 12, setEndName(substring_1), setStartId(substring_1));
                } else {
                    tvAdd01.setText(setEndName(substring_1));//原始数据抽取文字,显示
                    setListBean(11, setEndName(substring_1), setStartId(substring_1));

                }
                // substring1_2 starts at the comma, so substring(1) drops it and leaves the
                // remaining levels.
                workCity = substring1_2.substring(1);
                // The final segment is the district when there were three levels and the city when
                // there were two.
                if (workCity.indexOf(",") == -1) {//截取最后一段

                    if (count == 2) {
                        tvAdd03.setText(setEndName(workCity));
                    } else {
                        tvAdd02.setText(setEndName(workCity));
                    }
                    setListBean(count == 2 ? 13 : 12, setEndName(workCity), setStartId(workCity));
                }

                remaining--;
            }
            if (count == 0) {
                tvAdd01.setText(setEndName(workCity));//原始数据抽取文字,显示
                setListBean(11, setEndName(workCity), setStartId(workCity));

            }
            // A city label containing 区 hides the district label, the same rule setAddPos applies
            // when a new city is selected.
            if (tvAdd02.getText().toString().contains("区")) {
                tvAdd03.setVisibility(View.INVISIBLE);
            }
        }

        String houseCity = user.getHousecity();
        // The home address is parsed the same way, writing to tvAdd04–06 and types 21–23.
        if (houseCity != null && houseCity.indexOf("_") != -1) {
            int count2 = StringUtils.countStr(houseCity, ",");
            System.out.println(count2);
            int remaining2 = count2;
            while (remaining2 > 0) {
                String substring1_2 = houseCity.substring(houseCity.indexOf(","), houseCity.length());
                String substring_1 = houseCity.substring(0, houseCity.indexOf(","));

                if (count2 == 2) {
                    if (remaining2 == 2) {
                        tvAdd04.setText(setEndName(substring_1));
                    } else {
                        tvAdd05.setText(setEndName(substring_1));
                    }
                    setListBean(remaining2 == 2 ? 21 : 22, setEndName(substring_1), setStartId(substring_1));
                } else {
                    tvAdd04.setText(setEndName(substring_1));
                    setListBean(21, setEndName(substring_1), setStartId(substring_1));
                }

                System.out.println("substring:" + substring_1);

                houseCity = substring1_2.substring(1);
                if (houseCity.indexOf(",") == -1) {//截取最后一段

                    if (count2 == 2) {
                        tvAdd06.setText(setEndName(houseCity));
                    } else {
                        tvAdd05.setText(setEndName(houseCity));
                    }
                    setListBean(count2 == 2 ? 23 : 22, setEndName(houseCity), setStartId(houseCity));
                }

                remaining2--;
            }
            if (count2 == 0) {

                tvAdd04.setText(setEndName(houseCity));
                setListBean(21, setEndName(houseCity), setStartId(houseCity));


            }
            if (tvAdd05.getText().toString().contains("区")) {
                tvAdd06.setVisibility(View.INVISIBLE);
            }
        }


    }

    /**
     * 添加数据
     *
     * @param type   类型 11=省 12=市 13=区 || 21=省 22=市 23=区
     * @param name   文字
     * @param countyId Id
     */
    private void setListBean(int type, String name, String countyId) {
        AddBean.DataBean mBean = new AddBean.DataBean();

        // The id part must parse as a decimal integer; otherwise Integer.valueOf throws
        // NumberFormatException.
        Integer id = Integer.valueOf(countyId);
        mBean.setType(type);
        // Each level stores the name in a different field (name, cityName or countyName). Only
        // districts also keep the id string in countyId, which the next-step button reads when
        // building the request.
        switch (type) {
            case 11:
            case 21:
                mBean.setName(name);
                mBean.setId(id);
                break;
            case 12:
            case 22:
                mBean.setId(id);
                mBean.setCityName(name);
                break;
            case 13:
            case 23:
                mBean.setId(id);
                mBean.setCountyId(countyId);
                mBean.setCountyName(name);
                break;
        }
        // Appends without removing an earlier entry of the same type, unlike DataBeanEvent.
        mBeans.add(mBean);
    }

    /**
     * 显示数据
     *
     * @param type 11 = 省 12 = 市 13 = 区
     *             <p>
     *             21 = 省 22 = 市 23 = 区
     */
    @Override
    public void showListData(List<AddBean.DataBean> list, int type) {

        Log.d(TAG, type + "---" + Arrays.toString(list.toArray()));
        // While dialog is non-null, later lists are only logged until an event resets it.
        if (dialog == null) {
            dialog = new AppInforDialog(context, list, tvAdd04, type);
        }


    }

    /**
     * ASYNC delivery runs this on a background thread, so the list and label changes are posted to
     * the UI thread. dialog is cleared at once so the next list result builds a new dialog.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void DataBeanEvent(final AddBean.DataBean event) {
        Log.d(TAG, "event:" + event.toString());
        dialog = null;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Drops any entry of the same type before adding the event, so a reselection
                // replaces the old one; null entries are skipped.
                for (AddBean.DataBean mBean : mBeans) {//判断移除
                    if (mBean != null) {
                        if (mBean.getType() == event.getType()) {

                            mBeans.remove(mBean);
                        }
                    }
                }
                mBeans.add(event);
                setAddPos(event);
            }
        });


    }


    private void setAddPos(AddBean.DataBean event) {

        Log.d(TAG, "mBeans.size():" + mBeans.size());
        // The label text is the name plus the suffix. Comparing it with the current label skips
        // the reset when the same region is chosen again.
        String text = event.getName() + event.getSuffix();

        boolean hasDs;
        switch (event.getType()) {
            //省
            case 11:

                // A different province resets the city and district labels to placeholders, shows
                // the district label again, and removes city and district entries.
                // getProvinceId(12) then returns 0, so a city must be chosen before districts can
                // be requested.
                if (!text.equals(tvAdd01.getText().toString())) {
                    tvAdd01.setText(text);
                    tvAdd02.setText("市");//重置市
                    tvAdd03.setText("区");//重置区
                    tvAdd03.setVisibility(View.VISIBLE);

                    for (AddBean.DataBean mBean : mBeans) {//判断移除
                        if (mBean.getType() == 12 || mBean.getType() == 13) {//移除 市 区

                            mBeans.remove(mBean);
                        }
                    }
                }
                break;
            //市
            case 12:
                if (!text.equals(tvAdd02.getText().toString())) {
                    tvAdd02.setText(text);
                    tvAdd03.setText("区");

                    // A city whose text contains 区 hides the district label; any other city shows
                    // it again.
                    hasDs = text.contains("区");
                    tvAdd03.setVisibility(hasDs ? View.INVISIBLE : View.VISIBLE);
                    for (AddBean.DataBean mBean : mBeans) {//判断移除
                        if (mBean.getType() == 13) {//移除 区

                            mBeans.remove(mBean);
                        }
                    }
                }
                break;
            //区
            case 13:
                // A district choice only updates the label; DataBeanEvent has already added its
                // entry to mBeans.
                tvAdd03.setText(text);

                break;
            //省
            case 21:
                if (!text.equals(tvAdd04.getText().toString())) {
                    tvAdd04.setText(text);
                    tvAdd05.setText("市");//重置市
                    tvAdd06.setText("区");//重置区
                    tvAdd06.setVisibility(View.VISIBLE);

                    for (AddBean.DataBean mBean : mBeans) {//判断移除
                        if (mBean.getType() == 22 || mBean.getType() == 23) {
                            mBeans.remove(mBean);
                        }
                    }
                }
                break;
            //市
            case 22:
                if (!text.equals(tvAdd05.getText().toString())) {
                    tvAdd05.setText(text);
                    hasDs = text.contains("区");
                    tvAdd06.setVisibility(hasDs ? View.INVISIBLE : View.VISIBLE);
                    tvAdd06.setText("区");
                    for (AddBean.DataBean mBean : mBeans) {//判断移除
                        if (mBean.getType() == 23) {//移除  区

                            mBeans.remove(mBean);
                        }
                    }
                }
                break;
            //区
            case 23:
                tvAdd06.setText(text);

                break;

        }


    }

    /**
     * EventBus picks this overload by its PostBean parameter and delivers it on the main thread;
     * it only clears dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataBeanEvent(AppInforDialog.PostBean bean) {
        Log.d(TAG, "event:" + bean.type);
        dialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initFragmentOperate, so the bus keeps no reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 跳转到下一个Activity
     */
    @Override
    public void nextActivity() {
        // The screen change is done by whichever subscriber handles ListenerEvent; this fragment
        // only posts it with 3.
        EventBus.getDefault().post(new ListenerEvent(3));

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        ToastWUtils.showShortMessage(context, msg);
    }

    /**
     * 获取指定类型的Id，未选择时返回0
     */
    private int getProvinceId(int type) {
        // Returns the id of the last entry of the given type, so a later duplicate overrides an
        // earlier one.
        int pId = 0;
        int size = mBeans.size();
        if (size > 0) {
            for (AddBean.DataBean mBean : mBeans) {
                if (mBean.getType() == type) {

                    pId = (type == 11 || type == 21 ? mBean.getId() : mBean.getId());
                }
            }
        }

        return pId;
    }

    /**
     * 获取Id 封装格式：Id_name
     */
    private static String setStartId(String text) {
        // For "12_Foo" this returns "12". Text without "_" makes indexOf return -1, and substring
        // then throws.
        return text.substring(0, text.indexOf("_"));
    }

    /**
     * 获取name  封装格式：Id_name
     */
    private static String setEndName(String text) {
        // For "12_Foo" this returns "Foo". Text without "_" comes back whole, because indexOf -1
        // plus 1 is 0.
        return text.substring(text.indexOf("_") + 1, text.length());

    }
}
