/*
 * Screen that lists a user's points records of one type. initActivityView reads "name" and "type"
 * from the intent, sets up a vertical list and asks the presenter for records of that type. The
 * presenter answers through userJifen with the rows and through userSum with the total.
 * initActivityOperate fills the tip_point format string with name for the title.
 */
package biz.minomex.emergency.activity.pointmanage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class PointManageActivity extends MVPBaseActivity<PointManageContract.View, PointManagePresenter> implements PointManageContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_point_num)
    TextView tvPointNum;
    @BindView(R.id.rv_unlock)
    RecyclerView rView;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    /**
     * 0 when the extra is missing. It is sent to the server and passed to the adapter, where 3
     * switches rows to show amounts.
     */
    private int type;
    private String name;
    /**
     * Starts at 0 and is increased by each row's jifen on every non-empty result, so repeated
     * loads add up.
     */
    private int jiFen = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_point_manage;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras; here only name and type are
        // updated.
        setIntent(intent);
        name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 0);
        Log.d("PointManageActivity", "name:" + name);
        Log.d("PointManageActivity", "type:" + type);
    }

    @Override
    protected void initActivityView() {
        // Must come before userJifen(type) below, because the presenter's mView is set only by
        // this call.
        getPresenter().PointManagePresenter(this);
        name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 0);
        Log.d("PointManageActivity", "name:" + name);
        Log.d("PointManageActivity", "type:" + type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rView.setLayoutManager(linearLayoutManager);
        getPresenter().userJifen(type);
    }

    @Override
    protected void initActivityOperate() {
        String str = String.format(getResources().getString(R.string.tip_point), name);
        tvTitle.setText(str);
    }

    @OnClick(R.id.img_back)
    public void backOnClick(View view) {
        finish();
    }

    @Override
    public void userSum(double sum) {
        // The sum goes inside an orange font tag that Html.fromHtml parses; as a double it prints
        // with a decimal, for example 12.0.
        String html = name + "总积分：" +
                "<font color='#F46C39'>" + sum + "</font>" + "分";
        tvPointNum.setText(Html.fromHtml(html));
    }

    @Override
    public void userJifen(List<PointManageBean.DataBean.ListBean> mBeans) {
        // An empty list shows the ll_none placeholder with name in its text and hides the
        // RecyclerView.
        if ((mBeans.size()) == 0) {
            llNone.setVisibility(View.VISIBLE);
            tvNone.setText("您暂无任何" + name + "积分~~");
            rView.setVisibility(View.GONE);
        } else {
            for (PointManageBean.DataBean.ListBean data : mBeans) {
                jiFen += data.getJifen();
            }
            //填充列表数据
            PointManageAdapter pointManageAdapter = new PointManageAdapter(this, mBeans, type);
            rView.setAdapter(pointManageAdapter);
        }
    }
}
