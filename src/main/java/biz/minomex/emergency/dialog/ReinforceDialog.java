/*
 * Shows a confirm/cancel prompt about a reinforcement request, with text and button labels chosen
 * by an int type. Both buttons report that same type to an OrderListener and then close the
 * dialog. The constructor inflates and sizes the dialog once. Each setShowDialog call sets the
 * message, labels, alignment and fresh click handlers, then shows the dialog. The listener must be
 * set before either button is tapped.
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
import android.widget.TextView;

import biz.minomex.emergency.R;

public class ReinforceDialog {
    private AlertDialog mDialog;
    private Context mContext;
    private TextView tvTel;
    private TextView tvCall;
    private TextView tvCancel;

    public ReinforceDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_phione, null);
        tvTel = (TextView) view.findViewById(R.id.tv_dialog_tel);
        tvCall = (TextView) view.findViewById(R.id.tv_dialog_call);
        tvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        mDialog = builder.create();
        // The cast requires an Activity context.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (display.getWidth() * 0.5); //设置宽度
        mDialog.getWindow().setAttributes(lp);
    }

    /**
     * Only type 1 shows the caller's e. Types 2, 3 and 5 replace it, and any other type blanks the
     * message and both labels. i is used only by type 3.
     */
    public void setShowDialog(final int type, String e, int i) {
        String btnOk = "";
        String btnCancel = "";
        switch (type) {
            case 1:
                // Gravity is set on the same TextView every call. Type 5 and the default case do
                // not set it, so they keep whatever alignment the previous call left.
                tvTel.setGravity(Gravity.CENTER);
                btnOk = "是，确认请求";
                btnCancel = "暂不请求";
                break;
            case 2:
                e = "马上就有志愿者前来增援了，是否确认要取消增援请求？？？";
                btnOk = "确认取消";
                btnCancel = "暂不取消";
                tvTel.setGravity(Gravity.LEFT);
                break;
            case 3:
                if (i == 0) {
                    e = "您周围暂无志愿者可前往援助您，是否继续请求增援？？？";
                } else {
                    // i counts from zero, so the message shows i + 1: for example, i = 2 produces
                    // "第3名".
                    e = "您周围暂无第" + (i + 1) + "名志愿者可前往援助您，是否继续请求增援？？？";
                }
                btnOk = "是,继续请求";
                btnCancel = "暂不请求了";
                tvTel.setGravity(Gravity.LEFT);
                break;
            case 5:
                e = "您需要先实名认证，才能使用本功能哦~";
                btnOk = "去实名认证";
                btnCancel = "忍痛不认证";
                break;
            default:
                e = "";
                break;
        }
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        tvTel.setText(e);
        tvCall.setText(btnOk);
        tvCancel.setText(btnCancel);
        // Calling setTextSize(float) without a unit uses sp, so both buttons get 13 sp text.
        tvCall.setTextSize(13);
        tvCancel.setTextSize(13);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both handlers pass the type captured as final, so the listener can tell which
                // prompt was answered.
                listener.CancelOrderListener(type);
                disDialog();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.CallOrderListener(type);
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
            // Any exception thrown by show is printed and swallowed, so the caller gets no signal
            // that the dialog did not appear.
            try {
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private OrderListener listener;

    public void setListener(OrderListener listener) {
        this.listener = listener;
    }

    public interface OrderListener {
        void CancelOrderListener(int id);

        void CallOrderListener(int id);
    }

}
