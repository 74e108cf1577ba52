/*
 * Centered read-only dialog that shows a map point's longitude and latitude plus three
 * caller-supplied strings. showContent fills the fields and shows the dialog in one call. Only
 * tv06 has a click handler: it posts InspectionMapEvent(5) and closes the dialog. The builder's
 * default cancel behavior is kept, so the back key can close the dialog without posting any event.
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
import biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap.InspectionMapEvent;

import com.amap.api.services.core.LatLonPoint;

import org.greenrobot.eventbus.EventBus;

public class ModoDialog implements View.OnClickListener {


    private Context mContext;
    private TextView tv01, tv02, tv03, tv04, tv05, tv06;
    private AlertDialog mDialog;

    public ModoDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_modo, null);
        tv01 = view.findViewById(R.id.tv_dialog_01);
        tv02 = view.findViewById(R.id.tv_dialog_02);
        tv03 = view.findViewById(R.id.tv_dialog_03);
        tv04 = view.findViewById(R.id.tv_dialog_04);
        tv05 = view.findViewById(R.id.tv_dialog_05);
        tv06 = view.findViewById(R.id.tv_dialog_06);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        mDialog = builder.create();
        // Only tv06 reacts to taps; the other views are display fields.
        tv06.setOnClickListener(this);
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
     * Longitude goes to tv01 and latitude to tv02, turned into text by string concatenation, so
     * 120.15 becomes "120.15". locationPoint must not be null.
     */
    public void showContent(LatLonPoint locationPoint, String cityText, String xzText, String strLatLng) {
        tv01.setText("" + locationPoint.getLongitude());
        tv02.setText("" + locationPoint.getLatitude());
        tv03.setText(cityText);
        tv04.setText(xzText);
        tv05.setText(strLatLng);
        showDialog();

    }

    public void disDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Repeated calls while the dialog is visible do nothing, so showContent can refresh the texts
     * of an open dialog without a second show.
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


    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new InspectionMapEvent(5));
        disDialog();
    }
}
