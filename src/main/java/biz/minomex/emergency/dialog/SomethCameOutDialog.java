/*
 * Shows a centered, half-screen-width, non-cancelable confirmation asking whether the user wants
 * to quit the current rescue activity for personal reasons. The constructor only builds and sizes
 * the dialog. setShowDialog fills the texts and wires the buttons but does not show anything, so
 * showDialog must be called afterwards. Confirming passes helpId to
 * OrderListener.SomethCameOutOrder and dismisses, while declining only dismisses.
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

public class SomethCameOutDialog {

    private AlertDialog mDialog;
    private Context mContext;
    private TextView tvTel;
    private TextView tvCall;
    private TextView tvCancel;

    public SomethCameOutDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        // The shared dialog_del_phione layout is reused, and setShowDialog overwrites its texts.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_phione, null);
        tvTel = (TextView) view.findViewById(R.id.tv_dialog_tel);
        tvCall = (TextView) view.findViewById(R.id.tv_dialog_call);
        tvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        mDialog = builder.create();

        // mContext must be an Activity, or this cast throws ClassCastException.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        // A 720-pixel-wide display yields a 360-pixel dialog, and the int cast drops any half
        // pixel.
        p.width = (int) (d.getWidth() * 0.5); //宽度为屏幕的50%
        mDialog.getWindow().setAttributes(p); //设置生效
    }

    /**
     * Call this before showDialog so the buttons have text and handlers. Each call binds fresh
     * handlers to the new helpId.
     */
    public void setShowDialog(final String helpId) {
        //点击外部不让dialog消失
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        tvTel.setText("您是否因自身原因，临时有事要处理，无法参与本次救助活动，要退出本次救助活动？");
        tvCall.setText("是的，马上退出");
        tvCancel.setText("不是，回去救人");
        // TextView.setTextSize(float) takes sp, so both buttons use 13sp text.
        tvCall.setTextSize(13);
        tvCancel.setTextSize(13);

        // Declining only closes the dialog and notifies no one.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disDialog();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must have been set through setListener before the user confirms.
                listener.SomethCameOutOrder(helpId);
                disDialog();
            }
        });
    }

    /**
     * 关闭弹出框
     */
    public void disDialog() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    /**
     * 打开弹出框
     */
    public void showDialog() {
        // Showing is skipped when the dialog is already visible, so repeated calls do not stack.
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();

        }
    }

    private OrderListener listener;

    public void setListener(OrderListener listener) {
        this.listener = listener;
    }

    public interface OrderListener {
        void SomethCameOutOrder(String helpId);
    }

}
