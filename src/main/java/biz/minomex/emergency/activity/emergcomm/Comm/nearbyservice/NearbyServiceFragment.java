/*
 * Shows a paged list of nearby services under a header that holds three type buttons and two
 * dropdown tabs, one of which opens a five-column grid of areas. Filter state lives in region,
 * type and page. Every button, area pick, pull-to-refresh and load-more sends these values to the
 * presenter's nearbyList. The presenter answers through showData for the first request and
 * showDataList for later ones. A selected area arrives through EventBus from
 * NearbyServiceTAdapter. isRefr decides whether a result replaces the list or is appended to it.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.nearbyservice;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;

import butterknife.BindView;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyServiceFragment extends MVPBaseFragment<NearbyServiceContract.View, NearbyServicePresenter>  implements NearbyServiceContract.View,View.OnClickListener{

    private TextView tvAll01;
    private RecyclerView llAll01;
    private TextView tvAll02;
    private LinearLayout llAll02;
    private LinearLayout llAll;
    private TextView btn01;
    private TextView btn02;
    private TextView btn03;
    @BindView(R.id.sp_unlock)
    SpringView mSpringView;
    private NearbyServiceLAdapter lAdapter;
    private android.view.View inflate;

    /**
     * True while more pages may exist. It is cleared when a page comes back with fewer than 20
     * items, and set again by any new filter or by pull-to-refresh.
     */
    private boolean isfoRefresh = true;
    /**
     * These two flags record which dropdown tab is open, so that tapping the same tab again closes
     * its panel.
     */
    private boolean isfoVisi01 = false;
    private boolean isfoVisi02 = false;

    @Override
    protected void initFragmentOperate() {
        // This pairs with the unregister call in onDestroy. Without it, nearByEvent never receives
        // the area selections.
        EventBus.getDefault().register(this);

        // Hands this view to the presenter, which then fires the first request at once. No other
        // presenter call works before this one, because the presenter only gets its view here.
        getPresenter().NearbyServicePresenter(this);

        initRecyclerView();
        initBtnList();

        initSpringView();
    }

    private void initRecyclerView() {
        // The header must be built first, because addHeadView also creates lAdapter and attaches
        // it to rView.
        inflate = addHeadView();

        GridLayoutManager manager = new GridLayoutManager(context, 1);
        rView.setLayoutManager(manager);
        rView.setHasFixedSize(true);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_nearby_service;
    }
    @BindView(R.id.rv_service)
    RecyclerView rView;
    private NearbyServiceTAdapter adapter;
    private List<TextView> btnList=new ArrayList<>();

    @NonNull
    private android.view.View addHeadView() {
        // Inflated with no parent. It becomes row 0 of rView through setHeaderView rather than a
        // separate child of the layout.
        android.view.View view = LayoutInflater.from(context).inflate(R.layout.layout_nearby_service_street, null);

        btn01 = (TextView) view.findViewById(R.id.btn_nearby_01);
        btn02 = (TextView) view.findViewById(R.id.btn_nearby_02);
        btn03 = (TextView) view.findViewById(R.id.btn_nearby_03);
        tvAll01 = (TextView) view.findViewById(R.id.tv_all_01);
        tvAll02 = (TextView) view.findViewById(R.id.tv_all_02);
        llAll = (LinearLayout) view.findViewById(R.id.ll_all);
        llAll01 = (RecyclerView) view.findViewById(R.id.ll_all_01);
        llAll02 = (LinearLayout) view.findViewById(R.id.ll_all_02);

        btn01.setOnClickListener(this);
        btn02.setOnClickListener(this);
        btn03.setOnClickListener(this);

        tvAll01.setOnClickListener(this);
        tvAll02.setOnClickListener(this);
        // Five columns for the area grid that NearbyServiceTAdapter fills.
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        llAll01.setLayoutManager(manager);

        // Starts on the empty beans list. showData and showDataList later swap in mBeans through
        // refreshView.
        lAdapter = new NearbyServiceLAdapter(context, beans);
        lAdapter.setHeaderView(view);
        rView.setAdapter(lAdapter);


        return view;
    }

    @Override
    public TextView getTVall() {
        return tvAll01;
    }

    private Drawable getDrawable(int iconDown) {
        return getResources().getDrawable(iconDown);
    }

    /**
     * The current text colour serves as the selection state. Tapping the orange button leaves
     * everything as it is, so no button can be deselected into a state with none selected.
     */
    private void setBtnStatu(TextView button) {
        int currentTextColor =button.getCurrentTextColor();
        if (currentTextColor!=getResources().getColor(R.color.c_orange_4)){
            //如果点击的颜色不等于橙色，全部恢复为未选中样式
            for (TextView button1 : btnList) {
                getPresenter().setOnClickFalse(button1);
            }
            //点击的那个美化为橙色
            getPresenter().setOnClickTrue(button);
        }else {
            //如果点击的是橙色，什么都不做
        }
    }

    private List<NearbyServiceBean.DataBean.LdBean> beans=new ArrayList<>();
    private List<NearbyServiceBean.DataBean.UrbanBean> urbans=new ArrayList<>();
    @Override
    public void showData(NearbyServiceBean.DataBean dataBean) {
        List<NearbyServiceBean.DataBean.LdBean> ld = dataBean.getLd();
        // A full page is 20 items. For example, if 12 come back, load-more stops asking for
        // further pages.
        if (ld.size()<20){
            isfoRefresh=false;
        }
        Log.d("NearbyServiceFragment", Arrays.toString(ld.toArray()));
        mBeans.addAll(ld);
        lAdapter.refreshView(mBeans);

        // Puts an "全部" entry with an empty code in front of the server's areas.
        // NearbyServiceTAdapter marks index 0, this entry, as selected, and picking it sends an
        // empty region.
        NearbyServiceBean.DataBean.UrbanBean urbanBean=new NearbyServiceBean.DataBean.UrbanBean();
        urbanBean.setCode("");
        urbanBean.setName("全部");
        urbans.add(urbanBean);
        List<NearbyServiceBean.DataBean.UrbanBean> urban = dataBean.getUrban();
        urbans.addAll(urban);

        adapter = new NearbyServiceTAdapter(context, urbans);
        llAll01.setAdapter(adapter);
    }
    /**
     * When true, the next showDataList clears the list before adding, so a new filter replaces the
     * rows. onLoadmore sets it false so that pages are appended.
     */
    private boolean isRefr=false;
    @Override
    public void showDataList(List<NearbyServiceBean.DataBean.LdBean> mBeans) {
        // The flag is read when the result arrives, not when the request is made.
        if (isRefr){
            this.mBeans.clear();
        }
        this.mBeans.addAll(mBeans);
        lAdapter.refreshView(this.mBeans);
        if (mBeans.size()<20){
            isfoRefresh=false;
        }
    }
    /**
     * After refreshView, lAdapter holds this same list object. Clearing or adding to it here
     * changes the adapter's rows once it is notified.
     */
    List<NearbyServiceBean.DataBean.LdBean> mBeans=new ArrayList<>();

    /**
     * The current query, reused by refresh and load-more. Each filter change overwrites one part
     * and resets page to 0.
     */
    private String region="";
    private String type="";
    private int page=0;
    /**
     * Receives the UrbanBean that NearbyServiceTAdapter posts when an area is tapped, delivered on
     * the main thread. It keeps the current type and restarts at page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nearByEvent(NearbyServiceBean.DataBean.UrbanBean bean){
        Log.d("NearbyServiceFragment", "nearByEvent:"+bean.toString());
        region = bean.getCode();
        page=0;
        isfoRefresh=true;
        getPresenter().nearbyList(region,type,page);
        isRefr=true;
    }

    private void initSpringView() {
        mSpringView.setEnable(true);
        // The header enables pull-to-refresh and the footer enables load-more. Both go to
        // mOnFreshListener.
        mSpringView.setHeader(new DefaultHeader(context));
        mSpringView.setFooter(new DefaultFooter(context));

        mSpringView.setListener(mOnFreshListener);
    }

    @Override
    public void setOnClick(TextView button,int i,int i1){
        button.setBackground(context.getResources().getDrawable(i));
        button.setTextColor(context.getResources().getColor(i1));
    }

    /**
     * The group that setBtnStatu resets before it highlights one button. The buttons must already
     * exist, so this runs after addHeadView.
     */
    private void initBtnList() {
        btnList.clear();
        btnList.add(btn01);
        btnList.add(btn02);
        btnList.add(btn03);
    }
    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {


        @Override
        public void onRefresh() {
            if (mSpringView != null) {
                // Ends the spinner at once rather than waiting for the response.
                mSpringView.onFinishFreshAndLoad();
            }
            page=0;
            isfoRefresh=true;
            isRefr=true;
            getPresenter().nearbyList(region,type,page);
        }

        @Override
        public void onLoadmore() {
            if (mSpringView != null) {
                mSpringView.onFinishFreshAndLoad();
            }
            // For example, if page 0 returned 20 items, page 1 is requested. If it returned 7,
            // isfoRefresh is false and a pull only collapses the panel.
            if(isfoRefresh){
                page++;
                getPresenter().nearbyList(region,type,page);
            }
            // Load-more also closes any open dropdown and points both tab arrows down.
            llAll.setVisibility(View.GONE);
            isfoVisi01 = false;
            isfoVisi02 = false;
            isRefr=false;
            getPresenter().getaVoid(tvAll01,getDrawable(R.mipmap.icon_down));
            getPresenter().getaVoid(tvAll02,getDrawable(R.mipmap.icon_down));
        }
    };

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
        case R.id.tv_all_01:
            // Opening one panel hides the other's content, so at most one grid shows inside llAll.
            llAll02.setVisibility(View.GONE);
            isfoVisi02=false;
            if(isfoVisi01){
                isfoVisi01=false;
                llAll.setVisibility(View.GONE);
                getPresenter().getaVoid(tvAll01,getDrawable(R.mipmap.icon_down));
            }else {
                isfoVisi01=true;
                llAll.setVisibility(View.VISIBLE);
                llAll01.setVisibility(View.VISIBLE);
                getPresenter().getaVoid(tvAll01,getDrawable(R.mipmap.icon_up));
            }
            getPresenter().getaVoid(tvAll02,getDrawable(R.mipmap.icon_down));
            break;
        case R.id.tv_all_02:
            llAll01.setVisibility(View.GONE);
            if(isfoVisi02){
                isfoVisi02=false;
                llAll.setVisibility(View.GONE);
                getPresenter().getaVoid(tvAll02,getDrawable(R.mipmap.icon_down));
            }else {
                isfoVisi02=true;
                llAll.setVisibility(View.VISIBLE);
                llAll02.setVisibility(View.VISIBLE);
                getPresenter().getaVoid(tvAll02,getDrawable(R.mipmap.icon_up));
            }
            isfoVisi01=false;
            // The one-argument form resets the arrow of the view's getTVall, which is tvAll01.
            getPresenter().getaVoid(getDrawable(R.mipmap.icon_down));
            break;
        case R.id.btn_nearby_01:
            setBtnStatu(btn01);
            // Each type button sets its own type: "" here, "jd" and "jw" below. It then reloads
            // from page 0 with isRefr set, so the list is replaced.
            type="";
            page=0;
            isfoRefresh=true;
            getPresenter().nearbyList(region,type,page);
            isRefr=true;
            break;
        case R.id.btn_nearby_02:
            setBtnStatu(btn02);
            type="jd";
            page=0;
            isfoRefresh=true;
            getPresenter().nearbyList(region,type,page);
            isRefr=true;
            break;
        case R.id.btn_nearby_03:
            setBtnStatu(btn03);
            type="jw";
            page=0;
            isfoRefresh=true;
            getPresenter().nearbyList(region,type,page);
            isRefr=true;
            break;
        default:
            break;
    }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus no longer holds this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
