/*
 * Shows emergency response records in pages of 20, with pull-to-refresh and load-more. The
 * presenter receives this view first, then initActivityOperate requests page 0. Each countUser
 * callback rebuilds a flat list that interleaves date rows with records, and the adapter shares
 * that list. The page number and the more-pages flag live here and are changed by the refresh
 * listener.
 */
package biz.minomex.emergency.activity.datastati.dato.responsetime;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/**
 * 紧急救助应答时间
 */
public class ResponseTimeActivity extends MVPBaseActivity<ResponseTimeContract.View, ResponseTimePresenter> implements ResponseTimeContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_unlock)
    RecyclerView rView;

    @BindView(R.id.sp_unlock)
    SpringView mSpringView;

    /**
     * List handed to the adapter; it is rebuilt in place, so the adapter sees the changes after
     * notifyDataSetChanged.
     */
    private List<ResponseTimeBean.DataBean> mBeans = new ArrayList<>();
    /**
     * Zero-based page index sent with each request.
     */
    private int number = 0;
    private boolean isfoRefresh = true;//是否还可加载下一页

    @Override
    protected void initActivityView() {
        // Registers this view before any request; the first request is made later, in
        // initActivityOperate.
        getPresenter().ResponseTimePresenter(this);
        // Must be set before countUser runs, since it formats every record's date.
        df = new SimpleDateFormat("yyyy-MM-dd");
        initSpringView();
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("紧急救助应答时间");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rView.setLayoutManager(manager);

        getPresenter().countUser(number);
    }

    @OnClick(R.id.img_back)
    public void backOnClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }

    }

    private SimpleDateFormat df;
    /**
     * Raw records of all loaded pages, 20 per page.
     */
    private List<ResponseTimeBean.DataBean> mRows = new ArrayList<>();

    @Override
    public void countUser(List<ResponseTimeBean.DataBean> dataBeans) {

        // Drops rows from the requested page onward before appending its data, so reloading a page
        // replaces it. For example, with number 2 and 50 rows the first 40 stay and the new page
        // follows; number 0 clears everything.
        mRows.subList(Math.min(number * 20, mRows.size()), mRows.size()).clear();//保留已加载的页
        mRows.addAll(dataBeans);
        mBeans.clear();

        for (ResponseTimeBean.DataBean dataBean : mRows) {

            String time = dataBean.getCreationTime();
            // creationTime holds epoch milliseconds as a string; a non-numeric value throws
            // NumberFormatException.
            String format = df.format(new Date(Long.valueOf(time)));
            // A date row is a record with only the data field set, holding the formatted day.
            ResponseTimeBean.DataBean beanTime = new ResponseTimeBean.DataBean();
            beanTime.setData(format);

            // The date row is added only when no entry equal to it under DataBean.equals is
            // present yet.
            if (!mBeans.contains(beanTime)) {
                mBeans.add(beanTime);
            }

            mBeans.add(dataBean);

        }

        // The adapter is created once and keeps a reference to mBeans, so later calls only notify
        // it.
        if (rView.getAdapter() == null) {
            ResponseTimeAdapter aptr = new ResponseTimeAdapter(this, mBeans);
            rView.setAdapter(aptr);
        } else {
            rView.getAdapter().notifyDataSetChanged();
        }

        // A page shorter than 20 rows means no further pages; for example, a page of 12 rows stops
        // load-more.
        if (dataBeans.size() < 20) {
            isfoRefresh = false;
            Toast.makeText(ResponseTimeActivity.this, "全部加载完成", Toast.LENGTH_SHORT).show();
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
                // Ends the spinner at once instead of waiting for the response.
                mSpringView.onFinishFreshAndLoad();
            }

            number = 0;
            isfoRefresh = true;
            getPresenter().countUser(number);
        }

        @Override
        public void onLoadmore() {

            if (mSpringView != null) {
                mSpringView.onFinishFreshAndLoad();
            }

            // When no more pages remain, the same last page is requested again instead of the next
            // one.
            if (isfoRefresh) {
                number++;
            }

            getPresenter().countUser(number);

        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_response_time;
    }
}
