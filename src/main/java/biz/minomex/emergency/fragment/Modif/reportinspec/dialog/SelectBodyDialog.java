/*
 * Builds a dialog anchored to the bottom of the screen and shows it straight away, with a
 * one-column list of aid station beans. Picking an entry dismisses the dialog and posts the chosen
 * bean on the default EventBus, so subscribers to that type receive it. The constructor shows the
 * dialog while the list is still empty, so showListData must be called afterwards to fill it. Each
 * call to showListData installs a new adapter. Besides picking an entry, the cancel image is the
 * only way to close the dialog, because back press and outside touches are disabled.
 */
package biz.minomex.emergency.fragment.Modif.reportinspec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.main.model.AidStationBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectBodyDialog implements View.OnClickListener,SelectBodyAdapter.DataListener {

    private Context mContext;
    private Dialog dialog;
    private RecyclerView rView;

    public SelectBodyDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        dialog = new Dialog(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_select_body,null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Window gravity, animation and full-width layout are applied after setContentView, on the
        // dialog's own window.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        showDialog(dialog);
        dialog.findViewById(R.id.img_body_cancle).setOnClickListener(this);

        rView = (RecyclerView) dialog.findViewById(R.id.rv_select_body);
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(mContext,1);
        rView.setLayoutManager(manager);
    }

    public void showListData(List<AidStationBean.DataBean> data){
        SelectBodyAdapter adapter = new SelectBodyAdapter(mContext,data);
        adapter.setListener(this);
        rView.setAdapter(adapter);
    }

    private void showDialog(Dialog dialog) {
        dialog.show();
        // Not cancelable means the back key cannot dismiss the dialog, so the cancel image handler
        // or a selection is needed to close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.img_body_cancle:
                dialog.dismiss();
                break;

            default:break;
        }

    }

    @Override
    public void dataListener(AidStationBean.DataBean dataBean) {
        // The dialog is closed before the bean is posted, so subscribers run after it has been
        // dismissed.
        dialog.dismiss();
        EventBus.getDefault().post(dataBean);
    }


}
