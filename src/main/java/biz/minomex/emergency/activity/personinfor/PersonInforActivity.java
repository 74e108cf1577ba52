/*
 * Shows and edits the signed-in user's profile, with extra occupation, work-address and
 * home-address fields for administrators. Profile data is requested through the presenter and
 * comes back in AppInfor, which fills the views and seeds mBeans with region entries. Region picks
 * and sex picks arrive as EventBus events, and setAddPos keeps mBeans and the region labels
 * consistent. The save label tvCount doubles as the unsaved-changes flag: clickable in c_gray_9
 * means pending edits, and non-clickable in login_btn means none. Saving and leaving both read
 * that flag or compare the fields against resultUser.
 */
package biz.minomex.emergency.activity.personinfor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.common.Constants;
import biz.minomex.emergency.dialog.AppInforDialog;
import biz.minomex.emergency.dialog.InitiateEndRescueOrderDialog;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AddBean;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AppInfoBean;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.RequestBean;
import biz.minomex.emergency.util.PhotoUtils;
import biz.minomex.emergency.util.StringUtils;
import biz.minomex.emergency.util.ToastWUtils;
import biz.minomex.emergency.util.thread.ThreadPoolUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the listener for the unsaved-changes prompt: SomethCameOutOrder is the confirm path
 * and CancelCameOutOrder the dismiss path.
 */
