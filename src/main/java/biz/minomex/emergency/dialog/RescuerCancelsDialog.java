/*
 * Shows a dialog with a message about a rescue. Its main button may notify a listener, depending
 * on whether the message contains the tip_withdraw_from_rescue string resource. setTellPhone and
 * setTellPhone1 each set the text, bind both buttons and show the dialog. setTellPhone also skips
 * a repeated "人已满" message by comparing it with the value stored under "keyValue" through Tool.
 * The context field is set only by setTellPhone1 and setmContext, and showDialog returns it.
 * callPhone separately opens the dialer with a given number.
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
import android.view.WindowManager;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.util.LogUtil;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import java.util.ArrayList;
import java.util.List;

public class RescuerCancelsDialog {
    private AlertDialog mDialog;
    private Context mContext;
    private TextView tvTel;
    private TextView tvCall;
    private TextView tvCancel;
    /**
     * This is the last message stored by setTellPhone1 or setmContext, and showDialog returns it.
     * setTellPhone's parameter shadows it and leaves it unchanged.
     */
    private String context = "";
    private List<String> mbean = new ArrayList<>();

    public RescuerCancelsDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rescuer_cancels, null);
        tvTel = (TextView) view.findViewById(R.id.tv_dialog_tel);
        tvCall = (TextView) view.findViewById(R.id.tv_dialog_call);
        tvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        mDialog = builder.create();
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (display.getWidth() * 0.5); //设置宽度
        mDialog.getWindow().setAttributes(lp);
    }

    /**
     * The argument must be non-null, because contains is called on it at once.
     */
    public void setTellPhone(final String context) {
        // Only messages containing "人已满" go through the stored-value check. If the stored value
        // equals the message, the method returns before showing anything; otherwise the message is
        // stored, so an identical later call is skipped.
        if (context.contains("人已满")) {
            if (Tool.getValue(mContext, "keyValue").equals(context)) {
                return;
            } else {
                Tool.commit(mContext, "keyValue", context);
            }
        }

        LogUtil.d("RescuerCancelsDialog", "RescuerCancelsDialog:" + context);
        LogUtil.d("RescuerCancelsDialog", "RescuerCancelsDialog:" + mContext.getString(R.string.tip_withdraw_from_rescue));
        LogUtil.d("RescuerCancelsDialog", "RescuerCancelsDialog:" + context.contains(mContext.getString(R.string.tip_withdraw_from_rescue)));

        tvTel.setText(context);
        tvCancel.setText("好的");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The resource string is looked up at tap time. The listener is called only when
                // it appears in the message, and setListener must have been called for that case.
                if (context.contains(mContext.getString(R.string.tip_withdraw_from_rescue))) {
                    listener.cancelOKOrder();
                }
                disDialog();
            }
        });
        // The call button just closes the dialog in both setTellPhone variants.
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disDialog();
            }
        });
        showDialog();
    }

    /**
     * This works like setTellPhone but without the repeat check, with a different label, and with
     * the message also saved in the context field.
     */
    public void setTellPhone1(final String context) {
        this.context = context;
        tvTel.setText(context);
        tvCancel.setText("知道了");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context.contains(mContext.getString(R.string.tip_withdraw_from_rescue))) {
                    listener.cancelOKOrder();
                }
                disDialog();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disDialog();
            }
        });
        showDialog();
    }

    /**
     * This replaces the stored message and empties mbean without showing anything.
     */
    public void setmContext(String msg) {
        mbean.clear();
        context = msg;
    }

    public void callPhone(String phone) {

        // ACTION_DIAL opens the dialer with the number filled in ("tel:" + phone), so the user
        // still has to press call.
        Intent intentPhone = new Intent(Intent.ACTION_DIAL);
        intentPhone.setData(Uri.parse("tel:" + phone));
        mContext.startActivity(intentPhone);
    }

    public void disDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * The stored message is returned whether or not the dialog was shown by this call.
     */
    public String showDialog() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        return context;
    }

    private OrderOKListener listener;

    public void setListener(OrderOKListener listener) {
        this.listener = listener;
    }

    public interface OrderOKListener {
        void cancelOKOrder();
    }
}
