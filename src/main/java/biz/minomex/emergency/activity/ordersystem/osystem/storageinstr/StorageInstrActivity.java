/*
 * Drives an equipment stock-in screen where the user picks a station, sets a quantity for each
 * item in a list, and submits either a new entry or a change to an existing one. When an existing
 * record arrives in the intent under "bean", its station is fixed and its good string is parsed
 * into gNBeans. After the list loads, gNBeans is posted back to this activity over EventBus so the
 * saved quantities overwrite the loaded ones. The list arrives through showStrBean, and every
 * selection or quantity change reruns showCommodityCalculation, which rebuilds the good and
 * dedailed strings and the submit button state; submit sends those strings with siteId.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.storageinstr;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.activity.ordersystem.osystem.selectbody.SelectBodyActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.selectbody.SelectBodyBean;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.dialog.InplanDialog;
import biz.minomex.emergency.fragment.Modif.reportinspec.dialog.SelectBodyDialog;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.StroListBean;
import biz.minomex.emergency.util.ToastWUtils;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * Describe : 器材入库
 */
public class StorageInstrActivity extends MVPBaseActivity<StorageInstrContract.View, StorageInstrPresenter> implements StorageInstrContract.View {
    private static final String TAG = "StorageInstrActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_report_01_name)
    TextView tvStatuName;//站体名称
    @BindView(R.id.rv_instr_view)
    RecyclerView rvView;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;//提交按钮
    private StorageInstrAdapter adapter;
    /**
     * Rows shown by the adapter; mBeanData holds the same objects in the same order, so edits made
     * through mBeanData by adapter position show in the list.
     */
    private List<StorageInStrBean.DataBean> mBeans = new ArrayList<>();
    private List<StorageInStrBean.DataBean> mBeanData = new ArrayList<>();
    /**
     * Snapshot of each row's quantity (sites), id and check flag, taken when the list loads and
     * before saved quantities are applied; submit compares current quantities against it.
     */
    private List<StorageInBean> mCBeanData = new ArrayList<>();

    /**
     * Item id and quantity pairs parsed from an existing record's good string.
     */
    private List<GoodNBean> gNBeans = new ArrayList<>();

    private String siteId;
    private String type;
    private String id;
    private StroListBean.DataBean bean;
    /**
     * False for records with status 2 or 3; passed to the adapter, and it keeps the submit button
     * in its pressed look after each recalculation.
     */
    private boolean isFoType = true;//是否能再次点击

    private InplanDialog inplanDialog;