public class PersonInforActivity extends MVPBaseActivity<PersonInforContract.View, PersonInforPresenter>
        implements PersonInforContract.View, InitiateEndRescueOrderDialog.EndRescueOrderListener {
    private static final String TAG = "PersonInforActivity";
    @BindView(R.id.ll_info_01)
    LinearLayout ll_01;
    @BindView(R.id.ll_info_02)
    LinearLayout ll_02;
    @BindView(R.id.ll_07)
    LinearLayout ll_07;
    @BindView(R.id.img_info)
    ImageView imgInfo;
    @BindView(R.id.tv_info_name)
    EditText tvName;
    @BindView(R.id.tv_info_sex)
    TextView tvSex;
    @BindView(R.id.tv_info_phone)
    TextView tvPhone;
    @BindView(R.id.tv_info_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_myaccount)
    TextView tvCount;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.ll_inll)
    LinearLayout llInll;
    @BindView(R.id.tv_app_add_01)
    TextView tvAdd01;
    @BindView(R.id.tv_app_add_02)
    TextView tvAdd02;
    @BindView(R.id.tv_app_add_03)
    TextView tvAdd03;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_01_name)
    TextView tv01Name;
    @BindView(R.id.tv_app_07)
    TextView tv07;
    /**
     * Approval status read from stored preferences. Two of its values lock the name field and the
     * sex picker, and equals is called on it directly, so it is expected to be non-null.
     */
    private String isAppoval;
    private SexFragment fragment;
    InitiateEndRescueOrderDialog dialog;
    /**
     * Profile as last loaded by AppInfor. The text watchers, the sex event handler and
     * onBackPressed compare the current fields against it to decide whether there are unsaved
     * changes.
     */
    private AppInfoBean.DataBean.UserBean resultUser;
    private RequestBean resultBean;
    /**
     * Region selections, each tagged with a type code: 11/12/13 for work province/city/district
     * and 21/22/23 for home. CopyOnWriteArrayList iterators work on a snapshot, so the for-each
     * loops below can remove entries without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<AddBean.DataBean> mBeans = new CopyOnWriteArrayList<>();
    /**
     * Non-null while a region list dialog is open. showListData only builds a new dialog when this
     * is null.
     */
    private AppInforDialog aDdialog;
    private Bitmap wxShareBitmap;
    /**
     * Avatar downloaded by getBitmap and shown by wxHandler; it is recycled in onDestroy.
     */
    private Bitmap wxShareBitmap1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_preson_info;
    }

    @Override
    protected void initActivityView() {
        // Registration must happen before the sex fragment or a region dialog posts events.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        getPresenter().PersonInforPresenter(this, this);
         // Created here because initActivityOperate configures it and onBackPressed shows it.
         dialog = new InitiateEndRescueOrderDialog(PersonInforActivity.this);
        isAppoval = Tool.getValue(this, Constants.isAppoval);
        // The result arrives asynchronously in AppInfor. Until then resultUser is null.
        getPresenter().AppInfor();
        Log.d(TAG, "AppApplication.ISADMINISTRATOR:" + AppApplication.ISADMINISTRATOR);
        // Administrators get the ll_02/ll_07 layout and a fixed avatar. Everyone else gets ll_01
        // with the extra-info block llInll hidden.
        if (AppApplication.ISADMINISTRATOR) {
            imgInfo.setImageResource(R.mipmap.icon_worker1);
            ll_01.setVisibility(View.GONE);
            ll_02.setVisibility(View.VISIBLE);
            ll_07.setVisibility(View.VISIBLE);
        } else {
            ll_01.setVisibility(View.VISIBLE);
            ll_02.setVisibility(View.GONE);
            llInll.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initActivityOperate() {
        tv01Name.setText("姓名");
        // For either of these two status values the name becomes read-only. getOnClick applies the
        // same check to the sex picker.
        if (isAppoval.equals("已实名") || isAppoval.equals("审核中")) {
            tvName.setFocusable(false);
        }

        dialog.setListener(PersonInforActivity.this);

        // The label starts in the "no changes" state: login_btn colour and not clickable. The
        // watchers and event handlers switch it to c_gray_9 and clickable once something differs.
        tvCount.setText("保存");
        tvCount.setVisibility(View.VISIBLE);
        tvTitle.setText("个人资料");
        // Type 3 prompt shown by onBackPressed when edits are pending. Confirming it reaches
        // SomethCameOutOrder.
        dialog.setShowDialog("您的信息还未保存，直接返回将丢失，是否\n返回？？？",3);
        tvCount.setTextColor(getResources().getColor(R.color.login_btn));
        tvCount.setClickable(false);
        // A stored avatar path is appended to the fixed server base URL and downloaded off the
        // main thread. When nothing is stored, the layout's image stays.
        String titleImage = Tool.getValue(this, "titleImage");
        if (!TextUtils.isEmpty(titleImage)) {
            String baseUrl = "http://203.0.113.1:8080/";
            String bitmapUrl = baseUrl+titleImage;
            Log.d("MainActivity","修改头像成功:"+bitmapUrl);

            getBitmap(bitmapUrl);

        }
    }

    @OnClick({R.id.img_back, R.id.tv_myaccount, R.id.ll_info_sex,
            R.id.tv_app_02,R.id.ll_info_title,
            R.id.tv_app_add_01, R.id.tv_app_add_02, R.id.tv_app_add_03,
            R.id.tv_app_add_04, R.id.tv_app_add_05, R.id.tv_app_add_06})
    public void getOnClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_myaccount:
                // SaveData must run first so that upApply sends the current field values, not a
                // stale or null resultBean.
                if (AppApplication.ISADMINISTRATOR) {
                    SaveData();
                    getPresenter().upApply(resultBean);
                } else {
                    // Non-administrators submit only the name and the displayed sex text.
                    String name = tvName.getText().toString();
                    String sex = tvSex.getText().toString();
                    getPresenter().exitUser(name, sex);
                }
                break;
            case R.id.ll_info_title:
                // Always passes false, so this opens the camera branch (request code 2).
                dialogListener(false, 0);
                break;
            case R.id.ll_info_sex:
            case R.id.tv_app_02:
                // The empty branch blocks the picker for administrators and for locked statuses.
                // Otherwise SexFragment is added into the rlInfo overlay, and its choice returns
                // as a DataBeanEvent of type 0, 1 or 2.
                if (AppApplication.ISADMINISTRATOR || isAppoval.equals("已实名") || isAppoval.equals("审核中")) {
                } else {
                    rlInfo.setVisibility(View.VISIBLE);
                    fragment = new SexFragment();
                    setShowFragment(R.id.fl_info, fragment);
                }
                break;
            case R.id.tv_app_add_01:
                // Province lists need no parent, so 0 is sent. The list comes back in showListData
                // with the same type code.
                getPresenter().provLevel("seekHelp/ad", 11, 0);
                break;
            case R.id.tv_app_add_02:
                // A city list needs the selected province id. getProvinceId returns 0 when mBeans
                // holds no type-11 entry, and then only a toast is shown.
                int provId = getProvinceId(11);
                if (provId == 0) {
                    ToastWUtils.showShortMessage(this, "请选择省");
                } else {
                    getPresenter().provLevel("seekHelp/ad", 12, provId);
                }
                break;
            case R.id.tv_app_add_03:
                // A district list needs the selected city id (type 12). It is 0 after a province
                // change, because setAddPos drops the city entry.
                int cityId = getProvinceId(12);
                if (cityId == 0) {
                    ToastWUtils.showShortMessage(this, "请选择市");
                } else {
                    getPresenter().provLevel("seekHelp/ad", 13, cityId);
                }
                break;
            case R.id.tv_app_add_04:
                // Home address uses the same three-step flow with codes 21, 22 and 23.
                getPresenter().provLevel("seekHelp/ad", 21, 0);
                break;
            case R.id.tv_app_add_05:
                int provId1 = getProvinceId(21);
                if (provId1 == 0) {
                    ToastWUtils.showShortMessage(this, "请选择省");
                } else {
                    getPresenter().provLevel("seekHelp/ad", 22, provId1);
                }

                break;
            case R.id.tv_app_add_06:
                int cityId1 = getProvinceId(22);
                if (cityId1 == 0) {
                    ToastWUtils.showShortMessage(this, "请选择市");
                } else {
                    getPresenter().provLevel("seekHelp/ad", 23, cityId1);
                }

                break;
        }
    }


    /**
     * Builds resultBean from the form. Each region level goes through getAddStr and the non-empty
     * parts are joined with commas, the same "id_name,id_name,id_name" shape AppInfor parses.
     * Example: the province label matches a bean with id 3, and the city and district still show
     * their one-character placeholders. The city and district give "", so no comma is added and w
     * is "3_" plus the province text.
     */
    public void SaveData() {
        resultBean = new RequestBean();
        String career = etCareer.getText().toString();
        String workAddress = etGzdw.getText().toString();
        String homeAddress = etJzqy.getText().toString();
        resultBean.setHousead(homeAddress);
        resultBean.setWorkad(workAddress);
        resultBean.setOccupation(career);
        StringBuffer workBuf = new StringBuffer();
        String w = workBuf.append(getAddStr(tvAdd01, 1))
                .append(!TextUtils.isEmpty(getAddStr(tvAdd02, 2)) ? "," + getAddStr(tvAdd02, 2) : "")
                .append(!TextUtils.isEmpty(getAddStr(tvAdd03, 3)) ? "," + getAddStr(tvAdd03, 3) : ""
                ).toString();
        StringBuffer houseBuf = new StringBuffer();
        String h = houseBuf.append(getAddStr(tvAdd04, 1))
                .append(!TextUtils.isEmpty(getAddStr(tvAdd05, 2)) ? "," + getAddStr(tvAdd05, 2) : "")
                .append(!TextUtils.isEmpty(getAddStr(tvAdd06, 3)) ? "," + getAddStr(tvAdd06, 3) : ""
                ).toString();
        resultBean.setWorkcity(w);
        resultBean.setHousecity(h);
    }

    @Override
    public void AppInfor(AppInfoBean.DataBean list) {
        Log.d(TAG, "data:" + list);
        resultUser = list.getUser();
        Log.d(TAG, resultUser.toString());
        tv01.setText(TextUtils.isEmpty(resultUser.getAccountName()) ? "未知" : resultUser.getAccountName());
        tvName.setText(TextUtils.isEmpty(resultUser.getAccountName()) ? "未知" : resultUser.getAccountName());
        tv02.setText("1".equals(resultUser.getSex()) ? "男" : "女");
        tvSex.setText("1".equals(resultUser.getSex()) ? "男" : "女");
        // Only administrators see age, ID card, occupation and addresses. ID card and phone are
        // shown after PhotoUtils transforms them.
        if (AppApplication.ISADMINISTRATOR) {
            tv03.setText(String.valueOf(resultUser.getAge()));
            tv04.setText(PhotoUtils.IDRepla(resultUser.getIdCard()));
            etCareer.setText(TextUtils.isEmpty(resultUser.getOccupation()) ? "" : resultUser.getOccupation());
            etGzdw.setText(TextUtils.isEmpty(resultUser.getWorkad()) ? "" : resultUser.getWorkad());
            etJzqy.setText(TextUtils.isEmpty(resultUser.getHousead()) ? "" : resultUser.getHousead());

        }
        String phone = resultUser.getPhone();
        tv05.setText(PhotoUtils.phoneRepla(phone));
        tvPhone.setText(PhotoUtils.phoneRepla(phone));
        String role = "";
        // Role codes "1" to "5" map to labels, and any other code leaves an empty label. getRole
        // must be non-null, because switching on a null String throws NullPointerException.
        switch (resultUser.getRole()) {
            case "1":
                role = "管理人员";
                break;
            case "2":
                role = "项目管理";
                break;
            case "3":
                role = "社会人士";
                break;
            case "4":
                role = "志愿者";
                break;
            case "5":
                role = "责任志愿者";
                break;
        }
        tv07.setText(role);
        tvIdentity.setText(role);
        // Parsed only when the stored value contains "_". strCount is the number of commas.
        // Example: "3_A,7_B,9_C" gives 2. When y=2, "3_A" sets tvAdd01 and bean 11/id 3, and work
        // becomes "7_B,9_C". When y=1, "7_B" sets tvAdd02 and bean 12, and the leftover "9_C" has
        // no comma, so it sets tvAdd03 and bean 13. Each id part must parse as an integer in
        // setListBean.
        if (!TextUtils.isEmpty(resultUser.getWorkcity())) {
            String work = resultUser.getWorkcity();
            if (work.indexOf("_") != -1) {
                int strCount = StringUtils.countStr(work, ",");
                System.out.println(strCount);
                for (int y = strCount; y > 0; y--) {
                    String substring = work.substring(0, work.indexOf(","));
                    if (strCount == 2) {
                        TextView textView = null;
                        if (y == 2) {
                            textView = tvAdd01;
                            textView.setText(setEndName(substring));
                        } else {
                            textView = tvAdd02;
                        }
                        textView.setText(setEndName(substring));
                        int type = -1;
                        if (y == 2) {
                            type = 11;
                        } else {
                            type = 12;
                        }
                        setListBean(type, setEndName(substring), setStartId(substring));
                    } else {
                        tvAdd01.setText(setEndName(substring));
                        setListBean(11, setEndName(substring), setStartId(substring));
                    }
                    work = work.substring(work.indexOf(",") + 1, work.length());
                    int indexOf = work.indexOf(",");
                    if (indexOf == -1) {
                        TextView textView = null;
                        int type = -1;
                        if (strCount == 2) {
                            textView = tvAdd03;
                            type = 13;
                        } else {
                            textView = tvAdd02;
                            type = 12;
                        }
                        textView.setText(setEndName(work));
                        setListBean(type, setEndName(work), setStartId(work));
                    }
                }
                // With no comma the loop does not run, so the whole value is a single province
                // segment.
                if (strCount == 0) {
                    tvAdd01.setText(setEndName(work));
                    setListBean(11, setEndName(work), setStartId(work));
                }
            }
            // A city name containing 区 has no district level, so the district label is hidden.
            if (tvAdd02.getText().toString().contains("区")) {
                tvAdd03.setVisibility(View.INVISIBLE);
            }
        }
        // Same parsing as the work address, written to tvAdd04 to tvAdd06 and codes 21 to 23.
        if (!TextUtils.isEmpty(resultUser.getHousecity())) {
            String work = resultUser.getHousecity();
            if (work.indexOf("_") != -1) {
                int strCount = StringUtils.countStr(work, ",");
                System.out.println(strCount);
                for (int y = strCount; y > 0; y--) {
                    String substring = work.substring(0, work.indexOf(","));
                    if (strCount == 2) {
                        TextView textView = null;
                        if (y == 2) {
                            textView = tvAdd04;
                            textView.setText(setEndName(substring));
                        } else {
                            textView = tvAdd05;
                        }
                        textView.setText(setEndName(substring));
                        int type = -1;
                        if (y == 2) {
                            type = 21;
                        } else {
                            type = 22;
                        }
                        setListBean(type, setEndName(substring), setStartId(substring));
                    } else {
                        tvAdd04.setText(setEndName(substring));
                        setListBean(21, setEndName(substring), setStartId(substring));

                    }
                    System.out.println("substring:" + substring);
                    work = work.substring(work.indexOf(",") + 1, work.length());
                    int indexOf = work.indexOf(",");
                    if (indexOf == -1) {
                        TextView textView = null;
                        int type = -1;
                        if (strCount == 2) {
                            textView = tvAdd06;
                            type = 23;
                        } else {
                            textView = tvAdd05;
                            type = 22;
                        }
                        textView.setText(setEndName(work));
                        setListBean(type, setEndName(work), setStartId(work));
                    }
                }
                if (strCount == 0) {
                    tvAdd04.setText(setEndName(work));
                    setListBean(21, setEndName(work), setStartId(work));

                }
            }
            if (tvAdd05.getText().toString().contains("区")) {
                tvAdd06.setVisibility(View.INVISIBLE);
            }

        }

        // The form is clean only when the name equals the stored name and the sex code equals the
        // stored sex (male maps to 1, anything else to 2). Integer.valueOf needs the stored sex to
        // be numeric.
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "s:" + s);
                if (s.toString().equals(resultUser.getAccountName())) {
                    int sex = tvSex.getText().toString().equals("男") ? 1 : 2;
                    if (sex == Integer.valueOf(resultUser.getSex())) {
                        tvCount.setTextColor(getResources().getColor(R.color.login_btn));
                        tvCount.setClickable(false);
                    } else {
                        tvCount.setClickable(true);
                        tvCount.setTextColor(getResources().getColor(R.color.c_gray_9));
                    }
                } else {
                    tvCount.setClickable(true);
                    tvCount.setTextColor(getResources().getColor(R.color.c_gray_9));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Types 1, 2 and 3 select occupation, work address and home address as the stored value to
        // compare against.
        etCareer.addTextChangedListener(getWatcher(1));
        etGzdw.addTextChangedListener(getWatcher(2));
        etJzqy.addTextChangedListener(getWatcher(3));

    }

    @NonNull
    public TextWatcher getWatcher(int type) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = "";
                switch (type) {
                    case 1:
                        text = resultUser.getOccupation();
                        break;
                    case 2:
                        text = resultUser.getWorkad();
                        break;
                    case 3:
                        text = resultUser.getHousead();
                        break;
                }
                if (s.toString().equals(text)) {
                    if (tvCount.getCurrentTextColor() == getResources().getColor(R.color.c_gray_9)) {
                        tvCount.setClickable(true);
                        tvCount.setTextColor(getResources().getColor(R.color.c_gray_9));
                    } else {
                        tvCount.setTextColor(getResources().getColor(R.color.login_btn));
                        tvCount.setClickable(false);
                    }
                } else {
                    tvCount.setClickable(true);
                    tvCount.setTextColor(getResources().getColor(R.color.c_gray_9));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before super, so the presenter sees the results of request codes 1 (gallery),
        // 2 (camera) and 3 (crop) started here.
        getPresenter().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void cropPhoto(Uri uri) {
        // Asks for a 1:1 crop scaled to 250x250 JPEG, written to head.jpg in external storage. The
        // camera branch of dialogListener writes to that same file. The result returns with
        // request code 3.
        Intent intent_crop = new Intent("com.android.camera.action.CROP");
        intent_crop.setDataAndType(uri, "image/*");
        intent_crop.putExtra("crop", "true");
        intent_crop.putExtra("aspectX", 1);
        intent_crop.putExtra("aspectY", 1);
        intent_crop.putExtra("outputX", 250);
        intent_crop.putExtra("outputY", 250);
        intent_crop.putExtra("return-data", true);
        intent_crop.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg")));
        intent_crop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent_crop, 3);
    }

    @Override
    public ImageView getImg() {
        return imgInfo;
    }

    /**
     * Appends a region entry without removing an existing entry of the same type. Integer.valueOf
     * throws NumberFormatException if the id part is not numeric. Every listed type sets the same
     * name and id, and an unlisted type gets only its type.
     */
    private void setListBean(int type, String name, String id) {
        AddBean.DataBean bean = new AddBean.DataBean();
        Integer aid = Integer.valueOf(id);
        bean.setType(type);
        switch (type) {
            case 11:
            case 21:
                bean.setName(name);
                bean.setId(aid);
                break;
            case 12:
            case 22:
                bean.setId(aid);
                bean.setName(name);
                break;
            case 23:
            case 13:
                bean.setId(aid);
                bean.setName(name);
                break;
        }

        mBeans.add(bean);
    }

    @Override
    public void SomethCameOutOrder(int id) {
        finish();
    }

    @Override
    public void CancelCameOutOrder(int id) {
    }

    @Override
    public void showListData(List<AddBean.DataBean> list, int type) {
        Log.d(TAG, type + "---" + Arrays.toString(list.toArray()));
        if (aDdialog == null) {
            aDdialog = new AppInforDialog(PersonInforActivity.this, list, tvAdd04, type);
        }

    }

    /**
     * ASYNC delivery runs on a background thread, so all view work is posted to the UI thread.
     * Types 0 to 2 come from the sex picker: 1 and 2 set the sex, and 0 only closes the overlay.
     * Any other type is a region pick.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void DataBeanEvent(AddBean.DataBean event) {
        Log.d(TAG, "event:" + event.toString());
        if (event.getType() == 0 || event.getType() == 1 || event.getType() == 2) {
            ThreadPoolUtil.runTaskInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (event.getType() != 0) {
                        // A sex different from the stored one marks the form dirty. For
                        // non-administrators, matching sex plus an unchanged name returns it to
                        // clean.
                        if (Integer.valueOf(resultUser.getSex()) != event.getType()) {
                            tvCount.setTextColor(getResources().getColor(R.color.c_gray_9));
                            tvCount.setClickable(true);
                        } else {
                            if (!AppApplication.ISADMINISTRATOR) {
                                if (resultUser.getAccountName().equals(tvName.getText().toString())) {
                                    tvCount.setTextColor(getResources().getColor(R.color.login_btn));
                                    tvCount.setClickable(false);
                                }
                            }

                        }
                    }

                    switch (event.getType()) {
                        case 1:
                            tv02.setText("男");
                            tvSex.setText("男");
                            break;
                        case 2:
                            tv02.setText("女");
                            tvSex.setText("女");
                            break;
                    }

                    // Runs for types 0, 1 and 2 alike, so the overlay always closes after a pick.
                    hideFragment(fragment);
                    rlInfo.setVisibility(View.GONE);
                }
            });

        } else {
            // Clearing the dialog reference lets the next level's list open. Earlier entries of
            // the same type are removed before the new one is added, keeping one entry per level.
            aDdialog = null;
            ThreadPoolUtil.runTaskInUIThread(new Runnable() {
                @Override
                public void run() {
                    for (AddBean.DataBean bean : mBeans) {
                        if (bean != null) {
                            if (bean.getType() == event.getType()) {
                                mBeans.remove(bean);
                            }
                        }
                    }
                    mBeans.add(event);
                    setAddPos(event);
                }
            });
        }
    }

    /**
     * The shown text is name plus suffix, and nothing changes if the label already shows it.
     * Choosing a province resets the city and district labels to placeholders and drops their
     * beans. That makes getProvinceId return 0 for them until they are chosen again. A city
     * containing 区 hides the district label.
     */
    private void setAddPos(AddBean.DataBean event) {
        Log.d(TAG, "mBeans.size():" + mBeans.size());
        String name = event.getName() + event.getSuffix();
        int type = event.getType();
        switch (type) {
            case 11:
                if (!name.equals(tvAdd01.getText().toString())) {
                    tvCount.setClickable(true);
                    tvCount.setTextColor(getResources().getColor(R.color.c_gray_9));
                    tvAdd01.setText(name);
                    tvAdd02.setText("市");
                    tvAdd03.setText("区");
                    tvAdd03.setVisibility(View.VISIBLE);
                    for (AddBean.DataBean bean : mBeans) {
                        if (bean.getType() == 12 || bean.getType() == 13) {
                            mBeans.remove(bean);
                        }
                    }
                }
                break;

            case 12:
                if (!name.equals(tvAdd02.getText().toString())) {
                    tvCount.setClickable(true);
                    tvCount.setTextColor(getResources().getColor(R.color.c_gray_9));

                    tvAdd02.setText(name);
                    boolean b = name.contains("区");
                    tvAdd03.setVisibility(b ? View.INVISIBLE : View.VISIBLE);
                    tvAdd03.setText("区");
                    for (AddBean.DataBean bean : mBeans) {
                        if (bean.getType() == 13) {
                            mBeans.remove(bean);
                        }
                    }

                }
                break;
            case 13:
                if (!name.equals(tvAdd03.getText().toString())) {
                    tvAdd03.setText(name);
                    tvCount.setClickable(true);
                    tvCount.setTextColor(getResources().getColor(R.color.c_gray_9));
                }
                break;
            case 21:

                if (!name.equals(tvAdd04.getText().toString())) {
                    tvCount.setClickable(true);
                    tvCount.setTextColor(getResources().getColor(R.color.c_gray_9));
                    tvAdd04.setText(name);
                    tvAdd06.setVisibility(View.VISIBLE);
                    tvAdd05.setText("市");
                    tvAdd06.setText("区");
                    for (AddBean.DataBean bean : mBeans) {
                        if (bean.getType() == 22 || bean.getType() == 23) {
                            mBeans.remove(bean);
                        }
                    }

                }
                break;
            case 22:
                if (!name.equals(tvAdd05.getText().toString())) {
                    tvCount.setClickable(true);
                    tvCount.setTextColor(getResources().getColor(R.color.c_gray_9));
                    tvAdd05.setText(name);
                    boolean b = name.contains("区");
                    tvAdd06.setVisibility(b ? View.INVISIBLE : View.VISIBLE);
                    tvAdd06.setText("区");
                    for (AddBean.DataBean bean : mBeans) {
                        if (bean.getType() == 23) {
                            mBeans.remove(bean);
                        }
                    }
                }
                break;
            case 23:
                if (!name.equals(tvAdd06.getText().toString())) {
                    tvCount.setClickable(true);
                    tvCount.setTextColor(getResources().getColor(R.color.c_gray_9));
                    tvAdd06.setText(name);

                }
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataBeanEvent(AppInforDialog.PostBean event) {
       aDdialog = null;
    }

    /**
     * true opens the gallery (code 1). false opens the camera, writing head.jpg (code 2). j is not
     * read.
     */
    private void dialogListener(boolean b, int j) {
        Intent i;
        if (b) { //来自相册的图片
            i = new Intent(Intent.ACTION_PICK, null);
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(i, 1);
        } else { //来自相机的图像
            i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg")));
            startActivityForResult(i, 2);
        }
    }

    /**
     * Returns the id of the last entry of the given type, for codes 11, 12, 21 and 22. Every other
     * code, and an empty list, returns 0, which callers treat as "nothing selected".
     */
    private int getProvinceId(int type) {
        int id = 0;
        int size = mBeans.size();
        if (size > 0) {
            for (AddBean.DataBean bean : mBeans) {
                if (bean.getType() == type) {
                    switch (type) {
                        case 11:
                        case 21:
                            id = bean.getId();
                            break;
                        case 12:
                        case 22:
                            id = bean.getId();
                            break;
                    }
                }
            }
        }
        return id;
    }

    @Override
    protected void onDestroy() {
        // The downloaded avatar is recycled after super.onDestroy, and EventBus is unregistered so
        // no event reaches a destroyed activity.
        super.onDestroy();
        if (wxShareBitmap1 != null) {
            wxShareBitmap1.recycle();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Labels of one character or less (the placeholders set in setAddPos, or an empty label)
     * return "". Otherwise the label is returned as "id_" plus its text when it equals any bean's
     * name plus suffix; the last matching bean wins. If nothing matches, the raw text is returned.
     * The three l cases do the same thing.
     */
    private String getAddStr(TextView text, int l) {
        String s = text.getText().toString();
        if (s.length() > 1) {
            int size = mBeans.size();
            if (size > 0) {
                for (AddBean.DataBean dataBean : mBeans) {
                    switch (l) {
                        case 1:
                            if (s.equals(dataBean.getName() + dataBean.getSuffix())) {
                                s = dataBean.getId() + "_" + dataBean.getName() + dataBean.getSuffix();
                            }
                            break;
                        case 2:
                            if (s.equals(dataBean.getName() + dataBean.getSuffix())) {
                                s = dataBean.getId() + "_" + dataBean.getName() + dataBean.getSuffix();
                            }
                            break;
                        case 3:
                            if (s.equals(dataBean.getName() + dataBean.getSuffix())) {
                                s = dataBean.getId() + "_" + dataBean.getName() + dataBean.getSuffix();
                            }
                            break;

                    }


                }
            }
            return s;
        }
        return "";
    }


    @Override
    public void nextActivity() {
        String name = tvName.getText().toString();
        String sex = tvSex.getText().toString();
        Tool.commit(this, "name", name);
        Tool.commit(this, "sex", sex);

        ToastWUtils.showShortMessage(this, "保存成功");
        finish();
    }

    /**
     * Returns the text before the first "_": "3_A" gives "3". With no "_", substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    private static String setStartId(String s) {
        return s.substring(0, s.indexOf("_"));
    }

    /**
     * Returns the text after the first "_": "3_A" gives "A". With no "_", indexOf gives -1, so the
     * whole string is returned.
     */
    private static String setEndName(String s) {
        return s.substring(s.indexOf("_") + 1, s.length());
    }

    @Override
    public void onBackPressed() {
        // Administrators rebuild resultBean, and then the label colour alone decides between
        // showing the prompt and finishing.
        if (AppApplication.ISADMINISTRATOR) {
            SaveData();
            if(tvCount.getCurrentTextColor() == getResources().getColor(R.color.c_gray_9)){
                    dialog.showDialog();
            }else {
                finish();
            }
        } else {
            String name = tvName.getText().toString();
            String sex = tvSex.getText().toString();
            // Non-administrators compare name and sex code with the stored profile. If the profile
            // never loaded (resultUser null), the activity finishes directly.
            String s = sex.equals("男") ? "1" : "2";
            if (resultUser != null && !(TextUtils.equals(resultUser.getAccountName(), name) && s.equals(resultUser.getSex()))) {
                if (dialog != null) {
                    dialog.showDialog();
                }
            } else {
                finish();
            }
        }

    }

    /**
     * 从网络获取图片
     */
    private void getBitmap(final String bitmapUrl) {
        // Runs on a plain thread with 5-second connect and read timeouts. Only an HTTP 200
        // response is decoded and posted to wxHandler. A failure is just logged, so the avatar
        // stays unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(bitmapUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    if(connection.getResponseCode() ==200){
                        InputStream inputStream = connection.getInputStream();
                        Bitmap  bitmap  = BitmapFactory.decodeStream(inputStream);
                        Message  msg = wxHandler.obtainMessage();
                        msg.what = 0;
                        msg.obj = bitmap;
                        wxHandler.sendMessage(msg) ;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                   if (connection!=null){
                       connection.disconnect();
                   }

                }
            }
        }).start();
    }
    @SuppressLint("HandlerLeak")
    private Handler wxHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                wxShareBitmap1 = (Bitmap) msg.obj;
                imgInfo.setImageBitmap(wxShareBitmap1);
            }

        }
    };

    /**
     * Each call adds a new fragment instance. commitAllowingStateLoss avoids the exception a plain
     * commit throws after the state has been saved.
     */
    public void setShowFragment(int id, Fragment fragment) {
        Log.d(TAG, "setShowFragment");
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(id, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Detaches rather than removes the fragment. A null fragment skips the transaction without
     * committing.
     */
    private void hideFragment(Fragment fragment) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            transaction.detach(fragment);
            transaction.commitAllowingStateLoss();
        }

    }
}
