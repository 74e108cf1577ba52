/*
 * Shows one type of service post as a paged list with pull-to-refresh and load-more. The type
 * comes from the fragment arguments. The presenter is given this view and asked for page 0, and
 * each result arrives in showData, which replaces the tail of mBeans from the current page onward
 * and refreshes the adapter. number holds the page last requested, and isfoRefresh stops it
 * advancing once a short page arrives. Row taps come back over EventBus to postOnclick, which
 * opens the detail screen with the tapped bean.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.servicepost;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.emergcomm.Comm.spostdetail.SPostDetailActivity;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;

import butterknife.BindView;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServicePostFragment extends MVPBaseFragment<ServicePostContract.View, ServicePostPresenter> implements ServicePostContract.View {

    private static final String TAG = "ServicePostFragment";

    @BindView(R.id.sp_unlock)
    SpringView mSpringView;
    @BindView(R.id.rv_unlock)
    RecyclerView rView;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.tv_none)
    TextView tvNone;

    private int type;

    private int number=0;

    @Override
    public int getLayout() {
        return R.layout.fragment_service_post;
    }

    @Override
    protected void initFragmentOperate() {
        EventBus.getDefault().register(this);

        type = getArguments().getInt("type");
        Log.d(TAG, "type:"+type);
        // Hands this view to the presenter before the first request, because communityList reports
        // through it.
        getPresenter().ServicePostPresenter(this);
        getPresenter().communityList(number,type);
        GridLayoutManager manager = new GridLayoutManager(context,1);
        rView.setLayoutManager(manager);


        initSpringView();

    }

    /**
     * Runs on the main thread for each DataBean posted on the default bus; the bean goes into the
     * intent under "event", where SPostDetailActivity reads it back with getParcelableExtra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postOnclick(ServicePostBean.DataBean dataBean){
        Intent intent = new Intent(context, SPostDetailActivity.class);
        intent.putExtra("event",dataBean);
        startActivity(intent);

    }

    private List<ServicePostBean.DataBean> mBeans = new ArrayList<>();

    /**
     * The list keeps pages 0 to number-1 and puts the page received after them.
     */
    @Override
    public void showData(List<ServicePostBean.DataBean> data) {
       // Trims the list to the full pages before the current one, then appends the new page. With
       // number 2 and 60 items, subList(40, 60) is cleared and the new page fills from 40 onward.
       // On refresh number is 0, so everything is cleared. Math.min keeps the start in range: 25
       // items and number 2 give subList(25, 25), which clears nothing.
       mBeans.subList(Math.min(number * 20, mBeans.size()), mBeans.size()).clear();
       mBeans.addAll(data);
       if(mBeans.size()==0){
           mSpringView.setVisibility(View.GONE);
           llNone.setVisibility(View.VISIBLE);
           tvNone.setText("暂无数据");
       }
        // The adapter is created once and holds mBeans, so later pages only need a change
        // notification.
        if (rView.getAdapter() == null) {
            ServicePostAdapter servicePostAdapter = new ServicePostAdapter(context, mBeans);
            rView.setAdapter(servicePostAdapter);
        } else {
            rView.getAdapter().notifyDataSetChanged();
        }
        // A page with fewer than 20 items is treated as the last one. onLoadmore then stops
        // advancing number and requests that page again, and its items replace the same tail.
        if(data.size()<20){
            isfoRefresh=false;
        }


    }

    private void initSpringView() {
        mSpringView.setEnable(true);
        mSpringView.setHeader(new DefaultHeader(context));
        mSpringView.setFooter(new DefaultFooter(context));
        mSpringView.setListener(mOnFreshListener);

    }
    /**
     * Stays true while more pages may follow and is reset on each refresh.
     */
    private boolean isfoRefresh=true;
    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            if (mSpringView != null) {
                // Ends the header or footer animation at once, without waiting for the response.
                mSpringView.onFinishFreshAndLoad();
            }

          // Resetting number before the request makes showData clear the whole list when page 0
          // arrives.
          number=0;
          isfoRefresh =true;
          getPresenter().communityList(number,type);

        }

        @Override
        public void onLoadmore() {
            if (mSpringView != null) {
                mSpringView.onFinishFreshAndLoad();
            }


            if(isfoRefresh){
                number++;
            }
            getPresenter().communityList(number,type);


        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initFragmentOperate, so EventBus stops delivering row taps
        // to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
