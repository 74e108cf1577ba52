/*
 * Shows the comprehensive emergency station's equipment as a two-column grid with a full-width
 * header and footer. initActivityView hands this activity to the presenter and then asks for the
 * goods list, and the presenter calls equipMent back with the parsed items. The header and footer
 * views built in initActivityOperate must exist before that callback, because equipMent attaches
 * them to the adapter.
 */
package biz.minomex.emergency.activity.integemergsta;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.integemergsta.adapter.IntegEmergStaAdapter;
import biz.minomex.emergency.activity.integemergsta.model.ItemInventoryBean;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.util.LogUtil;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IntegEmergStaActivity extends MVPBaseActivity<IntegEmergStaContract.View, IntegEmergStaPresenter> implements IntegEmergStaContract.View {
    private List<ItemInventoryBean.DataBean> mBeans = new ArrayList<>();
    @BindView(R.id.rv_integ_sta)
    RecyclerView rView;
    private View footView;
    private View headerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initActivityView() {
        // Must come before equipMent(), because the presenter reports back only through the view
        // stored here.
        getPresenter().IntegEmergStaPresenter(IntegEmergStaActivity.this);
        //获取物品详情
        getPresenter().equipMent();

    }

    @OnClick({R.id.img_back})
    public void getClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("综合应急站");
        // Inflated without a parent; the adapter shows it as row 0 of the grid.
        headerView = LayoutInflater.from(IntegEmergStaActivity.this).inflate(R.layout.layout_integ_emerg_sta, null);
        TextView tvContext = headerView.findViewById(R.id.tv_context);
        tvContext.setText(Html.fromHtml("每个站体均配备<font color='#F46C39'>AED（自动体外除颤仪）</font>和<font color='#F46C39'>15种应急装备器 材</font>，覆盖医疗急救、消防救援、逃生救援、破拆工具、现场救援组织等，为就近救援提供综合性、专业化救援器材。"));

        footView = LayoutInflater.from(IntegEmergStaActivity.this).inflate(R.layout.layout_foot, null);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_integ_emerg_sta;
    }

    @Override
    public void equipMent(List<ItemInventoryBean.DataBean> bean) {
        LogUtil.d("IntegEmergStaActivity", Arrays.toString(bean.toArray()));
        //移除供应商为null和空字符串的物品
        for (ItemInventoryBean.DataBean dataBean : bean) {
            // The literal text "null" counts as missing, just like a null or empty id. The items
            // that are kept go into mBeans, and the adapter below reads that same list.
            if (TextUtils.isEmpty(dataBean.getSupplierId()) || dataBean.getSupplierId().equals(
                    "null")) {

            } else
                mBeans.add(dataBean);
        }
        // With n kept items the adapter has n + 2 rows, and the lookup gives positions 0 and n + 1
        // both columns. For example, with 3 items rows 0 and 4 span 2, while rows 1 to 3 fill the
        // grid two per line.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LogUtil.d("IntegEmergStaActivity", "position:" + position);
                //判断是不是头部和尾部
                return (position == 0 || position == mBeans.size() + 1) ? 2 : 1;
            }
        });
        rView.setLayoutManager(layoutManager);
        IntegEmergStaAdapter adapter = new IntegEmergStaAdapter(IntegEmergStaActivity
                .this, mBeans);
        // Header and footer are set before setAdapter, so the first layout already includes them.
        adapter.setHeaderView(headerView);
        adapter.setFootView(footView);
        rView.setAdapter(adapter);
    }
}
