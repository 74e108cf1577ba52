/*
 * Shows the paged unlock records for the item whose id arrives as the "id" intent extra, grouped
 * under one header per day. The presenter fetches a page by number and calls back showList, which
 * merges that page into mRows, rebuilds the flat header-and-record list mBeans and refreshes the
 * adapter that shares it. Pull-to-refresh restarts at page 0, while load-more advances the page
 * only while the last page came back full (20 items).
 */
package biz.minomex.emergency.activity.unlockrecord;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


public class UnlockRecordActivity extends MVPBaseActivity<UnlockRecordContract.View, UnlockRecordPresenter> implements UnlockRecordContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sp_unlock)
    SpringView mSpringView;
    @BindView(R.id.rv_unlock)
    RecyclerView rView;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    private String id;
    /**
     * Day-level format used for the header items; the adapter formats the time of day separately.
     */
    private SimpleDateFormat df;
    /**
     * Zero-based page index; multiplied by the page size of 20 it also marks where showList cuts
     * mRows.
     */
    private int number = 0;
    /**
     * Display list of headers and records; the adapter holds this same list object, so it is
     * cleared and refilled, never replaced.
     */
    private List<UnlockBean.DataBean.ListBean> mBeans = new ArrayList<>();
    /**
     * Raw records gathered across every page loaded so far.
     */
    private List<UnlockBean.DataBean.ListBean> mRows = new ArrayList<>();
    /**
     * True while more pages may exist; a short page sets it false so load-more fetches the same
     * page again instead of moving on.
     */
    private boolean isfoRefresh = true;
    private UnlockRecordAdapter mAdapter;


    @Override
    protected void initActivityView() {
        // Must run before lockInfo, because the presenter calls showLoading on the view stored
        // here.
        getPresenter().UnlockRecordPresenter(this);
        id = getIntent().getStringExtra("id");
        df = new SimpleDateFormat("yyyy-MM-dd");
        getPresenter().lockInfo(id, number);
        initSpringView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_unlock_record;
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("开锁记录");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void showList(List<UnlockBean.DataBean.ListBean> list) {
        // The records keep pages 0 to number-1 and put the page received after them.
        mRows.subList(Math.min(number * 20, mRows.size()), mRows.size()).clear();
        // Example: with number 2 and 45 records held, records 40 to 44 are dropped and the new
        // page is appended, so fetching a page again replaces it rather than duplicating it; with
        // number 0 everything is dropped.
        mRows.addAll(list);
        mBeans.clear();
        if (mRows.size() == 0) {
            mSpringView.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
            tvNone.setText("该站体暂无任何开锁记录~~");
            return;
        }
        // Insert a date header item before the first record of each day
        for (UnlockBean.DataBean.ListBean bean : mRows) {
            String createTime = bean.getCreateTime();
            // createTime is read as epoch milliseconds in string form; a value that is not numeric
            // makes Long.valueOf throw.
            String date = df.format(new Date(Long.valueOf(createTime)));
            UnlockBean.DataBean.ListBean bean1 = new UnlockBean.DataBean.ListBean();
            bean1.setData(date);
            // The check goes through ListBean's equals and scans the whole display list once for
            // each record.
            boolean contains = mBeans.contains(bean1);
            Log.d("UnlockRecordActivity", "contains:" + contains);
            if (!contains) {
                mBeans.add(bean1);
            }
            mBeans.add(bean);
        }
        // Created once; later pages only notify, since the adapter already sees the mutated
        // mBeans.
        if (mAdapter == null) {
            mAdapter = new UnlockRecordAdapter(this, mBeans);
            rView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // A page with fewer than 20 items counts as the last one, e.g. a page of 13 stops further
        // paging until a refresh.
        if (list.size() < 20) {
            isfoRefresh = false;
            Toast.makeText(this, "全部加载完成", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.img_back)
    public void onClickBack(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    private void initSpringView() {
        mSpringView.setEnable(true);
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        mSpringView.setListener(mOnFreshListener);

    }

    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {

            if (mSpringView != null) {
                // The header or footer animation is closed at once, before the request has
                // returned.
                mSpringView.onFinishFreshAndLoad();
            }
            number = 0;
            isfoRefresh = true;
            getPresenter().lockInfo(id, number);
        }

        @Override
        public void onLoadmore() {
            if (mSpringView != null) {
                mSpringView.onFinishFreshAndLoad();
            }
            // When the last page was short, number stays put, so the same page is requested and
            // then replaced by the cut in showList.
            if (isfoRefresh) {
                number++;
            }
            getPresenter().lockInfo(id, number);
        }
    };
}
