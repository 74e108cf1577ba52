/*
 * Shows the signed-in user's work orders and lets the user filter them by status. onStart clears
 * the lists and asks WorkOrderPresenter to fetch. The reply comes back through wosWo, which sorts
 * the orders into one full list and three status lists, then builds a WorkOrderAdapter over the
 * full list. The filter buttons swap which list the adapter shows. Each swap makes the adapter
 * post a WorkOrderEvent on EventBus, which MainOnClick(WorkOrderEvent) uses to show or hide the
 * empty-state panel. A tapped row posts its DataBean on EventBus, and MainOnClick(DataBean) opens
 * the detail screen for it. Both subscribers work only between initActivityView and onDestroy.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.workorder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.ordersystem.osystem.wkorderdetail.WkOrderDetailActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkOrderActivity extends MVPBaseActivity<WorkOrderContract.View, WorkOrderPresenter> implements WorkOrderContract.View{

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_tv_all)
    TextView btnAll;
    @BindView(R.id.btn_work_ybj)
    TextView btnYBJ;
    @BindView(R.id.btn_work_db)
    TextView btnDB;
    @BindView(R.id.btn_work_yjx)
    TextView btnYJX;

    @BindView(R.id.ll_all)
    LinearLayout llAll;

    /**
     * isfoVisi records whether the llAll panel is open. The other three flags record which filter
     * is active; setVisiWork always writes all three, so at most one is true.
     */
    private boolean isfoVisi = false;
    private boolean isfoYBJ = false;
    private boolean isfoDB = false;
    private boolean isfoYJX = false;

    @BindView(R.id.rv_work_order)
    RecyclerView rView;

    @BindView(R.id.ll_none)
    LinearLayout llNone;

    @BindView(R.id.tv_none)
    TextView tvNone;

    private WorkOrderAdapter adapter;

    /**
     * dataBeans holds every order with status "5", "3" or "4", and the next three lists hold only
     * the "5", "3" and "4" orders. The adapter keeps a reference to whichever list it currently
     * shows, not a copy.
     */
    private List<WorkOrderBean.DataBean> dataBeans = new ArrayList<>();
    private List<WorkOrderBean.DataBean> data1Beans = new ArrayList<>();
    private List<WorkOrderBean.DataBean> data2Beans = new ArrayList<>();
    private List<WorkOrderBean.DataBean> data3Beans = new ArrayList<>();


    @Override
    protected void initActivityView() {
        // Registering here and unregistering in onDestroy is what lets the two @Subscribe handlers
        // receive events only while the activity exists.
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rView.setLayoutManager(manager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // wosWo appends to these lists, so without clearing them, every return to the screen would
        // duplicate each order. The adapter shares one of these lists, so the notify shows an
        // empty list until the reply arrives.
        dataBeans.clear();
        data1Beans.clear();
        data2Beans.clear();
        data3Beans.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        // The request is asynchronous; the result arrives later through wosWo.
        getPresenter().WorkOrderPresenter(this,this);
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("工单");
    }

    @OnClick({R.id.img_back, R.id.btn_tv_all, R.id.btn_work_ybj, R.id.btn_work_db, R.id.btn_work_yjx})
    public void backOnClick(View view) {
        Drawable drawable;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_tv_all:
                // This button only opens or closes the llAll panel and flips its arrow icon;
                // getDrawable also stores the new open state.
                if (isfoVisi) {
                    drawable = getDrawable(false, View.GONE, R.mipmap.icon_down);
                } else {
                    drawable = getDrawable(true, View.VISIBLE, R.mipmap.icon_up);
                }
                btnAll.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                break;
            case R.id.btn_work_ybj:
                // no list loaded yet
                if (adapter == null) break;
                // Tapping the active filter again returns to the full list. Tapping an inactive
                // one makes it the only active filter. For example, with YBJ active, tapping DB
                // calls setVisiWork(false,true,false,...) and shows data2Beans.
                if (isfoYBJ) {
                    isfoYBJ = false;
                    setOnClickFalse(btnYBJ);
                    adapter.refreshList(dataBeans);
                } else {
                    setVisiWork(true,false,false,btnYBJ,btnDB,btnYJX);
                    adapter.refreshList(data1Beans);
                }
                break;
            case R.id.btn_work_db:
                if (adapter == null) break;
                if (isfoDB) {
                    isfoDB = false;
                    setOnClickFalse(btnDB);
                    adapter.refreshList(dataBeans);
                } else {
                    setVisiWork(false,true,false,btnDB,btnYBJ,btnYJX);
                    adapter.refreshList(data2Beans);
                }
                break;
            case R.id.btn_work_yjx:
                if (adapter == null) break;
                if (isfoYJX) {
                    isfoYJX = false;
                    setOnClickFalse(btnYJX);
                    adapter.refreshList(dataBeans);
                } else {
                    setVisiWork(false,false,true,btnYJX,btnDB,btnYBJ);
                    adapter.refreshList(data3Beans);
                }
                break;

        }
    }

    /**
     * This has side effects: it sets isfoVisi and the panel visibility before loading the icon.
     */
    private Drawable getDrawable(boolean visible, int v, int drawableId) {
        Drawable drawable;
        isfoVisi = visible;
        llAll.setVisibility(v);
        drawable = getResources().getDrawable(drawableId);
        return drawable;
    }

    /**
     * The flags are set by position (ybj, db, yjx) whatever order the TextViews are passed in. tv1
     * gets the highlighted style and the other two get the grey style.
     */
    private void setVisiWork(boolean ybj,boolean db,boolean yjx, TextView tv1,TextView tv2,TextView tv3) {
        isfoYBJ = ybj;
        isfoDB = db;
        isfoYJX = yjx;
        setOnClickTrue(tv1);
        setOnClickFalse(tv2);
        setOnClickFalse(tv3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick(WorkOrderEvent event) {
        if (event.size > 0) {
            llNone.setVisibility(View.GONE);
        } else {
            llNone.setVisibility(View.VISIBLE);
            tvNone.setText("您暂无任何工单信息~~");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick(WorkOrderBean.DataBean data) {

        Intent intent = new Intent(WorkOrderActivity.this, WkOrderDetailActivity.class);
        intent.putExtra("id",data.getId());
        startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_work_order;
    }

    @Override
    public void wosWo(List<WorkOrderBean.DataBean> beans) {
        // An empty reply shows the panel and leaves any existing adapter in place, which onStart
        // has already emptied.
        if (beans.size() != 0){
            for (WorkOrderBean.DataBean bean : beans){
                // An order with status "5", "3" or "4" goes into dataBeans and exactly one status
                // list; for example, "4" goes into dataBeans and data3Beans. Any other status is
                // left out of all four lists.
                if (bean.getStatus().equals("5") || bean.getStatus().equals("3") || bean.getStatus().equals("4")){
                    dataBeans.add(bean);
                }

                if (bean.getStatus().equals("5")){//已办结
                    data1Beans.add(bean);
                }

                if (bean.getStatus().equals("3")){//待办
                    data2Beans.add(bean);
                }

                if (bean.getStatus().equals("4")){//已检修
                    data3Beans.add(bean);
                }

            }

            // A new adapter over dataBeans shows the full list, so the filter flags and button
            // styles are reset to match it.
            isfoYBJ = false;
            isfoDB = false;
            isfoYJX = false;
            setOnClickFalse(btnYBJ);
            setOnClickFalse(btnDB);
            setOnClickFalse(btnYJX);
            llNone.setVisibility(View.GONE);
            adapter = new WorkOrderAdapter(this,dataBeans);
            rView.setAdapter(adapter);

        }else {
            llNone.setVisibility(View.VISIBLE);
            tvNone.setText("您暂无任何工单信息~~");
        }
    }

    public void setOnClickFalse(TextView view){
        setOnClick(view, R.drawable.btn_back_bg_select_07_pressed, R.color.c_gray_6);
    }

    public void setOnClickTrue(TextView view){
        setOnClick(view, R.drawable.shape_login_btn_orange_bg_lf_12, R.color.c_orange_4);
    }

    /**
     * setOnClickTrue gives the orange active style and setOnClickFalse the grey inactive style;
     * both go through here.
     */
    public void setOnClick(TextView view, int drawable, int color) {
        view.setBackground(getResources().getDrawable(drawable));
        view.setTextColor(getResources().getColor(color));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
