/*
 * Builds a small centered dialog from the dialog_toast layout and shows it as soon as it is
 * constructed. It then closes itself after two seconds from a pool thread. The context is cast to
 * Activity, so passing any other Context throws ClassCastException.
 */
package biz.minomex.emergency.activity.purchase;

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
import biz.minomex.emergency.util.thread.ThreadPoolUtil;

public class ToastDialog {
    private Context mContext;
    private AlertDialog mDialog;
    private TextView tvDialog;

    public ToastDialog(Context context) {
        this.mContext = context;
        initView();

    }

    private void initView() {
        //定义dialog初始化布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_toast, null);
        //提示文字
        tvDialog = (TextView) view.findViewById(R.id.tv_dialog_mall);
        //对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        mDialog = builder.create();

        //设置对话框的大小
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        // The window attributes are changed after create, so they apply to the dialog's own
        // window.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // LayoutParams width is in pixels, so the dialog's physical size varies with screen
        // density.
        params.width = 300;
        mDialog.getWindow().setAttributes(params);
        showDialog();
    }


    /**
     * 关闭dialog
     */
    public void disDialog() {
        // The null check guards against calls made before initView has created the dialog.
        if (mDialog != null) {
            mDialog.dismiss();

        }
    }

    /**
     * 显示dialog，2秒后自动关闭
     */
    public void showDialog() {
        if (mDialog != null) {
            // An open dialog returns early, so no second timer is started.
            if (mDialog.isShowing()) {
                return;
            }
            if (!mDialog.isShowing())
                mDialog.show();
            // Back presses and outside taps cannot close the dialog, so only the timer or
            // disDialog closes it.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            // The sleep runs on a pool thread so the UI thread is not blocked; Dialog.dismiss
            // posts itself to the dialog's thread when called from elsewhere.
            ThreadPoolUtil.runTaskInThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        Thread.sleep(2000);
                        disDialog();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }


}
