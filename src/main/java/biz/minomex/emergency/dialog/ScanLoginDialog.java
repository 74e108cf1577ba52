/*
 * Builds a centered, non-cancelable AlertDialog from dialog_scan_login whose three rows act as a
 * single-choice group, and keeps the chosen value "1", "2" or "3" in numBer. The constructor
 * inflates the layout, creates the dialog, sizes it and sends row taps to this class's onClick.
 * setShowDialog attaches both button handlers and then shows the dialog. The call button passes
 * the current choice to ScanLoginOOrder and the cancel button calls OpenDoorOrder, and both then
 * dismiss. setListener must be called before either button is tapped.
 */
package biz.minomex.emergency.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import java.util.ArrayList;
import java.util.List;

public class ScanLoginDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    private Context mContext;
    private TextView tvTel;
    private TextView tvCall;
    private TextView tvCancel;
    private LinearLayout llDialog01;
    private LinearLayout llDialog02;
    private LinearLayout llDialog03;


    private ImageView checkBox1;
    private ImageView checkBox2;
    private ImageView checkBox3;

    /**
     * Value the call button reports. It starts as "1", so tapping call without touching a row
     * reports the first option.
     */
    private String numBer = "1";
    /**
     * initData fills this in row order. onClick clears every entry before ticking one, so after
     * any row tap exactly one box shows the tick.
     */
    private List<ImageView> mCheckBoxs = new ArrayList<>();

    public ScanLoginDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_scan_login, null);
        tvTel = (TextView) view.findViewById(R.id.tv_dialog_tel);
        tvCall = (TextView) view.findViewById(R.id.tv_dialog_call);
        tvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);

        checkBox1 = (ImageView) view.findViewById(R.id.checkBox1);
        checkBox2 = (ImageView) view.findViewById(R.id.checkBox2);
        checkBox3 = (ImageView) view.findViewById(R.id.checkBox3);

        llDialog01 = (LinearLayout) view.findViewById(R.id.ll_dialog_01);
        llDialog02 = (LinearLayout) view.findViewById(R.id.ll_dialog_02);
        llDialog03 = (LinearLayout) view.findViewById(R.id.ll_dialog_03);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        mDialog = builder.create();
        // Must run after the findViewById calls above, or the list would hold nulls and onClick
        // would fail when it resets the icons.
        initData();

        // mContext must be an Activity here, because any other Context type makes this cast throw
        // ClassCastException.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        // On a 1080-pixel-wide display this gives 540. The int cast truncates, so 1081 also gives
        // 540.
        p.width = (int) (d.getWidth() * 0.5); //宽度为屏幕的50%
        mDialog.getWindow().setAttributes(p); //设置生效
        // All three rows share one listener, and onClick tells them apart by view ID.
        llDialog01.setOnClickListener(this);
        llDialog02.setOnClickListener(this);
        llDialog03.setOnClickListener(this);
    }

    private void initData() {
        mCheckBoxs.add(checkBox1);
        mCheckBoxs.add(checkBox2);
        mCheckBoxs.add(checkBox3);
    }

    public void setShowDialog() {
        //点击外部不让dialog消失
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // Cancel does more than close: it first reports OpenDoorOrder to the listener, then
        // dismisses.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OpenDoorOrder();
                disDialog();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.setCancelable(false);
                // Sends whatever value the last row tap stored, or "1" if no row was tapped.
                listener.ScanLoginOOrder(numBer);
                disDialog();
            }
        });
        // Each call replaces the previous button handlers before showing, so calling this again is
        // consistent.
        showDialog();
    }

    /**
     * 关闭弹出框
     */
    public void disDialog() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    /**
     * 打开弹出框
     */
    public void showDialog() {
        // A call while the dialog is already visible does nothing.
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
            // The cancel flags are applied again after show, so the dialog cannot be closed by
            // back or by an outside touch.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Only the button handlers read this, and it stays null until setListener runs.
     */
    private ScanLoginOListener listener;

    public void setListener(ScanLoginOListener listener) {
        this.listener = listener;
    }

    public interface ScanLoginOListener {
        void OpenDoorOrder();

        void ScanLoginOOrder(String numBer);
    }

    @Override
    public void onClick(View v) {
        for (ImageView imageView : mCheckBoxs) {
            imageView.setImageResource(R.mipmap.icon_untick);
        }
        // The clicked row's ID picks which box gets the tick and which value is stored. An unknown
        // ID leaves every box unticked and numBer unchanged.
        switch (v.getId()) {
            case R.id.ll_dialog_01:
                checkBox1.setImageResource(R.mipmap.icon_tick);
                numBer = "1";
                break;
            case R.id.ll_dialog_02:
                numBer = "2";
                checkBox2.setImageResource(R.mipmap.icon_tick);
                break;
            case R.id.ll_dialog_03:
                numBer = "3";
                checkBox3.setImageResource(R.mipmap.icon_tick);
                break;
        }
    }
}
