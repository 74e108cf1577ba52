/*
 * Lists the user's mall orders. initActivityView hands this view to OrderPresenter, whose setup
 * method starts the request. The presenter later calls mallOrder with the rows or calls showEmpty;
 * an empty result shows the empty-state layout, otherwise a one-column RecyclerView is filled
 * through OrderAdapter. A tap on a row's button arrives here as an OrderBean.DataBean event and
 * opens PurchaseActivity with that order's number.
 */
package biz.minomex.emergency.activity.order;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.purchase.PurchaseActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends MVPBaseActivity<OrderContract.View, OrderPresenter> implements OrderContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Empty-state layout, shown when no orders come back.
     */
    @BindView(R.id.rl_mall_order)
    LinearLayout rlOrder;
    @BindView(R.id.rv_order)
    RecyclerView rView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initActivityView() {
        tvTitle.setText("我的订单");
        // This call also starts the order request, so the loading indicator appears during view
        // setup.
        getPresenter().OrderPresenter(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initActivityOperate() {

    }

    @OnClick({R.id.img_back, R.id.btn_order_understand})
    public void getBack(View view) {
        switch (view.getId()) {
            case R.id.btn_order_understand:
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void mallOrder(List<OrderBean.DataBean> mData) {
        // An empty list shows the empty state and skips building an adapter.
        if (mData.size() == 0) {
            rlOrder.setVisibility(View.VISIBLE);
            return;
        }
        rlOrder.setVisibility(View.GONE);
        // A grid with a span of 1 lays the rows out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        rView.setLayoutManager(manager);
        // A new adapter is built on every call, so each result fully replaces the previous list.
        OrderAdapter adapter = new OrderAdapter(this, mData);
        rView.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        rlOrder.setVisibility(View.VISIBLE);
    }

    /**
     * ASYNC delivers the event on a background thread; the handler only starts an activity. While
     * registered, this screen reacts to any OrderBean.DataBean posted on the default bus.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void DataBeanEvent(OrderBean.DataBean dataBean) {
        Intent intent = new Intent(this, PurchaseActivity.class);
        // The order number is passed under the key "id".
        intent.putExtra("id", dataBean.getNo());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
