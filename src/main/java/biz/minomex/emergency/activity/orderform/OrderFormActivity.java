/*
 * Lists the current user's orders and opens the detail screen for a tapped order. Setting the
 * presenter's view starts the list request. Until showData arrives, an empty-state prompt is
 * shown. A tapped row is posted on EventBus by OrderFormAdapter. mainEvent receives that order and
 * starts OrderDetailActivity with it. The activity is subscribed between initActivityView and
 * onDestroy.
 */
package biz.minomex.emergency.activity.orderform;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.emerglearn.EmergLearnActivity;
import biz.minomex.emergency.activity.orderdetail.OrderDetailActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFormActivity extends MVPBaseActivity<OrderFormContract.View, OrderFormPresenter> implements OrderFormContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_mall_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_order_context)
    TextView tvContent;
    @BindView(R.id.rv_order)
    RecyclerView rView;


    @Override
    protected void initActivityView() {
        // Registration is what lets mainEvent receive the DataBean that adapter rows post; without
        // it, tapping a row opens nothing.
        EventBus.getDefault().register(this);
        // Besides storing the view, this immediately sends the order-list request.
        getPresenter().OrderFormPresenter(OrderFormActivity.this);
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("订单");
        // The empty-state prompt is shown until showData reports a non-empty list.
        llOrder.setVisibility(View.VISIBLE);
        rView.setVisibility(View.GONE);
        tvContent.setText("暂无订单，去了解下应急知识吧");
        // A span count of 1 gives a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rView.setLayoutManager(layoutManager);
    }

    /**
     * The back and "understand" buttons share this handler, which branches on the clicked view's
     * id.
     */
    @OnClick({R.id.img_back, R.id.btn_order_understand})
    public void backOnclick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_order_understand:
                Intent intent = new Intent(this, EmergLearnActivity.class);
                intent.putExtra("isStudy", true);
                startActivity(intent);
                break;

        }

    }

    /**
     * MAIN delivery runs the handler on the UI thread whatever thread posted the event, so
     * startActivity is called from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(OrderFormBean.DataBean bean) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // Sent under "event", the key OrderDetailActivity reads with getParcelableExtra.
        intent.putExtra("event", bean);
        startActivity(intent);


    }

    @Override
    public void showData(List<OrderFormBean.DataBean> data) {
        // An empty list keeps the placeholder. Otherwise a new adapter replaces any earlier one on
        // each call.
        if (data.size() == 0) {
            rView.setVisibility(View.GONE);
            llOrder.setVisibility(View.VISIBLE);
        } else {
            rView.setVisibility(View.VISIBLE);
            llOrder.setVisibility(View.GONE);
            OrderFormAdapter adapter = new OrderFormAdapter(this, data);
            rView.setAdapter(adapter);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
