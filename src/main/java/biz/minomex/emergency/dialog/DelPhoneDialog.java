/*
 * Centered confirm dialog that one instance reuses for three prompts: showing a stored phone
 * number with a dial action, confirming a cancellation, or announcing a passed review and asking
 * the user to log in again. setTellPhone and signOut only rewrite the texts and click handlers, so
 * the caller must then call showDialog. The cancellation and re-login confirmations call back
 * through OrderListener, so setListener must be called before those buttons are tapped. Each
 * button closes the dialog after its action.
 */
package biz.minomex.emergency.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import biz.minomex.emergency.R;

import com.tencent.qcloud.tim.uikit.utils.Tool;

public class DelPhoneDialog {


    private Context mContext;
    private TextView tvTel, tvCall, tvCancel;
    private AlertDialog mDialog;

    public DelPhoneDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private OrderListener listener;

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_del_phione, null);
        tvTel = view.findViewById(R.id.tv_dialog_tel);
        tvCall = view.findViewById(R.id.tv_dialog_call);
        tvCancel = view.findViewById(R.id.tv_dialog_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        mDialog = builder.create();
        //获取dialog布局
        Window window = mDialog.getWindow();
        Activity activity1 = (Activity) mContext;
        Display d = activity1.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.gravity = Gravity.CENTER; // 设置位置
        p.width = (int) (d.getWidth() * 0.5); // 宽度设置为屏幕50%
        window.setAttributes(p);     //设置生效
    }

    /**
     * b picks the mode. When true, the dialog shows the number Tool.getValue returns for the
     * "_phone" key but dials telPhone, so the shown and dialed numbers can differ. When false, the
     * call button becomes a cancellation confirm.
     */
    public void setTellPhone(String telPhone, boolean b) {
        String value = Tool.getValue(mContext, "_phone");
        tvTel.setText(b ? "当前号码：\t" + value : "是否确认取消求助？");
        tvCall.setText(b ? "立即拨打" : "确认取消");
        tvCancel.setText(b ? "再等一会" : "暂不取消");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disDialog();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // b and telPhone are captured from this call and read when the button is tapped; a
                // later setTellPhone call replaces this handler rather than changing it.
                if (b) {
                    callPhone(telPhone);
                } else {
                    listener.cancelOrder();
                }
                disDialog();
            }
        });
    }


    public void signOut() {
        tvTel.setText("您的实名认证信息审核已过，您可以尽情地使用“微应急”了，请重新登录体验最新功能。");
        tvCall.setText("确定");
        // Only the call button stays visible, so this prompt has a single way out, and that way
        // calls listener.signOut.
        tvCancel.setVisibility(View.GONE);
        tvCancel.setText("否");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disDialog();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog is dismissed.
                listener.signOut();
                disDialog();
            }
        });

    }


    public void callPhone(String telPhone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        // Example: telPhone "12345" gives the URI tel:12345.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri uri = Uri.parse("tel:" + telPhone);
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    public void disDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                return;
            } else if (!mDialog.isShowing()) {
                // Shows the dialog only if it is not already visible, then blocks the back key and
                // outside taps.
                mDialog.show();
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(false);
            }
        }
    }


    public interface OrderListener {
        void cancelOrder();

        void signOut();
    }

    public void setListener(OrderListener listener) {
        this.listener = listener;
    }


}
