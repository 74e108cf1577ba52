/*
 * Shows a centered sign-in confirmation holding the current time and a caller-supplied address,
 * then reports the user's acknowledgement over the default EventBus. The constructor builds the
 * dialog once. setTextContent fills both texts and shows the dialog, and its button dismisses the
 * dialog and posts an InspectionMapEvent built with 5.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap.dialog;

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
import biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap.InspectionMapEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SignInDialog implements View.OnClickListener {

    private AlertDialog mDialog;
    private Context mContext;
    private TextView   tvDate;
    private TextView   tvAdd;

    public SignInDialog(Context context) {
        this.mContext = context;
        initView();
    }

    /**
     * Needs an Activity context, because the cast below fails for any other kind. The width is
     * half the default display width, so a 1080 px wide display gives 540.
     */
    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign_in, null);
        tvDate = (TextView) inflate.findViewById(R.id.tv_dialog_sign_data);
        tvAdd = (TextView) inflate.findViewById(R.id.tv_dialog_sign_add);
        inflate.findViewById(R.id.tv_dialog_sign_next).setOnClickListener(this);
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
     * The time is read again at each call and formatted as yyyy-MM-dd HH:mm:ss with 24-hour hours.
     * If the dialog is already visible, only the two texts change.
     */
    public void setTextContent(String addStr) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String date = df.format(new Date());// new Date()为获取当前系统时间
        tvDate.setText(date);
        tvAdd.setText(addStr);
        showDialog();
    }

    public void disDialog() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    public void showDialog() {
        // The back key and outside touches are disabled once the dialog is shown, so the user
        // closes it through the button.
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onClick(View v) {
        disDialog();
        EventBus.getDefault().post(new InspectionMapEvent(5));
    }
}
