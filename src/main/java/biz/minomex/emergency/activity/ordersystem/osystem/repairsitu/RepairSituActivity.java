/*
 * Screen for recording a repair on a work order. A grid of photo slots from MechaStorageAdapter
 * shares the mBitmaps map with this activity. A slot tap arrives as a MechaStorageEvent over
 * EventBus and opens InfoCameraDialog; the gallery or camera result goes through onActivityResult
 * to the presenter, and setImageView stores each path it receives under the slot picked last.
 * Submitting sends all stored paths with the order id and the typed content; on success the screen
 * returns result 1 and closes.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.repairsitu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.ordersystem.osystem.mechastorage.MechaStorageAdapter;
import biz.minomex.emergency.activity.ordersystem.osystem.mechastorage.MechaStorageEvent;
import biz.minomex.emergency.activity.personinfor.InfoCameraDialog;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.util.ToastWUtils;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 检修情况：填写检修内容、上传现场照片并提交工单检修结果
 */
public class RepairSituActivity extends MVPBaseActivity<RepairSituContract.View, RepairSituPresenter> implements RepairSituContract.View, InfoCameraDialog.CameraDialogListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_report09)
    RecyclerView rView;
    @BindView(R.id.et_content)
    EditText etContent;

    private String id;// 工单id
    private MechaStorageAdapter adapter;
    /**
     * Maps slot number, as a string, to image path. The adapter gets this same map, and its size
     * is the count of filled slots.
     */
    private HashMap<String, String> mBitmaps = new HashMap<>();
    private InfoCameraDialog cameraDialog;
    /**
     * Current slot count; it grows by two each time every slot is filled.
     */
    private int num = 2;// 照片格数
    /**
     * Set in dialogListener before the picker starts and read in setImageView, so each returned
     * path lands in the slot picked last.
     */
    private String typeMap;// 当前上传的照片格

    @Override
    public int getLayoutResId() {
        return R.layout.activity_repair_situ;
    }

    @Override
    protected void initActivityView() {
        // Registered here and unregistered in onDestroy; without it, slot taps never reach
        // MechaStorage.
        EventBus.getDefault().register(this);
        getPresenter().RepairSituPresenter(this, this);
        id = getIntent().getStringExtra("repairUser");
        rView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MechaStorageAdapter(this, num, mBitmaps);
        rView.setAdapter(adapter);
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("检修情况");
        cameraDialog = new InfoCameraDialog(this);
        cameraDialog.setListener(this);
    }

    @OnClick({R.id.img_back, R.id.btn_report, R.id.btn_login})
    public void backOnclick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_report:
                // With 2 slots and 2 paths, num becomes 4; with only 1 path, a toast asks for the
                // photos first. A new photo in a filled slot overwrites the same key and does not
                // raise the size.
                if (num == mBitmaps.size()) {
                    num += 2;
                    adapter.addView(num);
                } else {
                    ToastWUtils.showShortMessage(this, "请先添加完照片");
                }
                break;
            case R.id.btn_login:
                String str = "";
                // Paths are joined in the HashMap's iteration order with a comma after each, then
                // the last comma is cut. Paths a and b give "a,b" or "b,a"; with no photos the
                // string stays "" and nothing is cut.
                for (String key : mBitmaps.keySet()) {
                    str += mBitmaps.get(key) + ",";
                }
                if (str.length() > 0) {
                    str = str.substring(0, str.length() - 1);
                }
                // Sent even when the content text or the photo list is empty.
                getPresenter().wosRepair(id, etContent.getText().toString(), str);
                break;
        }
    }

    @Override
    public void success() {
        ToastWUtils.showShortMessage(this, "提交成功");
        // Result code 1 tells the calling screen the submission went through.
        setResult(1, new Intent());
        finish();
    }

    @Override
    public void Failure(String error) {
        ToastWUtils.showShortMessage(this, error);
    }

    @Override
    public void setImageView(String url) {
        mBitmaps.put(typeMap, url);
        adapter.addBitmap(mBitmaps);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MechaStorage(MechaStorageEvent event) {
        // MechaStorageAdapter 以单参构造发送，照片格位置在 type 中
        cameraDialog.showTypeDialog(event.type);
    }

    @Override
    public void dialogListener(boolean isPhoto, int type) {
        typeMap = String.valueOf(type);
        if (isPhoto) {
            Intent intent = new Intent("android.intent.action.PICK", null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // A gallery pick uses request code 1. A camera capture uses 2 and writes to head.jpg
            // in external storage.
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg")));
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void cropPhoto(Uri uri) {
        // Requests a 1:1 crop scaled to 250 by 250 pixels, written back to the same head.jpg and
        // also returned as data, under request code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg")));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is forwarded to the presenter.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
