/*
 * Shows a bottom dialog offering payment, and its payment button notifies the rest of the app
 * through EventBus. The constructor builds the dialog once. setShowDialog wires both buttons and
 * then shows the dialog, and either button dismisses it.
 */
package biz.minomex.emergency.activity.purresult;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.util.thread.ThreadPoolUtil;

import org.greenrobot.eventbus.EventBus;

public class PayTypeDialog  {
    private Context mContext;
    private Dialog mDialog;
    private Button btnPayment;
    private TextView tvCancel;

    public PayTypeDialog(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_type, null);
        btnPayment = (Button) view.findViewById(R.id.btn_payment);
        tvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        mDialog = new Dialog(mContext, R.style.style_dialog);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Zero decor padding, full width and bottom gravity together make the dialog span the
        // screen edge to edge along the bottom.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        mDialog.getWindow().setAttributes(lp);
    }

    public void setShowDialog() {
        // Listeners are set on every call and replace any set before.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disDialog();
            }
        });
        btnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 is the value the activity's DataBeanEvent treats as a payment request.
                EventBus.getDefault().post(new BeanEvent(1));
                disDialog();
            }
        });

        // The show step is handed to ThreadPoolUtil.runTaskInUIThread as a task.
        ThreadPoolUtil.runTaskInUIThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
            }
        });
    }

    private void disDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void showDialog() {
        // The isShowing check stops a second show when the purchase button is tapped again while
        // the dialog is open.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            // Back presses and outside touches no longer close the dialog, so only its two buttons
            // dismiss it.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
    }


}
