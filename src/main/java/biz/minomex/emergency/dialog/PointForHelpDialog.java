/*
 * Shows a two-row choice dialog in which tapping a row ticks its image and clears the other. The
 * call button then sends the chosen option ("0" or "1") to a listener and closes the dialog. The
 * constructor inflates the layout, collects both tick images, sizes the window and makes this
 * object the click handler for both rows. setShowDialog binds the cancel and call buttons and
 * shows the dialog. The selection lives in numBer and carries over between shows of the same
 * instance.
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

public class PointForHelpDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private Context mContext;
    private TextView tvTel;
    private TextView tvCall;
    private TextView tvCancel;
    private ImageView checkBox1;
    private ImageView checkBox2;
    private LinearLayout llDialog01;
    private LinearLayout llDialog02;
    /**
     * This holds the value sent to the listener. If no row is tapped, the listener receives "0".
     */
    private String numBer = "0";
    /**
     * The list holds both tick images so onClick can clear them all before ticking the chosen one.
     */
    private List<ImageView> mCheckBoxs = new ArrayList<>();

    public PointForHelpDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_point_for_help, null);
        tvTel = (TextView) view.findViewById(R.id.tv_dialog_tel);
        tvCall = (TextView) view.findViewById(R.id.tv_dialog_call);
        tvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        checkBox1 = (ImageView) view.findViewById(R.id.checkBox1);
        checkBox2 = (ImageView) view.findViewById(R.id.checkBox2);
        llDialog01 = (LinearLayout) view.findViewById(R.id.ll_dialog_01);
        llDialog02 = (LinearLayout) view.findViewById(R.id.ll_dialog_02);


        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        mDialog = builder.create();
        // initData must run after the findViewById calls above; otherwise the list would hold
        // nulls and onClick would throw.
        initData();
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Half the display width, for example 540 on a 1080 px wide screen.
        lp.width = (int) (display.getWidth() * 0.5); //设置宽度

        mDialog.getWindow().setAttributes(lp);
        // Both rows share this object's onClick, which tells them apart by view id.
        llDialog01.setOnClickListener(this);
        llDialog02.setOnClickListener(this);
    }

    private void initData() {
        mCheckBoxs.add(checkBox1);
        mCheckBoxs.add(checkBox2);
    }

    public void setShowDialog() {
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disDialog();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // numBer is read when the button is tapped, so the most recent row tap decides the
                // value. setListener must have been called first.
                listener.PointForHelpOrder(numBer);
                disDialog();
            }
        });
        showDialog();
    }

    public void disDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showDialog() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
    }

    private PointForHelpListener listener;

    public void setListener(PointForHelpListener listener) {
        this.listener = listener;
    }

    public interface PointForHelpListener {
        void PointForHelpOrder(String numBer);
    }

    @Override
    public void onClick(View view) {
        // Each image is reset to the unticked icon first. After a tap on either registered row,
        // exactly one box is ticked.
        for (ImageView checkBox : mCheckBoxs) {
            checkBox.setImageResource(R.mipmap.icon_untick);
        }
        switch (view.getId()) {
            case R.id.ll_dialog_01:
                checkBox1.setImageResource(R.mipmap.icon_tick);
                // Row 1 maps to "0" and row 2 to "1"; this is the string the call button passes to
                // PointForHelpOrder.
                numBer = "0";
                break;
            case R.id.ll_dialog_02:
                checkBox2.setImageResource(R.mipmap.icon_tick);
                numBer = "1";
                break;
        }
    }
}
