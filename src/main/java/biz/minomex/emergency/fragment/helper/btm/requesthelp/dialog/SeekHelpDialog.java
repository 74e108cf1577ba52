/*
 * Builds a confirm dialog from a layout with a text line and confirm and cancel buttons, sized to
 * half the screen width. Callers construct it, call setListenr and setTellPhone to wire the
 * buttons, then showDialog. Confirm reports to the HelpListenr and closes the dialog. callPhone
 * separately opens the phone dialer.
 */
package biz.minomex.emergency.fragment.helper.btm.requesthelp.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import biz.minomex.emergency.R;

public class SeekHelpDialog {
    private Context mContext;
    private AlertDialog mDialog;
    private TextView tvTel;
    private TextView tvCancel;
    private TextView tvCall;
    public HelpListenr listenr;

    public SeekHelpDialog(Context context){
        this.mContext = context;
        initView();
    }
    /**
     * Runs from the constructor, so the dialog exists before any other method is called.
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_phione, null);
        tvTel = view.findViewById(R.id.tv_dialog_tel);
        tvCall = view.findViewById(R.id.tv_dialog_call);
        tvCancel = view.findViewById(R.id.tv_dialog_cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        mDialog = builder.create();
        // mContext is cast to Activity, so the constructor needs an Activity context or it throws
        // ClassCastException.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        // For example, a display 1080 px wide gives a dialog 540 px wide.
        p.width = (int) (d.getWidth() * 0.5); // 宽度设置为屏幕的0.5
        mDialog.getWindow().setAttributes(p); // 设置生效

        tvTel.setPadding(40,0,20,0);
        tvTel.setText(mContext.getString(R.string.tip_right_responsibility));
        tvTel.setGravity(Gravity.LEFT);
        tvCall.setText("确定");
        tvCancel.setText("取消");

    }

    /**
     * The buttons have no listeners until this is called. Confirm calls helpSeek("") before
     * dismissing, so setListenr must have been called first.
     */
    public void setTellPhone() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disDialog();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenr.helpSeek("");
                disDialog();
            }
        });
    }

    public void callPhone(String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tel));
        mContext.startActivity(intent);  //这里mContext为Activity的Context
    }

    public void disDialog() {
        if (null != mDialog)
            mDialog.dismiss();
    }
    public void setListenr(HelpListenr listenr){
        this.listenr =listenr;
    }
    public void showDialog(){
        // The isShowing check keeps a second call from showing the dialog again.
        if(mDialog!=null&&!mDialog.isShowing()){
            mDialog.show();
        }
    }
    public interface HelpListenr{
        void helpSeek(String type);
    }
}
