/*
 * Centered confirm dialog whose message comes from the caller and whose button labels depend on a
 * mode code. setShowDialog sets the message, labels and handlers. showDialog then displays the
 * dialog, but only while the message is non-empty and the dialog is not already shown. Both
 * buttons report to EndRescueOrderListener, so setListener must come first: confirm passes the
 * mode code back, and cancel always passes 4.
 */
package biz.minomex.emergency.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.util.LogUtil;

public class InitiateEndRescueOrderDialog {


    private Context mContext;
    private TextView tvTel, tvCall, tvCancel;
    private AlertDialog mDialog;

    public InitiateEndRescueOrderDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private EndRescueOrderListener listener;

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

    /**
     * Returns the message currently shown; showDialog uses it as its guard.
     */
    public String getTextTel(){
        return tvTel.getText().toString();
    }

    /**
     * The message is set before the empty check. An empty content therefore clears the text and
     * returns with the old labels and handlers still in place, and a following showDialog keeps
     * the dialog hidden.
     */
    public void setShowDialog(String content, final int i) {
        tvTel.setText( content);
        if (TextUtils.isEmpty(content)){
            return;
        }
        LogUtil.d("InitiateEndRescueOrderD","setShowDialog:"+content);

        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // Codes 1, 2 and 3 choose the label pairs; any other code keeps whatever labels the layout
        // or an earlier call left.
        if (i == 1) {
            tvCall.setText("确认结束");
            tvCancel.setText("暂不结束");
        }else if (i==2){
            tvCall.setText("是的，已结束");
            tvCancel.setText("否，还在救助中");
        }else if (i==3){
            tvCall.setText("是的，不保存了");
            tvCancel.setText("不，去编辑保存");
        }

        // setTextSize with a plain number uses scaled pixels, so 13 here means 13 sp.
        tvCall.setTextSize(13);
        tvCancel.setTextSize(13);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses before it calls back, while confirm below calls back first and
                // dismisses afterwards.
                disDialog();
                listener.CancelCameOutOrder(4);
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("InitiateEndRescueOrderD","SomethCameOutOrder");
                // i is captured from this call; for example, setShowDialog(text, 2) makes this tap
                // report 2.
                listener.SomethCameOutOrder(i);
                disDialog();
            }
        });
    }


    public void disDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showDialog() {
        if (mDialog != null) {
            // An empty message, whether never set or cleared by setShowDialog, keeps the dialog
            // hidden.
            if (TextUtils.isEmpty(getTextTel())){
                return;
            }
            if (mDialog.isShowing()) {
                return;
            } else if (!mDialog.isShowing()) {
                mDialog.show();
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(false);

            }
        }
    }


    public interface EndRescueOrderListener {
        void CancelCameOutOrder(int type);
        void SomethCameOutOrder(int type);
    }

    public void setListener(EndRescueOrderListener listener) {
        this.listener = listener;
    }


}
