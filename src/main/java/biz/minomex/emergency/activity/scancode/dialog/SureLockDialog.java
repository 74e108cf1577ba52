/*
 * Builds, at construction, an AlertDialog from an inflated layout, centred and half the display
 * wide, whose confirm text calls the registered HelpListenr and then dismisses the dialog. The
 * context passed in must be an Activity, since its window manager supplies the display width, and
 * setListenr must be called before the confirm text is tapped. setTellPhone puts a message in the
 * dialog and shows it, while showDialog shows it and also blocks back-press and outside-touch
 * dismissal. callPhone works apart from the dialog, opening the dialer for a number.
 */
package biz.minomex.emergency.activity.scancode.dialog;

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

/**
 * 拨打确认信息
 */
public class SureLockDialog  {
    private AlertDialog mDialog;
    private Context mContext;
    private TextView tvSure;
    private TextView tvMessege;
    
    public interface HelpListenr{
        void helpSeek();
    }
    public HelpListenr listenr;

    public SureLockDialog(Context context) {
        this.mContext = context;
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sure_dialog, null);
        tvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
        tvMessege = view.findViewById(R.id.tv_massege);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        mDialog = builder.create();

        // The cast fails for a context that is not an Activity; on a display 1080 pixels wide the
        // dialog gets a width of 540.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = (int) (d.getWidth() * 0.5);
        mDialog.getWindow().setAttributes(p);

        tvSure.setPadding(40, 0, 20, 0);
        tvSure.setGravity(Gravity.LEFT);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //直接求助
                listenr.helpSeek();
                disDialog();
            }
        });
    }


    public void setTellPhone(String phone) {
        tvMessege.setText(phone);
        if (mDialog != null && !mDialog.isShowing()) mDialog.show();
    }

    public void setTellPhone() {
        if (mDialog != null && !mDialog.isShowing()) mDialog.show();
    }
    
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills the number into the dialer, and the user still has to place the
        // call.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        mContext.startActivity(intent);
    }
    
    public void disDialog() {
        if (mDialog != null) mDialog.dismiss();
    }

    public void setListenr(HelpListenr listenr) {
        this.listenr = listenr;
    }
    
    public void showDialog() {
        if (mDialog != null && !mDialog.isShowing()){
            mDialog.show();
            // Only this path makes the dialog non-cancelable, and the flag then stays on the same
            // dialog for later shows through setTellPhone too.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
    }
}
