/*
 * Lists inspection records and opens the plan screen for a record the user taps. initActivityView
 * registers with the default EventBus and asks the presenter to load data, passing this activity
 * as the view. The presenter later calls showData, which either shows an empty message or installs
 * an InspectionAdapter. A tap in the adapter posts the record on EventBus, and mainEvent receives
 * it on the main thread and forwards it in an Intent extra. onDestroy unregisters, so no events
 * arrive after the screen is gone.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspection;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap.InspectionMapActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.inspectionplan.InspectionPlanActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectionActivity extends MVPBaseActivity<InspectionContract.View, InspectionPresenter> implements InspectionContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_myaccount)
    TextView tvAccount;
    @BindView(R.id.rview)
    RecyclerView rView;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_inspection;
    }

    @Override
    protected void initActivityView() {
        // Registering before the load starts puts the subscriber in place before any adapter row
        // exists that could post an event.
        EventBus.getDefault().register(this);
        // InspectionPresenter here is an ordinary void method, not a constructor; it stores this
        // activity as the view and sends the list request.
        getPresenter().InspectionPresenter(this, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rView.setLayoutManager(linearLayoutManager);


    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("巡检");
        tvAccount.setText("提起巡检");
        // tv_myaccount keeps the visibility set in the layout unless codeType is "2" or "5", in
        // which case it is made visible; other values match no case and change nothing.
        String codeType = Tool.getValue(this, "codeType");
        switch (codeType) {
            case "2":
            case "5":
                tvAccount.setVisibility(View.VISIBLE);
                break;

        }

    }

    @OnClick({R.id.img_back, R.id.tv_myaccount})
    public void backOnClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            //我的地图
            case R.id.tv_myaccount:
                startActivity(new Intent(this, InspectionMapActivity.class));
                break;

        }
    }


    @Override
    public void showData(List<InspectionBean.DataBean> dataBeans) {
        // Items are copied into a new ArrayList, so the adapter holds its own list, separate from
        // the one the presenter passed in.
        List<InspectionBean.DataBean> dataBeanList = new ArrayList<>();
        for (InspectionBean.DataBean d : dataBeans) {
            dataBeanList.add(d);
        }
        // An empty result shows the empty-state layout and returns before any adapter is set, so
        // rView keeps whatever adapter it already had.
        if (dataBeanList.size() == 0) {
            llNone.setVisibility(View.VISIBLE);
            tvNone.setText("您暂无任何巡检信息~~");
            return;
        }
        InspectionAdapter inspectionAdapter = new InspectionAdapter(this, dataBeanList);
        rView.setAdapter(inspectionAdapter);

    }

    /**
     * Runs on the main thread because it starts an activity. The record travels as the extra
     * "eventBean", so putExtra only accepts it if DataBean is Serializable or Parcelable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(InspectionBean.DataBean dataBean) {
        Log.d("InspectionActivity", dataBean.toString());
        Intent intent = new Intent(InspectionActivity.this, InspectionPlanActivity.class);
        intent.putExtra("eventBean", dataBean);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initActivityView; without it EventBus would keep a reference
        // to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
