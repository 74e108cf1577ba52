/*
 * Shows a list popup of AddBean.DataBean entries pinned to the bottom of the screen and reports
 * the choice over EventBus. The constructor builds the popup and shows it straight away. The
 * Context must be an Activity: its window is dimmed to alpha 0.3 while the popup is up, and
 * disDialog sets it back to 1. Tapping a row stamps that entry with the dialog's type code and
 * posts it, while the cancel view posts a PostBean with type 1. Both paths end in disDialog.
 */
package biz.minomex.emergency.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.dialog.adapter.AppInforAdapter;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AddBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppInforDialog implements AdapterView.OnItemClickListener, View.OnClickListener {
    private Context mContext;
    private ListView lvList;
    /**
     * Code handed to the adapter; setTVAdd uses it to pick the header text, and it is copied onto
     * the chosen entry.
     */
    private int type;
    private TextView tvAdd;
    private PopupWindow popupWindow;
    private List<AddBean.DataBean> data;
    private WindowManager.LayoutParams attributes;

    /**
     * The tvAdd argument only serves as the anchor the popup is shown against; initView binds the
     * tvAdd field to the header inside the popup instead.
     */
    public AppInforDialog(Context mContext, List<AddBean.DataBean> data, TextView tvAdd, int type) {
        this.mContext = mContext;
        this.data = data;
        this.type = type;
        initView(tvAdd, type);
    }

    private void initView(TextView view, int type) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_app_infor, null);
        lvList = (ListView) inflate.findViewById(R.id.lv_app);
        inflate.findViewById(R.id.tv_app_cancel).setOnClickListener(this);
        tvAdd = (TextView) inflate.findViewById(R.id.tv_app_add);
        setTVAdd(type);
        AppInforAdapter appInforAdapter = new AppInforAdapter(mContext, data, type);
        lvList.setAdapter(appInforAdapter);
        lvList.setOnItemClickListener(this);

        // The same LayoutParams object is kept in attributes so that disDialog can switch alpha
        // back on it later.
        attributes = ((Activity) mContext).getWindow().getAttributes();
        attributes.alpha = 0.3f;
        ((Activity) mContext).getWindow().setAttributes(attributes);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Example: on a 1080 x 1920 display the popup is 1080 wide and 960 tall, placed at the
        // bottom of the anchor's window.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        popupWindow = new PopupWindow(inflate, width, height / 2, true);
        popupWindow.setOutsideTouchable(false);
        // This overrides the focusable true passed to the constructor, and outside taps are
        // ignored, so only a row tap or the cancel view closes the popup.
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);//显示窗口位置
    }

    private void setTVAdd(int type) {
        // Codes 11–13 and 21–23 map pairwise to the same three header texts by their last digit;
        // any other code leaves the header blank.
        switch (type) {
            case 11:
                tvAdd.setText("选择省份");
                break;
            case 12:
                tvAdd.setText("选择市");
                break;
            case 13:
                tvAdd.setText("选择区");
                break;
            case 21:
                tvAdd.setText("选择省份");
                break;
            case 22:
                tvAdd.setText("选择市");
                break;
            case 23:
                tvAdd.setText("选择区");
                break;
            default:
                tvAdd.setText("");
        }
    }


    /**
     * Alpha is restored only inside the null check, after the popup has been dismissed.
     */
    public void disDialog() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            attributes.alpha = 1f;
            ((Activity) mContext).getWindow().setAttributes(attributes);
        }
    }


    /**
     * Inner, non-static class, so each instance needs an enclosing dialog; the cancel path posts
     * one with type 1 so subscribers can tell it apart.
     */
    public class PostBean {
        public PostBean(int type) {
            this.type = type;
        }

        public int type;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // data is the caller's list reference, so setType changes the element in that list and the
        // caller sees the type on the entry afterwards.
        AddBean.DataBean dataBean = data.get(position);
        dataBean.setType(type);
        EventBus.getDefault().post(dataBean);
        disDialog();
    }

    @Override
    public void onClick(View v) {
        disDialog();
        // Posted after disDialog has already restored the window alpha.
        EventBus.getDefault().post(new PostBean(1));
    }
}
