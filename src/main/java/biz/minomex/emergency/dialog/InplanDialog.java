/*
 * Centered yes/no dialog with a fixed confirmation message. setShowDialog sets the text, makes the
 * dialog non-cancellable, wires the buttons and shows it, all in one call. Choosing yes posts a
 * StorageInBean(true) on EventBus for any subscriber. Choosing no only closes the dialog, so
 * subscribers hear no event for a refusal.
 */
package biz.minomex.emergency.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.ordersystem.osystem.storageinstr.StorageInBean;

import org.greenrobot.eventbus.EventBus;

public class InplanDialog {


    private Context mContext;
    private TextView tvTel, tvCall, tvCancel;
    private AlertDialog mDialog;

    public InplanDialog(Context mContext) {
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


    public void setShowDialog() {
        // The cancel flags are set before showing, because this class's showDialog does not set
        // them itself.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        tvTel.setText("选择入库的部分设备已超过默认设备配备数，是否强制入库并替换原有设备？");

        tvCall.setText("是");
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
                // The event is posted before the dialog is dismissed; true is the only answer ever
                // sent.
                EventBus.getDefault().post(new StorageInBean(true));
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

    /**
     * Calling this on its own keeps whatever cancel flags were set earlier; a dialog fresh from
     * the builder can still be closed with the back key.
     */
    public void showDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                return;
            } else if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }


    public interface OrderListener {
        void SomethCameOutOrder(String value);
    }

    public void setListener(OrderListener listener) {
        this.listener = listener;
    }


}
