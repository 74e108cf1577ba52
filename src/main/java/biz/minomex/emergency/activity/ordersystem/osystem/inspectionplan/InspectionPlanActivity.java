package biz.minomex.emergency.activity.ordersystem.osystem.inspectionplan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.activity.ordersystem.osystem.inspection.InspectionBean;
import biz.minomex.emergency.activity.ordersystem.osystem.mechastorage.MechaStorageEvent;
import biz.minomex.emergency.activity.ordersystem.osystem.modocation.ModocationActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.selectbody.SelectBodyActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.selectbody.SelectBodyBean;
import biz.minomex.emergency.activity.ordersystem.osystem.storageinstr.StorageInStrBean;
import biz.minomex.emergency.activity.ordersystem.osystem.storageinstr.TypeBean;
import biz.minomex.emergency.activity.personinfor.InfoCameraDialog;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.fragment.Modif.reportinspec.ReportInspec07Adapter;
import biz.minomex.emergency.fragment.Modif.reportinspec.datepicker.CustomDatePicker;
import biz.minomex.emergency.fragment.Modif.reportinspec.datepicker.DateFormatUtils;
import biz.minomex.emergency.fragment.Modif.reportinspec.dialog.SelectBodyDialog;
import biz.minomex.emergency.util.ToastWUtils;
import biz.minomex.emergency.view.FlowLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.liaoinstan.springview.utils.DensityUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectionPlanActivity extends MVPBaseActivity<InspectionPlanContract.View, InspectionPlanPresenter> implements InspectionPlanContract.View, RadioGroup.OnCheckedChangeListener, InfoCameraDialog.CameraDialogListener {
    private final static String TAG = "InspectionPlanActivity";
    @BindView(R.id.rg01)
    RadioGroup rg01;
    @BindView(R.id.rg02)
    RadioGroup rg02;
    @BindView(R.id.rg03)
    RadioGroup rg03;
    @BindView(R.id.rg04)
    RadioGroup rg04;
    @BindView(R.id.rg05)
    RadioGroup rg05;
    @BindView(R.id.rg06)
    RadioGroup rg06;
    @BindView(R.id.rg07)
    RadioGroup rg07;
    @BindView(R.id.rg08)
    RadioGroup rg08;
    @BindView(R.id.rg09)
    RadioGroup rg09;
    @BindView(R.id.rg10)
    RadioGroup rg10;
    @BindView(R.id.rg11)
    RadioGroup rg11;
    @BindView(R.id.rg12)
    RadioGroup rg12;
    @BindView(R.id.rg13)
    RadioGroup rg13;
    @BindView(R.id.rg14)
    RadioGroup rg14;
    @BindView(R.id.rg15)
    RadioGroup rg15;
    @BindView(R.id.tv_plan_01)
    TextView tvPlan01;
    @BindView(R.id.v_plan_01)
    View vPlan01;
    @BindView(R.id.tv_plan_02)
    TextView tvPlan02;
    @BindView(R.id.v_plan_02)
    View vPlan02;
    @BindView(R.id.sv_inspec_01)
    ScrollView sv01;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.sv_inspec_02)
    LinearLayout sv02;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.tv_report_01_name)
    TextView tvStatuName;
    @BindView(R.id.tv_report_01_time)
    TextView tvStatuTime;

    private CustomDatePicker mDatePicker;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private InfoCameraDialog cameraDialog;
    private String typeMap;
    private int type;
    private String gid = "";

    @BindView(R.id.cb_01)
    CheckBox cb01;
    @BindView(R.id.cb_02)
    CheckBox cb02;
    @BindView(R.id.cb_03)
    CheckBox cb03;
    @BindView(R.id.cb_04)
    CheckBox cb04;
    @BindView(R.id.cb_05)
    CheckBox cb05;
    @BindView(R.id.cb_06)
    CheckBox cb06;
    @BindView(R.id.cb_07)
    CheckBox cb07;
    @BindView(R.id.cb_08)
    CheckBox cb08;
    @BindView(R.id.cb_09)
    CheckBox cb09;
    @BindView(R.id.cb_10)
    CheckBox cb10;
    @BindView(R.id.cb_11)
    CheckBox cb11;
    @BindView(R.id.cb_12)
    CheckBox cb12;
    @BindView(R.id.cb_13)
    CheckBox cb13;
    @BindView(R.id.cb_14)
    CheckBox cb14;
    @BindView(R.id.cb_15)
    CheckBox cb15;
    @BindView(R.id.cb_16)
    CheckBox cb16;
    @BindView(R.id.cb_17)
    CheckBox cb17;
    @BindView(R.id.cb_201)
    CheckBox cb201;
    @BindView(R.id.cb_202)
    CheckBox cb202;
    @BindView(R.id.cb_203)
    CheckBox cb203;
    @BindView(R.id.cb_204)
    CheckBox cb204;
    @BindView(R.id.cb_205)
    CheckBox cb205;
    @BindView(R.id.cb_206)
    CheckBox cb206;
    @BindView(R.id.cb_207)
    CheckBox cb207;
    @BindView(R.id.cb_208)
    CheckBox cb208;
    @BindView(R.id.cb_209)
    CheckBox cb209;
    @BindView(R.id.cb_210)
    CheckBox cb210;
    @BindView(R.id.cb_211)
    CheckBox cb211;
    @BindView(R.id.cb_212)
    CheckBox cb212;
    @BindView(R.id.cb_213)
    CheckBox cb213;
    @BindView(R.id.cb_214)
    CheckBox cb214;
    @BindView(R.id.cb_215)
    CheckBox cb215;
    @BindView(R.id.cb_216)
    CheckBox cb216;
    @BindView(R.id.cb_217)
    CheckBox cb217;


    @BindView(R.id.et_content_01)
    EditText et01;
    @BindView(R.id.et_content_02)
    EditText et02;
    @BindView(R.id.et_content_03)
    EditText et03;
    @BindView(R.id.btn_report07)
    TextView tvRport07;
    @BindView(R.id.btn_report08)
    TextView tvRport08;
    @BindView(R.id.btn_report09)
    TextView tvRport09;

    @BindView(R.id.rv_report07)
    RecyclerView rView07;
    @BindView(R.id.rv_report08)
    RecyclerView rView08;
    @BindView(R.id.rv_report09)
    RecyclerView rView09;

    @BindView(R.id.rv_report)
    RecyclerView rvReport;


    private GridLayoutManager layoutManager;

    private ReportInspec07Adapter adapter07;
    private ReportInspec07Adapter adapter08;
    private ReportInspec07Adapter adapter09;
    private ReportAdapter reportAdapter;
    private InspectionBean.DataBean bean;
    private List<StorageInStrBean.DataBean> mPBeans = new ArrayList<>();

    private int num07 = 2;
    private int num08 = 2;
    private int num09 = 2;
    private List<CheckBox> cbExistingLists = new ArrayList<>();
    private List<CheckBox> cbAvailableLists = new ArrayList<>();

    //第一部分图片地址
    private HashMap<String, String> m1Bitmaps = new HashMap<>();
    private HashMap<String, String> m2Bitmaps = new HashMap<>();
    private HashMap<String, String> m3Bitmaps = new HashMap<>();
    private HashMap<Integer, Integer> map;
    private String siteId = "";
    private boolean isfo;
    private boolean isfoBean = false;
    private List<RadioGroup> CBLists = new ArrayList<>();
    private int[][] checkBoxs = new int[][]{{R.id.checkBox11, R.id.checkBox12}, {R.id.checkBox21, R.id.checkBox22},
            {R.id.checkBox31, R.id.checkBox32}, {R.id.checkBox41, R.id.checkBox42},
            {R.id.checkBox51, R.id.checkBox52}, {R.id.checkBox61, R.id.checkBox62},
            {R.id.checkBox71, R.id.checkBox72}, {R.id.checkBox81, R.id.checkBox82},
            {R.id.checkBox91, R.id.checkBox92}, {R.id.checkBox101, R.id.checkBox102},
            {R.id.checkBox111, R.id.checkBox112}, {R.id.checkBox121, R.id.checkBox122},
            {R.id.checkBox131, R.id.checkBox132}, {R.id.checkBox141, R.id.checkBox142},
            {R.id.checkBox151, R.id.checkBox152}};
    private String repairUsers;
    private List<String> listGid = new ArrayList<String>();

    @Override
    protected void initActivityView() {
        EventBus.getDefault().register(this);
        getPresenter().InspectionPlanPresenter(this, this);
        try {
            Map<String, String> stringStringTreeMap = (Map<String, String>) getIntent().getSerializableExtra("intent");
            if (stringStringTreeMap != null && !stringStringTreeMap.isEmpty()) {
                Set<Map.Entry<String, String>> entrySet = stringStringTreeMap.entrySet();//根据map对象获取entrySet集合对象
                Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();//获取迭代器
                while (iterator.hasNext()) {//循环将元素取出
                    Map.Entry<String, String> entry = iterator.next();//获取到的元素是Entry对象
                    //通过Entry对象获取他对应的key和值
                    String key = entry.getKey();
                    String value = entry.getValue();
                    Log.d(TAG, "iterator::" + key + "----" + value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bean = getIntent().getParcelableExtra("eventBean");
        repairUsers = getIntent().getStringExtra("repairUser");
        isfo = getIntent().getBooleanExtra("isfo", false);
        if (!isfo) {
            isfoBean = true;
        }
        getPresenter().UploadImage();
    }

    @Override
    protected void initActivityOperate() {
        rvReport.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(25f)));
        rvReport.setLayoutManager(new FlowLayoutManager());
        reportAdapter = new ReportAdapter(this, mPBeans);
        rvReport.setAdapter(reportAdapter);

        tvStatuTime.setText(sdf.format(System.currentTimeMillis()));
        rvReport.setAdapter(reportAdapter);
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        final GridLayoutManager manager2 = new GridLayoutManager(this, 2);
        final GridLayoutManager manager3 = new GridLayoutManager(this, 2);
        rView07.setLayoutManager(manager);
        rView08.setLayoutManager(manager2);
        rView09.setLayoutManager(manager3);
        adapter07 = new ReportInspec07Adapter(this, 2, m1Bitmaps, 1);
        rView07.setAdapter(adapter07);
        adapter08 = new ReportInspec07Adapter(this, 2, m2Bitmaps, 2);
        rView08.setAdapter(adapter08);
        adapter09 = new ReportInspec07Adapter(this, 2, m3Bitmaps, 3);
        rView09.setAdapter(adapter09);
        checkedChange();
        initData();
        if (!isfo) {
            tvTitle.setText("巡检详情");
            sv02.setVisibility(View.VISIBLE);
            sv01.setVisibility(View.GONE);
            llPlan.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            Log.d(TAG, "bean:" + bean.toString());
        } else {
            tvTitle.setText("巡检");
            cameraDialog = new InfoCameraDialog(this);
            cameraDialog.setListener(this);
        }
        if (bean != null) {
            setData();
        }
    }

    private void setData() {
        CBLists.add(rg01);
        CBLists.add(rg02);
        CBLists.add(rg03);
        CBLists.add(rg04);
        CBLists.add(rg05);
        CBLists.add(rg06);
        CBLists.add(rg07);
        CBLists.add(rg08);
        CBLists.add(rg09);
        CBLists.add(rg10);
        CBLists.add(rg11);
        CBLists.add(rg12);
        CBLists.add(rg13);
        CBLists.add(rg14);
        CBLists.add(rg15);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        Log.d(TAG, "bean:" + bean.toString());
        tvStatuName.setText(isfo ? repairUsers:bean.getSite());
        siteId =bean.getSite();
        String time = bean.getTargetTime();
        if (!TextUtils.isEmpty(time)) {
            tvStatuTime.setText(time);
        }
        String problem = bean.getProblem();
        if (!TextUtils.isEmpty(problem)) {
            char[] ch = problem.toCharArray();
            for (int i = 0; i < ch.length; i++) {
                RadioGroup checkBox = CBLists.get(i);
                int[] checkBox1 = checkBoxs[i];
                switch (Integer.parseInt("" + ch[i])) {
                    case 1:
                        checkBox.check(checkBox1[0]);
                        break;
                    case 2:
                        checkBox.check(checkBox1[1]);
                        break;
                    default:
                        break;
                }
                for (int j = 0; j < checkBox.getChildCount(); j++) {
                    checkBox.getChildAt(j).setEnabled(isfo);
                }
            }
        }
        String gid = bean.getGid();
        if (!TextUtils.isEmpty(gid)) {//判断是否为空
            this.gid = gid;
            int index = gid.indexOf(",");//找到第一个","的位置
            int ncount = appearNumber(gid, ",");//计算该字符串中一共出现了几次","
            for (int i = 0; i < ncount; i++) {
                String new_str = gid.substring(0, index);
                listGid.add(new_str);
                System.out.println(ncount + "---" + new_str);
                gid = gid.substring(index + 1, gid.length());//截取当前最新的","后面的子串，作为新串
                index = gid.indexOf(",");//找到最新的包含","位置的坐标
            }
            listGid.add(gid);
        }
        Log.e(TAG, "setData: listGid----" + Arrays.toString(listGid.toArray()));
        String existing = bean.getExisting();
        if (!TextUtils.isEmpty(existing)) {
            char[] chars = existing.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                cbExistingLists.get(i).setChecked(chars[i] == '\u0001');
                CheckBox cb = cbExistingLists.get(i);
                cb.setChecked(Integer.parseInt("" + chars[i]) == 1);
                cb.setClickable(isfo);
            }
        }
        String available = bean.getAvailable();
        if (!TextUtils.isEmpty(available)) {
            char[] chars = available.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                cbAvailableLists.get(i).setChecked(chars[i] == '\u0001');
                CheckBox cb = cbAvailableLists.get(i);
                cb.setChecked(Integer.parseInt("" + chars[i]) == 1);
                cb.setClickable(isfo);
            }
        }
        et01.setText(bean.getHandle());
        et02.setText(bean.getGuarantee());
        et03.setText(bean.getRemarks());

        /**
         * 巡检现场
         */
        String str01 = bean.getPatrolImg();
        setDataImage(str01, m1Bitmaps);
        /**
         * 处置现场
         */
        String str02 = bean.getHandleImg();
        setDataImage(str02, m2Bitmaps);
        /**
         * 保障现场
         */
        String str03 = bean.getGuaranteeImg();
        setDataImage(str03, m3Bitmaps);
        adapter07.addBitmap(m1Bitmaps, isfoBean);
        adapter08.addBitmap(m2Bitmaps, isfoBean);
        adapter09.addBitmap(m3Bitmaps, isfoBean);
        if (!isfo) {
            tvRport07.setBackgroundResource(R.drawable.shape_login_btn_orange_bg_pressed);
            tvRport08.setBackgroundResource(R.drawable.shape_login_btn_orange_bg_pressed);
            tvRport09.setBackgroundResource(R.drawable.shape_login_btn_orange_bg_pressed);
            tvRport07.setClickable(false);
            tvRport08.setClickable(false);
            tvRport09.setClickable(false);
            tvStatuName.setClickable(false);
            tvStatuTime.setClickable(false);
            et01.setFocusable(false);
            et02.setFocusable(false);
            et03.setFocusable(false);
        }
    }

    private void setDataImage(String str, HashMap<String, String> hashMap) {
        if (!TextUtils.isEmpty(str)) {
            int index = str.indexOf(",");//找到第一个","的位置
            int ncount = appearNumber(str, ",");//计算该字符串中一共出现了几次","
            for (int i = 0; i < ncount; i++) {
                String new_str = str.substring(0, index);
                System.out.println(ncount + "---" + new_str);
                hashMap.put(String.valueOf(i), new_str);
                index++;
                str = str.substring(index, str.length());//截取当前最新的","后面的子串，作为新串
                index = str.indexOf(",");//找到最新的包含","位置的坐标
            }
            hashMap.put(String.valueOf(ncount), str);
        }
    }

    private void initData() {
        map = new HashMap<>();
        for (int i = 0; i < 15; i++) {
            map.put(i, 0);
        }

        cbExistingLists.add(cb01);
        cbExistingLists.add(cb02);
        cbExistingLists.add(cb03);
        cbExistingLists.add(cb04);
        cbExistingLists.add(cb05);
        cbExistingLists.add(cb06);
        cbExistingLists.add(cb07);
        cbExistingLists.add(cb08);
        cbExistingLists.add(cb09);
        cbExistingLists.add(cb10);
        cbExistingLists.add(cb11);
        cbExistingLists.add(cb12);
        cbExistingLists.add(cb13);
        cbExistingLists.add(cb14);
        cbExistingLists.add(cb15);
        cbExistingLists.add(cb16);
        cbExistingLists.add(cb17);

        cbAvailableLists.add(cb201);
        cbAvailableLists.add(cb202);
        cbAvailableLists.add(cb203);
        cbAvailableLists.add(cb204);
        cbAvailableLists.add(cb205);
        cbAvailableLists.add(cb206);
        cbAvailableLists.add(cb207);
        cbAvailableLists.add(cb208);
        cbAvailableLists.add(cb209);
        cbAvailableLists.add(cb210);
        cbAvailableLists.add(cb211);
        cbAvailableLists.add(cb212);
        cbAvailableLists.add(cb213);
        cbAvailableLists.add(cb214);
        cbAvailableLists.add(cb215);
        cbAvailableLists.add(cb216);
        cbAvailableLists.add(cb217);
    }

    private void checkedChange() {
        rg01.setOnCheckedChangeListener(this);
        rg02.setOnCheckedChangeListener(this);
        rg03.setOnCheckedChangeListener(this);
        rg04.setOnCheckedChangeListener(this);
        rg05.setOnCheckedChangeListener(this);
        rg06.setOnCheckedChangeListener(this);
        rg07.setOnCheckedChangeListener(this);
        rg08.setOnCheckedChangeListener(this);
        rg09.setOnCheckedChangeListener(this);
        rg10.setOnCheckedChangeListener(this);
        rg11.setOnCheckedChangeListener(this);
        rg12.setOnCheckedChangeListener(this);
        rg13.setOnCheckedChangeListener(this);
        rg14.setOnCheckedChangeListener(this);
        rg15.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.btn_report07, R.id.ll_plan_01, R.id.ll_plan_02, R.id.img_back, R.id.btn_submit, R.id.tv_report_01_name, R.id.tv_report_01_name1, R.id.btn_report08, R.id.btn_report09})
    public void backOnClick(View view) {
        String creationTime;
        switch (view.getId()) {
            case R.id.ll_plan_01:
                setColor(tvPlan01, tvPlan02, vPlan01, vPlan02);
                sv01.setVisibility(View.VISIBLE);
                sv02.setVisibility(View.GONE);
                break;
            case R.id.ll_plan_02:
                setColor(tvPlan02, tvPlan01, vPlan02, vPlan01);
                sv02.setVisibility(View.VISIBLE);
                sv01.setVisibility(View.GONE);
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                String list01 = "";
                Iterator<Map.Entry<Integer, Integer>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    list01 = list01 + iterator.next().getValue();
                }
                String list02 = "";
                for (CheckBox cb : cbExistingLists) {
                    list02 = list02 + (cb.isChecked() ? 1 : 2);
                }
                String list03 = "";
                for (CheckBox cb : cbAvailableLists) {
                    list03 = list03 + (cb.isChecked() ? 1 : 2);
                }
                String str04 = et01.getText().toString();
                String str05 = et02.getText().toString();
                String str06 = et03.getText().toString();

                String str07 = "";
                if (m1Bitmaps.size() > 0) {
                    for (String key : m1Bitmaps.keySet()) {
                        str07 = str07 + m1Bitmaps.get(key) + ",";
                    }
                    str07 = str07.substring(0, str07.length() - 1);
                }

                String str08 = "";
                if (m2Bitmaps.size() > 0) {
                    for (String key : m2Bitmaps.keySet()) {
                        str08 = str08 + m2Bitmaps.get(key) + ",";
                    }
                    str08 = str08.substring(0, str08.length() - 1);
                }
                String str09 = "";
                if (m3Bitmaps.size() > 0) {
                    for (String key : m3Bitmaps.keySet()) {
                        str09 = str09 + m3Bitmaps.get(key) + ",";
                    }
                    str09 = str09.substring(0, str09.length() - 1);
                }
                HashMap<String, Object> map = new HashMap<>();
                creationTime = tvStatuTime.getText().toString();
                map.put("site", siteId);
                map.put("targetTime", creationTime);
                map.put("problem", list01);
                map.put("existing", list02);
                map.put("available", list03);
                map.put("patrolImg", str07);
                map.put("handleImg", str08);
                map.put("guaranteeImg", str09);
                map.put("handle", str04);
                map.put("guarantee", str05);
                map.put("remarks", str06);
                map.put("gid", gid);
                getPresenter().wosAdd(map);
                break;
            case R.id.tv_report_01_name:
                startActivityForResult(new Intent(this, SelectBodyActivity.class),4 );
                break;
            case R.id.btn_report07:
                if (num07 == m1Bitmaps.size()) {
                    num07 += 2;
                    adapter07.addView(num07);
                } else {
                    ToastWUtils.showShortMessage(this, "请先添加完照片");
                }
                break;
            case R.id.btn_report08:
                if (num08 == m2Bitmaps.size()) {
                    num08 += 2;
                    adapter08.addView(num08);
                } else {
                    ToastWUtils.showShortMessage(this, "请先添加完照片");
                }
                break;
            case R.id.btn_report09:
                if (num09 == m3Bitmaps.size()) {
                    num09 += 2;
                    adapter09.addView(num09);
                } else {
                    ToastWUtils.showShortMessage(this, "请先添加完照片");
                }
                break;
            case R.id.tv_report_01_time:
                mDatePicker.show(tvStatuTime.getText().toString());
                break;

            case R.id.tv_report_01_name1:
                if(!TextUtils.isEmpty(siteId)){
                    Intent intent = new Intent(this, ModocationActivity.class);
                    intent.putExtra("name",tvStatuName.getText().toString());
                    intent.putExtra("siteId",siteId);
                    startActivity(intent);
                }else {
                    ToastWUtils.showLongMessage(this,"请选择站体");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TypeBean(TypeBean event) {
        //0代表保存，1代表提交
        Log.d(TAG, "event.type:" + event.type);
        String list01 = "";
        Iterator<Map.Entry<Integer, Integer>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            list01 = list01 + iterator.next().getValue();
        }
        String list02 = "";
        for (CheckBox cb : cbExistingLists) {
            list02 = list02 + (cb.isChecked() ? 1 : 2);
        }
        String list03 = "";
        for (CheckBox cb : cbAvailableLists) {
            list03 = list03 + (cb.isChecked() ? 1 : 2);
        }
        String str04 = et01.getText().toString();
        String str05 = et02.getText().toString();
        String str06 = et03.getText().toString();

        String str07 = "";
        if (m1Bitmaps.size() > 0) {
            for (String key : m1Bitmaps.keySet()) {
                str07 = str07 + m1Bitmaps.get(key) + ",";
            }
            str07 = str07.substring(0, str07.length() - 1);
        }

        String str08 = "";
        if (m2Bitmaps.size() > 0) {
            for (String key : m2Bitmaps.keySet()) {
                str08 = str08 + m2Bitmaps.get(key) + ",";

            }
            str08 = str08.substring(0, str08.length() - 1);
        }
        String str09 = "";
        if (m3Bitmaps.size() > 0) {
            for (String key : m3Bitmaps.keySet()) {
                str09 = str09 + m3Bitmaps.get(key) + ",";
            }
            str09 = str09.substring(0, str09.length() - 1);
        }
        HashMap<String, Object> map = new HashMap<>();
        if (event.type == 0) {
            //0为草稿
            map.put("status", 2);
        } else {
            //1 提交
            String creationTime = tvStatuTime.getText().toString();
            Log.d(TAG, "creationTime:" + creationTime);
            map.put("gid",gid);
            map.put("site",siteId);
            map.put("targetTime", creationTime);
            map.put("problem", list01);//隐患问题
            map.put("existing", list02);//现有
            map.put("available", list03);//可用
            map.put("patrolImg", str07);//巡检现场图片
            map.put("handleImg", str08);//处置现场
            map.put("guaranteeImg", str09);//保障现场
            map.put("handle", str04);//处置情况
            map.put("guarantee", str05);//保障情况
            map.put("remarks", str06);//备注
            map.put("repairUser", tvStatuName.getText().toString());//被巡检维修队
            map.put("status", 1);//做提交不做保存
        }
        getPresenter().getExtract(map);
    }

    @Override
    public void onBackPressed() {
        String userName = tvStatuName.getText().toString();
        if (isfo && !TextUtils.isEmpty(userName)) {
            InspectionDialog dialog = new InspectionDialog(this);
            dialog.setShowDialog(1);
        } else {
            finish();
        }
    }

    @Override
    public void showSuccess() {
        finish();
    }

    @Override
    public void drawMapSite(List<AidStationBean.DataBean> data) {
        //站点列表
        SelectBodyDialog selectBodyDialog = new SelectBodyDialog(this);
        selectBodyDialog.showListData(data);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick1(AidStationBean.DataBean event) {
        tvStatuName.setText(event.getName());
        siteId = event.getId();
        tvStatuName.setTextColor(getResources().getColor(R.color.c_gray_9));
    }

    /**
     * 时间选择器
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long(getString(R.string.star_time), false);
        long endTimestamp = System.currentTimeMillis();
        long endTimestamp2 = DateFormatUtils.str2Long(getString(R.string.end_time), false);
        if (!tvStatuTime.getText().toString().contains("-")) {
            tvStatuTime.setText(DateFormatUtils.long2Str(endTimestamp, false));
        }
        tvStatuTime.setTextColor(getResources().getColor(R.color.c_gray_9));
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tvStatuTime.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        },
                beginTimestamp,
                endTimestamp2);
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(true);
        mDatePicker.setCanShowAnim(false);

    }


    private void setColor(TextView tv1, TextView tv2, View v1, View v2) {
        tv1.setTextColor(getResources().getColor(R.color.c_orange_4));
        tv2.setTextColor(getResources().getColor(R.color.c_gray_6));
        v1.setBackgroundColor(getResources().getColor(R.color.c_orange_4));
        v2.setBackgroundColor(getResources().getColor(R.color.white_01));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void success() {
        m1Bitmaps.clear();
        m3Bitmaps.clear();
        m2Bitmaps.clear();
        map.clear();
        cbExistingLists.clear();
        cbAvailableLists.clear();
        ToastWUtils.showShortMessage(this, "巡检上报成功");
        setResult(1, new Intent());
        finish();
    }

    @Override
    public void setImageView(String accessPath) {
        switch (type) {
            case 1:
                m1Bitmaps.put(typeMap, accessPath);
                adapter07.addBitmap(m1Bitmaps, isfoBean);
                break;
            case 2:
                m2Bitmaps.put(typeMap, accessPath);
                adapter08.addBitmap(m2Bitmaps, isfoBean);
                break;
            case 3:
                m3Bitmaps.put(typeMap, accessPath);
                adapter09.addBitmap(m3Bitmaps, isfoBean);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MechaStorage(MechaStorageEvent event) {
        type = event.type;
        Log.d("MechaStorageActivity", "event.type:" + event.type);
        if (cameraDialog != null) {
            cameraDialog.showTypeDialog(event.pos);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_inspection_plan;
    }


    @Override
    public void showStrBean(List<StorageInStrBean.DataBean> data) {
        Log.d(TAG, "showStrBean:" + Arrays.toString(data.toArray()));
        Log.e(TAG, "showStrBean: listGid----" + Arrays.toString(listGid.toArray()));
        List<StorageInStrBean.DataBean> list02 = new ArrayList<>();
        if (!listGid.isEmpty()){
            for (StorageInStrBean.DataBean word: data) {
                for (String gid2 : listGid) {
                    if (word.getId().equals(gid2)) {
                        word.setIscheck(true);
                    }
                }
                list02.add(word);
            }
            reportAdapter.refresh(list02,isfoBean);
        }else {
            reportAdapter.refresh(data,isfoBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCheckBoxs(List<StorageInStrBean.DataBean> event) {
        StringBuffer sb = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        for (StorageInStrBean.DataBean strBean : event) {
            if (strBean.isIscheck()) {
                sb.append(strBean.getId());
                sb2.append(strBean.getName());
                sb2.append(",");
                sb.append(",");
            }
        }
        gid = sb.toString();
        if (gid.length() > 0) {
            gid = gid.substring(0, gid.length() - 1);
        }

        Log.e(TAG, "setCheckBoxs: sb" + sb.toString());
        Log.e(TAG, "setCheckBoxs: sb" + sb2.toString());
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == rg01) {
            map.put(0, checkedId == R.id.checkBox11 ? 1 : 2);
        }
        if (group == rg02) {
            map.put(1, checkedId == R.id.checkBox21 ? 1 : 2);
        }
        if (group == rg03) {
            map.put(2, checkedId == R.id.checkBox31 ? 1 : 2);
        }
        if (group == rg04) {
            map.put(3, checkedId == R.id.checkBox41 ? 1 : 2);
        }
        if (group == rg05) {
            map.put(4, checkedId == R.id.checkBox51 ? 1 : 2);
        }
        if (group == rg06) {
            map.put(5, checkedId == R.id.checkBox61 ? 1 : 2);
        }
        if (group == rg07) {
            map.put(6, checkedId == R.id.checkBox71 ? 1 : 2);
        }
        if (group == rg08) {
            map.put(7, checkedId == R.id.checkBox81 ? 1 : 2);
        }
        if (group == rg09) {
            map.put(8, checkedId == R.id.checkBox91 ? 1 : 2);
        }
        if (group == rg10) {
            map.put(9, checkedId == R.id.checkBox101 ? 1 : 2);
        }
        if (group == rg11) {
            map.put(10, checkedId == R.id.checkBox111 ? 1 : 2);
        }
        if (group == rg12) {
            map.put(11, checkedId == R.id.checkBox121 ? 1 : 2);
        }
        if (group == rg13) {
            map.put(12, checkedId == R.id.checkBox131 ? 1 : 2);
        }
        if (group == rg14) {
            map.put(13, checkedId == R.id.checkBox141 ? 1 : 2);
        }
        if (group == rg15) {
            map.put(14, checkedId == R.id.checkBox151 ? 1 : 2);
        }
    }

    @Override
    public void dialogListener(boolean isPhoto, int type) {
        //拍照或相册
        typeMap = String.valueOf(type);
        Log.d("MechaStorageActivity", "type:" + type);
        if (isPhoto) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), "head.jpg")));
            startActivityForResult(intent, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode:" + requestCode);
        Log.d(TAG, "resultCode:" + resultCode);
        if (requestCode == 4) {
            if (resultCode == 1) {
                SelectBodyBean.DataBean bean_site = (SelectBodyBean.DataBean) data.getSerializableExtra("bean");
                tvStatuName.setText(bean_site.getName());
                siteId = bean_site.getId();
            }
        } else {
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                .getExternalStorageDirectory(), "head.jpg")));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);
    }

    public static int appearNumber(String srcText, String findText) {
        int count = 0;
        Pattern p = Pattern.compile(findText);
        Matcher m = p.matcher(srcText);
        while (m.find()) {
            count++;
        }
        return count;
    }
    public RecyclerView.ItemDecoration getItemDecoration () {
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.search_history_solid));
        return decoration;
    }
}
