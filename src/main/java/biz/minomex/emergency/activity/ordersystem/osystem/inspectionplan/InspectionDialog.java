/*
 * Asks the user a yes/no question about inspection drafts and reports the answer over the default
 * EventBus as a TypeBean: 1 for the confirm button and 0 for the cancel button. setShowDialog
 * picks the message and button labels from its argument, then locks the dialog against back and
 * outside-touch cancel. It then installs both listeners and shows the dialog. Like the sign-in
 * dialog, it needs an Activity context and takes half the display width.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspectionplan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.ordersystem.osystem.storageinstr.TypeBean;

import org.greenrobot.eventbus.EventBus;

public class InspectionDialog {
    private AlertDialog mDialog;
    private TextView    tvTel;
    private TextView    tvCall;
    private TextView    tvCancel;
    private Context     mContext;

    public InspectionDialog(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_phione, null);
        tvTel = (TextView) inflate.findViewById(R.id.tv_dialog_tel);
        tvCall = (TextView) inflate.findViewById(R.id.tv_dialog_call);
        tvCancel = (TextView) inflate.findViewById(R.id.tv_dialog_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(inflate);
        mDialog = builder.create();
        Activity activity = (Activity) mContext;
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (display.getWidth() * 0.5);
        mDialog.getWindow().setAttributes(params);

    }

    /**
     * Case 1 offers to save an unsubmitted inspection to the draft box, and case 2 offers to load
     * an unsubmitted draft into the current page. Any other value keeps the previous message and
     * sets both button labels to empty strings. Each call replaces both click listeners.
     */
    public void setShowDialog(int where) {
        String s = "";
        String str1 = "";

        switch (where) {
            case 1:
                tvTel.setText("查询到您本次巡检尚未提交，是否要帮您保存到草稿箱？");
                s = "好的请保存";
                str1 = "暂不保存";
                break;
            case 2:
                s = "好的请加载";
                str1 = "暂不加载";
                tvTel.setText("查询到您有未提交的草稿，是否加载到当前页面？");
                break;
        }

        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        tvCall.setText(s);
        tvCancel.setText(str1);
        tvCall.setTextSize(13);
        tvCancel.setTextSize(13);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new TypeBean(0));

                disDialog();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TypeBean(1));
                disDialog();
            }
        });
        showDialog();
    }


    public void disDialog() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    /**
     * Skips the call if the dialog is already visible. Any exception from show(), for example when
     * the activity's window is gone, is printed and swallowed, so the caller carries on without
     * the dialog.
     */
    public void showDialog() {
        if (null != mDialog && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
