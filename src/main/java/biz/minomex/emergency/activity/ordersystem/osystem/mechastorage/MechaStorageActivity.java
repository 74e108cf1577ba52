/*
 * Drives the equipment check-in screen: the user picks a station, a period and one of seventeen
 * check-in types, attaches photos in pairs of slots, then submits through the presenter. Station
 * choice and photo requests arrive as EventBus events, so the activity registers in
 * initActivityView and unregisters in onDestroy. Photos flow from dialogListener through the
 * system picker or camera, onActivityResult hands the result to the presenter, and images come
 * back through setImageView keyed by the slot recorded in typeMap. Two date pickers write
 * startTime and endTime, and getEffectiveTime rolls back any pick that would put the end before
 * the start.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.mechastorage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.activity.personinfor.InfoCameraDialog;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.fragment.Modif.reportinspec.datepicker.CustomDatePicker;
import biz.minomex.emergency.fragment.Modif.reportinspec.datepicker.DateFormatUtils;
import biz.minomex.emergency.fragment.Modif.reportinspec.dialog.SelectBodyDialog;
import biz.minomex.emergency.util.ToastWUtils;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 器械入库界面
 */
public class MechaStorageActivity extends MVPBaseActivity<MechaStorageContract.View, MechaStoragePresenter> implements MechaStorageContract.View, InfoCameraDialog.CameraDialogListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ckb_01)
    CheckBox ckb01;
    @BindView(R.id.ckb_02)
    CheckBox ckb02;
    @BindView(R.id.ckb_03)
    CheckBox ckb03;
    @BindView(R.id.ckb_04)
    CheckBox ckb04;
    @BindView(R.id.ckb_05)
    CheckBox ckb05;
    @BindView(R.id.ckb_06)
    CheckBox ckb06;
    @BindView(R.id.ckb_07)
    CheckBox ckb07;
    @BindView(R.id.ckb_08)
    CheckBox ckb08;
    @BindView(R.id.ckb_09)
    CheckBox ckb09;
    @BindView(R.id.ckb_10)
    CheckBox ckb10;
    @BindView(R.id.ckb_11)
    CheckBox ckb11;
    @BindView(R.id.ckb_12)
    CheckBox ckb12;
    @BindView(R.id.ckb_13)
    CheckBox ckb13;
    @BindView(R.id.ckb_14)
    CheckBox ckb14;
    @BindView(R.id.ckb_15)
    CheckBox ckb15;
    @BindView(R.id.ckb_16)
    CheckBox ckb16;
    @BindView(R.id.ckb_17)
    CheckBox ckb17;
    @BindView(R.id.tv_report_01_name)
    TextView tvStatuName;
    @BindView(R.id.btn_mecha_time_02)
    TextView btnTime02;
    @BindView(R.id.btn_mecha_time_01)
    TextView btnTime01;
    /**
     * 入库类型
     */
    private List<CheckBox> mCheckBoxes = new ArrayList<>();
    @BindView(R.id.rv_report09)
    RecyclerView rView;
    private MechaStorageAdapter adapter;
    /**
     * Maps slot number, as a string, to the image value returned by setImageView; because slots
     * are keys, taking a new photo for a filled slot replaces its entry instead of adding one, so
     * the size counts filled slots.
     */
    private HashMap<String, String> mBitmaps = new HashMap<>();
    private InfoCameraDialog cameraDialog;
    private int num = 2;// 用于给recycle展示上传图片
    private CustomDatePicker mDatePicker01;
    private CustomDatePicker mDatePicker02;
    /**
     * Both start at 0, meaning not yet picked, even though the buttons already show today's date;
     * getEffectiveTime only compares them once both are positive.
     */
    private long startTime = 0, endTime = 0;
    /**
     * Stays null until a station event arrives in MainOnClick1, and submit is refused while it is
     * empty.
     */
    private String siteId;
    private String typeMap;// 用于上传图片
    @Override
    protected void initActivityView() {
        // Registration must happen before the station dialog or the adapter can post events,
        // otherwise MainOnClick1 and MechaStorage would not be called.
        EventBus.getDefault().register(this);// 注册
        getPresenter().MechaStoragePresenter(this, this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rView.setLayoutManager(manager);
        // The adapter receives the same mBitmaps instance and starts with 2 slots, which matches
        // the initial value of num.
        adapter = new MechaStorageAdapter(this, 2, mBitmaps);
        rView.setAdapter(adapter);
        // Fills mCheckBoxes, whose order defines the type index sent on submit, so it must run
        // after the views are bound.
        initView();
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("器械入库");
        initDatePicker();
        // MechaStorage uses this dialog, so a photo event that arrived before initActivityOperate
        // ran would find it null.
        cameraDialog = new InfoCameraDialog(this);
        cameraDialog.setListener(this);
    }

    @OnClick(R.id.img_back)
    public void backOnClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_login, R.id.img_back, R.id.tv_report_01_name, R.id.btn_mecha_time_01, R.id.btn_mecha_time_02, R.id.btn_report})
    public void backOnclick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_report_01_name:
                // Asks the presenter for station data; it answers through drawMapSite, and the
                // chosen station returns as an event to MainOnClick1.
                getPresenter().getLocation();
                break;
            case R.id.btn_mecha_time_01:
                // The picker opens on the date currently shown on the button, so it reflects the
                // last accepted pick.
                mDatePicker01.show(btnTime01.getText().toString());
                break;
            case R.id.btn_mecha_time_02:
                mDatePicker02.show(btnTime02.getText().toString());
                break;
            case R.id.btn_report:
                // New slots are added only when every existing slot holds an image; for example
                // with num 2 and two photos stored, num becomes 4 and the adapter gets four slots,
                // while with one photo the toast asks the user to finish first.
                if (num == mBitmaps.size()) {
                    num += 2;
                    adapter.addView(num);
                } else {
                    ToastWUtils.showShortMessage(this, "请先添加完照片");
                }
                break;
            case R.id.btn_login:
                // These locals shadow the long fields and send the formatted button text, which
                // only changes when getEffectiveTime accepts a pick.
                String startTime = btnTime01.getText().toString();
                String endTime = btnTime02.getText().toString();
                int type = 0;
                // checkBoxOnclick keeps at most one box checked, so this finds its zero-based
                // position in mCheckBoxes, so ckb01 gives 0 and ckb17 gives 16; if none is
                // checked, type stays 0.
                for (int i = 0; i < mCheckBoxes.size(); i++) {
                    if (mCheckBoxes.get(i).isChecked()) {
                        type = i;
                    }
                }
                if (TextUtils.isEmpty(siteId)) {
                    ToastWUtils.showShortMessage(this, "请选择站体");
                    return;
                }
                String str = "";
                for (String key : mBitmaps.keySet()) {
                    String value = mBitmaps.get(key);
                    str += value + ",";
                }
                if (mBitmaps.size() > 0) {
                    str.substring(0, str.length() - 1);
                }
                // The presenter performs the request and calls success when it completes.
                getPresenter().wosWarehousing(startTime, endTime, siteId, String.valueOf(type));
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mecha_storage;
    }

    @Override
    public void success() {
        ToastWUtils.showShortMessage(this, "入库成功");
        // Closing the screen after the toast prevents the same check-in from being submitted
        // twice.
        finish();
    }

    @OnClick({R.id.ckb_01, R.id.ckb_02, R.id.ckb_03, R.id.ckb_04, R.id.ckb_05, R.id.ckb_06, R.id.ckb_07, R.id.ckb_08, R.id.ckb_09, R.id.ckb_10, R.id.ckb_11, R.id.ckb_12, R.id.ckb_13, R.id.ckb_14, R.id.ckb_15, R.id.ckb_16, R.id.ckb_17})
    public void checkBoxOnclick(View v) {
        // Clearing every box before checking the clicked one makes the seventeen boxes behave as a
        // single-choice group, which the type loop on submit relies on.
        for (CheckBox c : mCheckBoxes) {
            c.setChecked(false);
            c.isChecked();
        }
        switch (v.getId()) {
            case R.id.ckb_01:
                ckb01.setChecked(true);
                break;
            case R.id.ckb_02:
                ckb02.setChecked(true);
                break;
            case R.id.ckb_03:
                ckb03.setChecked(true);
                break;
            case R.id.ckb_04:
                ckb04.setChecked(true);
                break;
            case R.id.ckb_05:
                ckb05.setChecked(true);
                break;
            case R.id.ckb_06:
                ckb06.setChecked(true);
                break;
            case R.id.ckb_07:
                ckb07.setChecked(true);
                break;
            case R.id.ckb_08:
                ckb08.setChecked(true);
                break;
            case R.id.ckb_09:
                ckb09.setChecked(true);
                break;
            case R.id.ckb_10:
                ckb10.setChecked(true);
                break;
            case R.id.ckb_11:
                ckb11.setChecked(true);
                break;
            case R.id.ckb_12:
                ckb12.setChecked(true);
                break;
            case R.id.ckb_13:
                ckb13.setChecked(true);
                break;
            case R.id.ckb_14:
                ckb14.setChecked(true);
                break;
            case R.id.ckb_15:
                ckb15.setChecked(true);
                break;
            case R.id.ckb_16:
                ckb16.setChecked(true);
                break;
            case R.id.ckb_17:
                ckb17.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void drawMapSite(List<AidStationBean.DataBean> list) {
        // The dialog lists the stations; the item the user selects is expected back as an
        // AidStationBean.DataBean event.
        new SelectBodyDialog(this).showListData(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void MainOnClick1(AidStationBean.DataBean dataBean) {
        // Stores the station id for submit and greys the label to show a value is set, the same
        // colour used for the initialised date buttons.
        tvStatuName.setText(dataBean.getName());
        siteId = dataBean.getId();
        tvStatuName.setTextColor(getResources().getColor(R.color.c_gray_9));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void MechaStorage(MechaStorageEvent type) {
        Log.d("MechaStorageActivity", "event.type:" + type.type);
        // The event carries the slot number the adapter wants filled; the dialog reports the
        // user's choice and that slot back through dialogListener.
        cameraDialog.showTypeDialog(type.type);
    }

    private void initDatePicker() {
        // Both pickers share the selectable range read from the star_time and end_time string
        // resources.
        long beginTimestamp = DateFormatUtils.str2Long(getString(R.string.star_time), false);
        long endTimestamp = DateFormatUtils.str2Long(getString(R.string.end_time), false);
        // 通过时间戳初始化日期，毫秒级别
        long beginTime = System.currentTimeMillis();
        // Both buttons start at today's date; the fields stay 0 until the user picks, so the first
        // pick on each side is never refused.
        btnTime01.setText(DateFormatUtils.long2Str(beginTime, false));
        btnTime01.setTextColor(getResources().getColor(R.color.c_gray_9));
        mDatePicker01 = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                Log.d("MechaStorageActivity", "startTime:" + timestamp);
                // The new value is written first so getEffectiveTime can compare it; if it is
                // refused, for example a start of the 10th against an end of the 5th, the old
                // start is restored and the button text is left as it was.
                long oldStart = startTime;
                startTime = timestamp;
                boolean is = getEffectiveTime();
                if (is) {
                    startTime = oldStart;
                    return;
                }
                btnTime01.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        btnTime02.setText(DateFormatUtils.long2Str(beginTime, false));
        btnTime02.setTextColor(getResources().getColor(R.color.c_gray_9));
        mDatePicker02 = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                Log.d("MechaStorageActivity", "endTime:" + timestamp);
                // Same rollback as the start picker: a refused end date leaves both endTime and
                // the button unchanged.
                long oldEnd = endTime;
                endTime = timestamp;
                boolean is = getEffectiveTime();
                if (is) {
                    endTime = oldEnd;
                    return;
                }
                btnTime02.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker01.setCancelable(false);
        // The dialogs cannot be dismissed without a choice, so onTimeSelected is the only way a
        // pick is applied.
        mDatePicker02.setCancelable(false);
        // 不显示时和分
        mDatePicker01.setCanShowPreciseTime(false);
        mDatePicker02.setCanShowPreciseTime(false);
        // 允许循环滚动
        mDatePicker01.setScrollLoop(true);
        mDatePicker02.setScrollLoop(true);
        // 不允许滚动动画
        mDatePicker01.setCanShowAnim(false);
        mDatePicker02.setCanShowAnim(false);
    }

    @Override
    public void setImageView(String bitmap) {
        // typeMap was set in dialogListener before the picker started, so the returned image lands
        // in the slot the user tapped; passing the whole map lets the adapter redraw every slot.
        mBitmaps.put(typeMap, bitmap);
        adapter.addBitmap(mBitmaps);
    }

    /**
     * 判断时间选择工具，如果用户选择时间有误，需要给予提示
     */
    private boolean getEffectiveTime() {
        // The callers store the timestamp being picked before calling this and restore the old
        // value if it is refused. Both fields start at 0, so nothing is rejected until each picker
        // has been used once. After that, a pick is refused if endTime is less than startTime.
        if (startTime > 0 && endTime > 0) {
            if (endTime < startTime) {
                ToastWUtils.showShortMessage(this, "无效时间");
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy keeps EventBus from holding this activity and delivering
        // events to a finished screen.
        EventBus.getDefault().unregister(this);//解注册
    }

    /**
     * type 选中的是哪个上传的图片
     *
     * @param isPhoto true 从相册选择，false 拍照
     */
    @Override
    public void dialogListener(boolean isPhoto, int type) {
        // The slot is stored before the picker starts, because the image only comes back later
        // through setImageView.
        typeMap = String.valueOf(type);
        Log.d("MechaStorageActivity", "type:" + type);
        if (isPhoto) {
            // Request code 1 is the gallery pick, 2 the camera capture and 3 the crop started by
            // cropPhoto; all three results reach the presenter through onActivityResult.
            Intent intent = new Intent("android.intent.action.PICK", null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 1);
        } else {
            // 调用照相机
            Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera writes its picture to head.jpg in the external storage root, the same
            // file the crop step later writes to.
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                    "head.jpg")));
            startActivityForResult(intent1, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including cancelled ones, is passed on unchanged, so the presenter must
        // tell the request codes and result codes apart itself.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void cropPhoto(Uri uri) {
        // Sends the system crop action, which not every device handles, with request code 3 so its
        // result also goes through onActivityResult to the presenter.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 照片的URL地址
        intent.setDataAndType(uri, "image/*");
        // 发送裁剪信号
        intent.putExtra("crop", "true");
        // 宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪的宽和高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        // 返回裁剪后的数据
        intent.putExtra("return-data", true);
        // 裁剪结果输出到的文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                "head.jpg")));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // 开启一个带有返回值的Activity
        startActivityForResult(intent, 3);
    }

    private void initView() {
        // Insertion order sets the submitted type, with ckb01 at index 0, so reordering these
        // lines changes the values sent to the server.
        mCheckBoxes.add(ckb01);
        mCheckBoxes.add(ckb02);
        mCheckBoxes.add(ckb03);
        mCheckBoxes.add(ckb04);
        mCheckBoxes.add(ckb05);
        mCheckBoxes.add(ckb06);
        mCheckBoxes.add(ckb07);
        mCheckBoxes.add(ckb08);
        mCheckBoxes.add(ckb09);
        mCheckBoxes.add(ckb10);
        mCheckBoxes.add(ckb11);
        mCheckBoxes.add(ckb12);
        mCheckBoxes.add(ckb13);
        mCheckBoxes.add(ckb14);
        mCheckBoxes.add(ckb15);
        mCheckBoxes.add(ckb16);
        mCheckBoxes.add(ckb17);
    }
}
