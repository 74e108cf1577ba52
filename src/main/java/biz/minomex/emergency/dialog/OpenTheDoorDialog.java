/*
 * Builds a centered, non-cancellable dialog, half the display wide, that says a cabinet door is
 * open and tells the user what to do next. It then reports the confirm tap to a registered
 * listener. The constructor inflates and sizes the dialog once. setShowDialog(type) fills the
 * message, binds the confirm button and shows the dialog. setListener must be called before the
 * confirm button can be tapped, because the click handler calls the listener without a check.
 */
package biz.minomex.emergency.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.dialog.adapter.ScanDetailsAdapter;

public class OpenTheDoorDialog implements View.OnClickListener, ScanDetailsAdapter.ScanAdapterListener {
    private AlertDialog mDialog;
    private Context mContext;
    private TextView tvCall;
    private TextView tvCancel;
    private String goodId = "";
    private RecyclerView rlv;
    private ScanDetailsAdapter adapter;
    private TextView tvMassege;


    public OpenTheDoorDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_open_the_door, null);
        tvMassege = view.findViewById(R.id.tv_massege);
        tvCall = view.findViewById(R.id.tv_dialog_call);
        rlv = view.findViewById(R.id.rlv_dialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        mDialog = builder.create();
        // The context is cast to Activity to reach its WindowManager, so the constructor needs an
        // Activity context and throws ClassCastException for any other kind.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is half the default display width, truncated to int: for example, a 1920 px
        // wide display gives 960.
        lp.width = (int) (display.getWidth() * 0.5); //设置宽度
        mDialog.getWindow().setAttributes(lp);
    }

    /**
     * Only "1", "2" and "3" pick text; any other type leaves both parts empty, so only the
     * highlighted span is shown.
     */
    public void setShowDialog( String type) {
        String string1="";
        String string2="";
        // This colored span is placed between the two plain parts of the message.
        Spanned htmlSpanned = Html.fromHtml("<font color='#F46C39'>5s内</font>");

        switch (type) {
            case "1":
                string1="柜门已开，请在";
                string2="打开柜门\n并取走您勾选的应急器材\n取完后请随手关上柜门，感谢合作~";
                break;
            case "2":
                string1="柜门已开，请在";
                string2="打开柜门\n将您勾选的应急器材放入柜中\n放好后请随手关上柜门，感谢合作~";
                break;
            case "3":
                string1="报修成功，柜门已开\n请在";
                string2="打开柜门\n将您勾选报修的应急器材放入柜中\n放好后请随手关上柜门，感谢合作~";
                break;
        }

        // TextUtils.concat keeps the Spanned color, which plain String concatenation would drop.
        tvMassege.setText(TextUtils.concat(string1, htmlSpanned, string2));
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // A new listener replaces the old one on each call, so repeated calls never stack
        // handlers.
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OpenDoorOrder();
                disDialog();
            }
        });

        showDialog();
    }

    @Override
    public void onClick(View view) {

    }

    public void disDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showDialog() {
        // The isShowing guard keeps a second call from showing the same window again.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
    }

    private ScanLoginListener listener;

    public void setListener(ScanLoginListener listener) {
        this.listener = listener;
    }

    public interface ScanLoginListener {
        void OpenDoorOrder();
    }

    @Override
    public void ScanAdapterOrder(String goodsId) {
        // The id from the adapter callback replaces any earlier value of goodId.
        goodId = goodsId;
    }
}
