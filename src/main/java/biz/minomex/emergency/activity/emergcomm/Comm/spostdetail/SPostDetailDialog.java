/*
 * Builds and immediately shows a centered dialog, half the screen wide, telling the user that only
 * volunteers can sign up. Each of its two buttons posts an SPostDetailEvent and then dismisses the
 * dialog: false to stay and keep browsing, true to go to the home screen. The detail activity
 * reacts to that event. Creating the object is enough to display it, because the constructor runs
 * the whole setup.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.spostdetail;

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

import org.greenrobot.eventbus.EventBus;

/**
 * 仅志愿者可报名的提示弹窗
 */
public class SPostDetailDialog  {
    /**
     * Has to be an Activity, because initView casts it to read the screen width.
     */
    private Context mContext;

    private TextView tvTel;
    private TextView tvCall;
    private TextView tvCancel;

    private AlertDialog mDialog;


    public SPostDetailDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }


    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_phione, null);
        tvTel = inflate.findViewById(R.id.tv_dialog_tel);
        tvCall = inflate.findViewById(R.id.tv_dialog_call);
        tvCancel = inflate.findViewById(R.id.tv_dialog_cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //添加自定义布局
        builder.setView(inflate);
        mDialog = builder.create();

        //设置弹出框的宽高
        Display d = ((Activity)mContext).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        // Half the display width; for example, a display 1080 pixels wide gives a dialog 540
        // pixels wide.
        p.width = (int) (d.getWidth() * 0.5);    //宽度为屏幕的50%
        mDialog.getWindow().setAttributes(p);     //设置生效


        setShowDialog();
    }

    public void setShowDialog(){
        tvTel.setText("本活动只有志愿者可报名，请先申请成为志愿者");
        tvCancel.setText("返回浏览");
        tvCall.setText("前往首页");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SPostDetailEvent(false));
                disDialog();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new SPostDetailEvent(true));
                disDialog();

            }
        });

        showDialog();
    }

    public void disDialog() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    /**
     * 展示 dialog
     */
    public void showDialog() {
        // Skips show when the dialog is already visible, and catches any exception from show, so a
        // failed display leaves no dialog instead of crashing.
        if (null != mDialog && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
