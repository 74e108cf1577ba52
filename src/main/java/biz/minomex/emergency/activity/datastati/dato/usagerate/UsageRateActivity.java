/*
 * Shows the usage figures of emergency stations in a vertical list, topped by a header that holds
 * their summed total. On setup the activity hands itself to the presenter, which fetches the data
 * and calls back countSite. countSite builds the header, attaches a UsageRateAdapter over the list
 * and writes the sum into the header.
 */
package biz.minomex.emergency.activity.datastati.dato.usagerate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

/**
 * Description: 站体使用率
 */
public class UsageRateActivity extends MVPBaseActivity<UsageRateContract.View, UsageRatePresenter>
        implements UsageRateContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_unlock)
    RecyclerView rView;

    private View inflate;
    /**
     * Running total of the parsed describe values that is written into the header; it starts at
     * zero.
     */
    private int number=0;

    @Override
    protected void initActivityView() {

        // Passes this view to the presenter, which stores it and starts the request at once, so
        // callbacks can arrive from here on.
        getPresenter().UsageRatePresenter(this);

        LinearLayoutManager manager = new  LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rView.setLayoutManager(manager);

    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("应急站使用率");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_usage_rate;
    }

    @Override
    public void countSite(List<UsageRateBean.DataBean> data) {

        inflate = LayoutInflater.from(this).inflate(R.layout.item_layout_head_uasgerate, null);
        TextView inflate_tvusage= inflate.findViewById(R.id.tv_usage_rate);

        UsageRateAdapter uasgeRateAdapter = new UsageRateAdapter(this, data);

        uasgeRateAdapter.setHeaderView(inflate);
        rView.setAdapter(uasgeRateAdapter);
        

        for (UsageRateBean.DataBean datum:data){
            // Each describe must be a whole-number string, or Integer.valueOf throws
            // NumberFormatException; for example, describes "3" and "5" give a header total of 8.
            Integer aDouble = Integer.valueOf(datum.getDescribe());

            number=number+aDouble;

        }
        inflate_tvusage.setText(String.valueOf(number));
    }

    @OnClick(R.id.img_back)
    public void backOnClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }

    }

}
