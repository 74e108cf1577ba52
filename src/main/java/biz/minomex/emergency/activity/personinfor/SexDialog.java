/*
 * Builds a bottom popup from the dialog_sex layout as soon as it is constructed, dims the host
 * activity's window and reports the user's choice through EventBus. The constructor calls
 * initView, which inflates the layout, sends clicks from the three clickable views to onClick, and
 * shows the PopupWindow anchored to the given TextView. onClick calls disDialog, which dismisses
 * the popup and restores window alpha to 1.0, and then posts an AddBean.DataBean code: 0 for
 * ll_cancel, 1 for tv_nan, 2 for tv_nv. The context must be an Activity, because it is cast to
 * reach the window attributes.
 */
package biz.minomex.emergency.activity.personinfor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AddBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述
 * 1.自定义底部Dialog
 */
public class SexDialog implements View.OnClickListener{

    private Context mContext;
    private LinearLayout llCancel;
    private TextView tvNan;
    private TextView tvNV;
    private PopupWindow popupWindow;
    /**
     * Window attributes of the host activity, shared by both methods: initView lowers alpha on
     * this object and disDialog raises it on the same object.
     */
    private WindowManager.LayoutParams attributes;
    private AlertDialog mDialog;

    public SexDialog(Context context, TextView sexTextview){
        mContext = context;
        initView(sexTextview);
    }
    public void initView(TextView sexTextview) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sex, null);
        llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        tvNan = (TextView) view.findViewById(R.id.tv_nan);
        tvNV = (TextView) view.findViewById(R.id.tv_nv);
        llCancel.setOnClickListener(this);
        tvNan.setOnClickListener(this);
        tvNV.setOnClickListener(this);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        attributes = ((Activity) mContext).getWindow().getAttributes();
        attributes.alpha = 0.30f;
        ((Activity) mContext).getWindow().setAttributes(attributes);
        // The popup is three and a half times the anchor's height, so an anchor 40 px tall gives
        // 120 + 20 = 140 px. getHeight is 0 until the anchor is laid out.
        popupWindow=new PopupWindow(view,width,
                sexTextview.getHeight()*3+sexTextview.getHeight()/2,true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        // Shown at once, offset from the anchor by the full screen width across and half the
        // screen height down, with bottom gravity.
        popupWindow.showAsDropDown(sexTextview,width,height/2,Gravity.BOTTOM);

    }

    /**
     * Acts only when the popup exists; it hides the popup and undims the activity before onClick
     * posts its event.
     */
    public void disDialog(){
        if(popupWindow != null){
            popupWindow.dismiss();
            attributes.alpha = 1.0f;
            ((Activity) mContext).getWindow().setAttributes(attributes);
        }
    }

    public void showDialog() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Cancel also posts an event, with code 0, so subscribers hear about every way the
            // popup closes.
            case R.id.ll_cancel:
                disDialog();
                EventBus.getDefault().post(new AddBean.DataBean(0));
                break;
            case R.id.tv_nan:
                Log.d("SexDialog", "onClick");
                disDialog();
                EventBus.getDefault().post(new AddBean.DataBean(1));
                break;
            case R.id.tv_nv:
                Log.d("SexDialog", "onClick");
                disDialog();
                EventBus.getDefault().post(new AddBean.DataBean(2));
                break;

        }
    }
}