    /**
     * 是否初次加载
     */
    private boolean isType = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_storage_instr;
    }

    @Override
    protected void initActivityView() {
        // Paired with unregister in onDestroy; the subscribers below receive station, quantity and
        // submit events.
        EventBus.getDefault().register(this);
        mPresenter.StorageInstrPresenter(this);
        bean = (StroListBean.DataBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            tvStatuName.setText(bean.getDetailed());//已选择的站体
            // An existing record keeps its station, so the name can no longer open the station
            // picker.
            tvStatuName.setEnabled(false);
            type = bean.getFounder();//站体类型

            siteId = bean.getSite();//站体id
            id = bean.getId();//id

            tvStatuName.setTextColor(getResources().getColor(R.color.c_gray_9));
            // gNBeans is filled here so that showStrBean can post it once the list arrives.
            getBeanGood();
            mPresenter.UploadImage();
            btnSubmit.setText("提交修改");//提交修改

            Log.d(TAG, "bean.getStatus()----" + bean.getStatus());
            switch (bean.getStatus()) {
                case "3":
                case "2":
                    // Status 2 or 3 locks the record: the button is disabled, and only the
                    // background is touched again later.
                    isFoType = false;
                    btnSubmit.setClickable(false);
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundResource(R.drawable.shape_login_btn_orange_bg_pressed);
                    break;
            }

        }
        tvTitle.setText("器械入库");
    }

    /**
     * 解析数据
     */
    private void getBeanGood() {
        if (bean != null) {
            String good = bean.getGood();//器材
            Log.e(TAG, good);
            // A bare id with no colon is taken as one piece, e.g. "12" becomes "12:1".
            if (!good.contains(":")) {
                good = good + ":" + 1;
            }
            // good格式: id:num,id:num
            int i = getCount(good, ",");//验证字符数量

            // i is the comma count, so there are i + 1 entries; for "12:3,7:1", i is 1 and the
            // loop runs twice, giving 12 with 3 and then 7 with 1.
            if (i > 0) {
                for (int num = 0; num <= i; num++) {

                    // Each pass takes the first "id:num" and then cuts it and its comma from good. On
                    // the last pass no comma remains, so the else branch parses the rest.
                    int commaIndex = good.indexOf(",");
                    System.out.println("shuliao  --" + commaIndex);
                    if (commaIndex > 1) {
                        String str = good.substring(0, commaIndex); //id:num
                        int colonIndex = str.indexOf(":");

                        String id = str.substring(0, colonIndex);//id
                        // The substring starts at the colon and keeps it, so replace strips it:
                        // "12:3" gives "3".
                        String ms = str.substring(colonIndex).replace(":", "");

                        good = good.substring(commaIndex + 1);
                        gNBeans.add(new GoodNBean(id, ms));
                        System.out.println("id--" + id);
                        System.out.println("num--" + ms);
                    } else {
                        int colonIndex = good.indexOf(":");

                        String id = good.substring(0, colonIndex);//id
                        String ms = good.substring(colonIndex).replace(":", "");
                        gNBeans.add(new GoodNBean(id, ms));
                        System.out.println("id--" + id);
                        System.out.println("num--" + ms);
                    }

                }
            } else {
                // A single entry with no comma, e.g. "12:1", yields id 12 and num 1.
                int colonIndex = good.indexOf(":");
                String id1 = good.substring(0, colonIndex);//id
                String ms1 = good.substring(colonIndex).replace(":", "");
                gNBeans.add(new GoodNBean(id1, ms1));
                System.out.println("id--" + id1);
                System.out.println("num--" + ms1);
            }
            Log.e(TAG, "getBeanGood: " + Arrays.toString(gNBeans.toArray()));
        }
    }

    @Override
    protected void initActivityOperate() {
        inplanDialog = new InplanDialog(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rvView.setLayoutManager(gridLayoutManager);
        // The adapter is given mBeans, which shares its objects with mBeanData.
        adapter = new StorageInstrAdapter(this, mBeans);
        rvView.setAdapter(adapter);
        showExpandData();
        // Runs once with empty lists, so the button starts disabled until a row qualifies.
        showCommodityCalculation();
    }

    @OnClick({R.id.img_back, R.id.tv_report_01_name, R.id.btn_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_report_01_name:
                // Request code 4 is matched in onActivityResult.
                startActivityForResult(new Intent(this, SelectBodyActivity.class), 4);
                break;

            case R.id.btn_submit://提交修改
                if (TextUtils.isEmpty(siteId)) {
                    ToastWUtils.showShortMessage(this, "请选择站体");
                    return;
                }

                Log.d(TAG, "请选择站体2---->" + Arrays.toString(mCBeanData.toArray()));
                Log.d(TAG, "请选择站体1---->" + Arrays.toString(mBeanData.toArray()));

                // 申请数量超过原有数量时弹出提示
                boolean isDa = false;
                // Inside this loop, bean is the snapshot entry and shadows the field. A checked
                // row whose quantity rose above the snapshot value for the same id shows
                // inplanDialog and stops the submit, e.g. snapshot 2 and current 3.
                for (StorageInStrBean.DataBean dataBean : mBeanData) {
                    if (dataBean.isIscheck()) {
                        for (StorageInBean bean : mCBeanData) {
                            if (bean.isIscheck()) {
                                if (bean.getId().equals(dataBean.getId())) {
                                    if (bean.getSites() < dataBean.getSites()) {
                                        inplanDialog.setShowDialog();
                                        isDa = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (isDa)
                            return;

                    }

                }

                // Here bean is the field again: an existing record is updated by its id, otherwise
                // a new entry is created from siteId, good and dedailed.
                if (bean != null) {
                    getPresenter().warehousingUp(siteId, good, dedailed, id);
                } else
                    getPresenter().wosWarehousing(siteId, good, dedailed);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StorageInBean(StorageInBean bean1) {
        // A checked event submits the current strings directly, without the station and quantity
        // checks the button performs.
        if (bean1.isIscheck()) {
            if (bean != null) {
                getPresenter().warehousingUp(siteId, good, dedailed, id);
            } else
                getPresenter().wosWarehousing(siteId, good, dedailed);
        }

    }

    /**
     * 显示dialog
     *
     * @param beans
     */
    @Override
    public void drawMapSite(List<AidStationBean.DataBean> beans) {
        new SelectBodyDialog(this).showListData(beans);
    }

    /**
     * 器材入库: 列表
     *
     * @param beans
     */
    @Override
    public void showStrBean(List<StorageInStrBean.DataBean> beans) {
        // All three lists are rebuilt from the new load, so earlier edits are dropped.
        mBeans.clear();
        mBeanData.clear();
        mCBeanData.clear();
        Log.d(TAG, "type:" + type);
        for (StorageInStrBean.DataBean bean : beans) {
            // For type 1 the check uses the incoming sites, and sites is then replaced by site.
            // E.g. site 4, number 6 and sites 0 give a checked row with quantity 4.
            if (type.equals("1")) {
                if (bean.getSite() > 0 && bean.getNumber() > 0 && bean.getSites() < bean.getNumber()) {
                    bean.setIscheck(true);
                } else {
                    bean.setIscheck(false);
                }

                bean.setSites(bean.getSite());

                mBeans.add(bean);
            } else {
                // Other types are checked only when 0 < sites < number.
                if (bean.getSites() > 0 && bean.getNumber() > 0 && bean.getSites() < bean.getNumber()) {
                    bean.setIscheck(true);
                } else {
                    bean.setIscheck(false);
                }
                mBeans.add(bean);
            }


        }

        for (StorageInStrBean.DataBean bean : mBeans) {
            // mCBeanData takes its snapshot here, before the posted gNBeans change any quantities.
            bean.setNum(0);//设置默认数量并初始
            mBeanData.add(bean);
            mCBeanData.add(new StorageInBean(bean.getSites(), bean.getId(), bean.isIscheck()));
        }

        if (!isType)
            isType = true;

        adapter.refreshView(mBeans, isFoType);//刷新适配器
        showCommodityCalculation();
        // Delivers the parsed quantities to the bean subscriber below, which applies them to the
        // freshly loaded rows.
        if (gNBeans.size() > 0) {
            EventBus.getDefault().post(gNBeans);
        }

    }

    /**
     * 接收选择的站体
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode:" + requestCode);
        Log.d(TAG, "resultCode:" + resultCode);

        // Only request 4 with result 1 carries a selection. It is converted to the station type
        // that MainOnClick1 takes, so a picked station and a posted station event share one path.
        if (requestCode == 4 && resultCode == 1) {
            SelectBodyBean.DataBean bean = (SelectBodyBean.DataBean) data.getSerializableExtra("bean");
            AidStationBean.DataBean beans = new AidStationBean.DataBean();
            beans.setType(bean.getType());
            beans.setName(bean.getName());
            beans.setId(bean.getId());
            MainOnClick1(beans);
            isType = false;//初始化是否初次加载
        }

    }

    /**
     * Comma-joined id:quantity pairs and name*quantity lines, built by showCommodityCalculation
     * and sent on submit.
     */
    private String good = "";
    private String dedailed = "";

    /**
     * 接收GoodNBean
     *
     * @param gc
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bean(List<GoodNBean> gc) {
        for (StorageInStrBean.DataBean bean : mBeans) {
            for (GoodNBean goodNBean : gc) {//赋初始值
                // Matching is by id, and ids absent from the list are ignored; Integer.valueOf
                // needs num to be a decimal integer.
                if (goodNBean.getGood().equals(bean.getId()))
                    bean.setSites(Integer.valueOf(goodNBean.getNum()));
            }
        }
        adapter.refreshView(mBeans, isFoType);
        Log.e(TAG, "refreshView1: " + Arrays.toString(mBeans.toArray()));
        showCommodityCalculation();

    }

    /**
     * 站体
     *
     * @param events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick1(AidStationBean.DataBean events) {
        // A new station sets the siteId used on submit and the type that showStrBean uses to
        // choose its check rule, then calls the presenter again.
        tvStatuName.setText(events.getName());//已选择的站体
        siteId = events.getId();//站体id
        type = events.getType();//站体类型
        tvStatuName.setTextColor(getResources().getColor(R.color.c_gray_9));
        mPresenter.UploadImage();
    }

    /**
     * 选中点击事件 / 数量增减点击事件
     */
    private void showExpandData() {
        adapter.setOnClickListenterModel(new StorageInstrAdapter.OnClickListenterModel() {
            @Override
            public void onItemClick(boolean isCheck, View view, int num) {
                Log.e(TAG, "onItemClick:" + isCheck);
                mBeanData.get(num).setIscheck(isCheck);//是否可以选择申请

                // In effect the flag ends up as isCheck, and the loop only decides when to notify
                // the adapter. Unchecking notifies on the first pass and checking on the last, so
                // when getSite() is 0 or less there is no notify, only the recalculation.
                for (int i = 0; i < mBeanData.get(num).getSite(); i++) {
                    if (!mBeanData.get(num).isIscheck()) {
                        if (!isCheck) {
                            mBeanData.get(num).setIscheck(isCheck);
                        }
                        adapter.notifyDataSetChanged();
                        showCommodityCalculation();
                        return;
                    }

                    if (i == mBeanData.get(num).getSite() - 1) {
                        mBeanData.get(num).setIscheck(isCheck);
                        adapter.notifyDataSetChanged();
                    }
                }

                showCommodityCalculation();

            }

        });

        adapter.setOnClickAddCloseListenter(new StorageInstrAdapter.OnClickAddCloseListenter() {
            @Override
            public void onItemClick(View view, int num, int mNum) {

                Log.d(TAG, "num:" + mNum);
                // num is the row position and mNum the new quantity; refreshing with mBeanData
                // shows the same objects as mBeans.
                mBeanData.get(num).setSites(mNum);
                adapter.refreshView(mBeanData, isFoType);
                showCommodityCalculation();

            }
        });
    }

    /**
     * 汇总已选器材并更新提交按钮状态
     */
    private void showCommodityCalculation() {
        // Starts enabled and lets each row or an empty result turn it off.
        btnSubmit.setClickable(true);
        btnSubmit.setBackgroundResource(R.drawable.shape_login_btn_orange_bg);
        good = "";
        dedailed = "";
        for (StorageInStrBean.DataBean bean : mBeanData) {

            // A row counts when it is checked with 0 < sites <= number. E.g. rows (12, A, 2 of 5)
            // and (7, B, 1 of 1) give good "12:2,7:1" and dedailed "A*2&#10;B*1".
            if (bean.isIscheck() && bean.getNumber() >= bean.getSites() && bean.getSites() > 0) {
                good += bean.getId() + ":" + bean.getSites() + ",";
                dedailed += bean.getName() + "*" + bean.getSites() + ",";
            }

            Log.e(TAG, "bean:" + bean.toString());
            // A checked row with quantity 0 or above number disables submit even when other rows
            // qualify.
            if ((bean.isIscheck() && bean.getNumber() < bean.getSites()) || (bean.getSites() == 0 && bean.isIscheck())) {
                btnSubmit.setClickable(false);
                btnSubmit.setBackgroundResource(R.drawable.shape_login_btn_orange_bg_pressed);
            }
        }

        // Drops the trailing comma left by the loop.
        if (good.length() > 0)
            good = good.substring(0, good.length() - 1);

        if (dedailed.length() > 0) {
            dedailed = dedailed.substring(0, dedailed.length() - 1);
            // "&#10;" is the character reference for a line feed, so each item shows on its own
            // line.
            dedailed = dedailed.replace(",", "&#10;");
        }

        // Nothing selected leaves nothing to submit.
        if (TextUtils.isEmpty(good) && TextUtils.isEmpty(dedailed)) {
            btnSubmit.setClickable(false);
            btnSubmit.setBackgroundResource(R.drawable.shape_login_btn_orange_bg_pressed);
        }

        // Only the look changes here; the setEnabled(false) from initActivityView is not undone,
        // so a status 2 or 3 record stays unsubmittable.
        if (!isFoType) {
            btnSubmit.setBackgroundResource(R.drawable.shape_login_btn_orange_bg_pressed);
        }

        Log.d(TAG, "dedailed:" + dedailed);
        Log.d(TAG, "good:" + good);

    }

    @Override
    public void success() {
        // The message depends on whether an existing record was changed or a new one was created.
        ToastWUtils.showShortMessage(this, bean != null ? "修改成功" : "入库成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initActivityView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获得指定字符串出现的次数
     *
     * @param srcText  源字符串
     * @param findText 要查找的字符串
     * @return 出现次数
     */
    public static int getCount(String srcText, String findText) {
        // Counts matches that do not overlap; null, empty or blank input returns 0. E.g.
        // "1:2,3:4,5:6" with "," returns 2.
        int count = 0;
        if (srcText != null && findText != null) {
            if (!"".equals(srcText.trim()) && !"".equals(findText.trim())) {
                int index = 0;
                while ((index = srcText.indexOf(findText, index)) != -1) {
                    index = index + findText.length();// 注意这行代码很重要，不然就死循环了
                    count++;
                }
            }
        }
        return count;
    }

}
