/*
 * Shows a checklist of hazard items for one safety category and passes the number of ticked items
 * to the results screen. The category arrives as the parcelable extra "event". initActivityView
 * connects the presenter to this view and asks it for the category's items by code. The presenter
 * later calls showDicts, which builds the adapter. On submit, the ticked items are counted and the
 * name, nick and count are sent to TroubResultsActivity.
 */
package biz.minomex.emergency.activity.riskinve;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.fragment.Modif.safety.SafetyBean;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 安全隐患排查界面
 */
public class RiskInveActivity extends MVPBaseActivity<RiskInveContract.View, RiskInvePresenter> implements RiskInveContract.View {
    @BindView(R.id.rv_risk)
    RecyclerView rvView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_risk_name)
    TextView tvName;
    /**
     * Stays null until showDicts runs, which is why submit checks it before reading selections.
     */
    private RiskInveAdapter adapter;
    private SafetyBean.DataBean bean;

    @Override
    protected void initActivityView() {
        // Must come before dicts, because the presenter sends its loading and result calls to the
        // view stored here.
        getPresenter().RiskInvePresenter(this);
        // Callers must supply the "event" extra, because bean is read straight away by the next
        // lines and by initActivityOperate.
        bean = (SafetyBean.DataBean) getIntent().getParcelableExtra("event");
        getPresenter().dicts(bean.getCode());
        Log.d("RiskInveActivity", bean.toString());
    }

    @Override
    public void showDicts(List<SafetyBean.DataBean> beans) {
        Log.d("RiskInveActivity", Arrays.toString(beans.toArray()));
        // A new adapter is built for each response, so any earlier ticks are dropped.
        adapter = new RiskInveAdapter(this, beans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvView.setLayoutManager(layoutManager);
        rvView.setAdapter(adapter);
    }

    @Override
    protected void initActivityOperate() {
        tvName.setText(bean.getName());
        tvTitle.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_risk_inve;
    }

    @OnClick({R.id.btn_risk_submit, R.id.img_back})
    public void onClickBank(View view) {
        switch (view.getId()) {
            case R.id.btn_risk_submit:
                // Until the item list has arrived there is nothing to count, so submit does
                // nothing.
                if (adapter == null) {
                    break;
                }
                ArrayList<SafetyBean.DataBean> list = adapter.getSelectedItem();
                Log.d("RiskInveActivity", "已选中数据："+Arrays.toString(list.toArray()));
                Intent intent = new Intent(this, TroubResultsActivity.class);
                intent.putExtra("name",bean.getName());
                intent.putExtra("nick",bean.getNick());
                // The count of ticked items, for example 2 when positions 1 and 3 of four are
                // ticked; the results screen reads it with a default of 0.
                intent.putExtra("numBer",list.size());
                startActivity(intent);
                // Closing here means going back from the results screen does not return to this
                // checklist.
                finish();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
