/*
 * Centered notice dialog whose texts come entirely from its layout. Both of its buttons hand off
 * to an IntentLogin callback and then close the dialog. The buttons are wired in the constructor,
 * but the callback is read only when a button is tapped, so setLogin or the public login field
 * must be set before either tap. Once shown, the dialog cannot be closed by the back key or an
 * outside tap, leaving the buttons as the only exit.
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

public class OfflineStatusDialog {


    public OfflineStatusDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    // Creates a new dialog on every call
    public static OfflineStatusDialog getInstance(Context mContext) {
        // The static field always points to the most recently built dialog; an earlier instance is
        // no longer referenced from here.
        singleton = new OfflineStatusDialog(mContext);
        return singleton;
    }

    private static OfflineStatusDialog singleton;


    private Context mContext;
    private TextView tvTel, tvCall, tvCancel;
    private AlertDialog mDialog;

    public IntentLogin login;

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_offline_status, null);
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

        // Called last, after the views are bound, because it sets listeners on them.
        setTellPhone();
    }

    public void setTellPhone() {

        // Both buttons do the same thing, so the choice between them does not change the outcome.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login.getIntentLogin();
                disDialog();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login.getIntentLogin();
                disDialog();
            }
        });

    }


    /**
     * Opens the dialer filled in with telPhone via ACTION_DIAL; it does not place the call.
     */
    public void callPhone(String telPhone) {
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
                mDialog.show();
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(false);
            }
        }
    }


    public interface IntentLogin {
        void getIntentLogin();
    }

    public void setLogin(IntentLogin login) {
        this.login = login;
    }


}
