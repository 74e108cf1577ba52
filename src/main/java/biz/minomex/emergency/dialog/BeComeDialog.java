/*
 * Builds a centered AlertDialog from a fixed layout that holds three text views. setTellPhone
 * fills it with a fixed notice, makes both buttons simply close it, and shows it. The Context must
 * be an Activity, because the dialog's width comes from that Activity's display. showDialog shows
 * at most one copy, then locks it against the back key and outside taps, so only the buttons close
 * it.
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

public class BeComeDialog {


    private Context mContext;
    private TextView tvTel, tvCall, tvCancel;
    private AlertDialog mDialog;

    public BeComeDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private OrderOKListener listener;

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_rescuer_cancels, null);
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
        // Example: a 1080 px wide display gives (int)(540.0) = 540 px.
        p.width = (int) (d.getWidth() * 0.5); // 宽度设置为屏幕50%
        window.setAttributes(p);     //设置生效
    }

    public void setTellPhone() {
        tvTel.setText("该功能即将上线，敬请期待");
        tvCancel.setText("好的");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disDialog();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * A second call while the dialog is showing does nothing; the else branch is just the negation
     * of the first test.
     */
    public void showDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                return;
            } else if (!mDialog.isShowing()) {
                mDialog.show();
                // These flags are set after every show and stay in force for the rest of the
                // dialog's life.
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(false);
            }
        }
    }


    public interface OrderOKListener {
        void cancelOKOrder();
    }

    public void setListener(OrderOKListener listener) {
        this.listener = listener;
    }


}
