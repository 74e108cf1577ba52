/*
 * Shows a paged, filterable list of instrument warehousing records for the current user. The
 * presenter fetches one page per call and passes the results to drawMapSite, which appends them to
 * mBeans; the adapter holds that same list. Four filter buttons set statuw and restart paging at
 * page 0. Pull-to-refresh restarts the current filter, and load-more asks for the next page. A row
 * tap reaches this activity through EventBus and opens the entry screen with that record.
 */
package biz.minomex.emergency.activity.storagelist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.ordersystem.osystem.storageinstr.StorageInstrActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.StroListBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description： 器械入库-审核管理页面
 */
public class StorageListActivity extends MVPBaseActivity<StorageListContract.View, StorageListPresenter> implements StorageListContract.View {
    private static final String TAG = "StorageListActivity";
    @BindView(R.id.tv_myaccount)
    TextView tvContent;//右侧按钮
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.btn_tv_all)
    TextView btnAll;//更多
    @BindView(R.id.btn_work_ybj)
    TextView btnYBJ;
    @BindView(R.id.btn_work_db)
    TextView btnDB;
    @BindView(R.id.btn_work_yjx)
    TextView btnYJX;
    @BindView(R.id.btn_work_butongg)
    TextView btnBTG;//不通过
    @BindView(R.id.sv_view)
    SpringView sView;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Shared with the adapter: the same list is passed in the constructor and again on every
     * reFreshData call.
     */
    private List<StroListBean.DataBean> mBeans = new ArrayList<>();
    private StorageListAdapter adapter;
    /**
     * True while the filter panel llAll is shown; only getDrawable changes it.
     */
    private boolean isfoVisi = false;
    /**
     * Page index sent to the server, not a row offset. It is 0 for the first page and goes up by
     * one on each load-more.
     */
    int limit = 0;
    /**
     * Status filter sent as statuw. null means no filter; otherwise it is "1", "2", "3" or "5",
     * set by the four filter buttons.
     */
    private String statuw = null;

    @Override
    protected void initActivityView() {
        // Registered here and unregistered in onDestroy, so DataBean events from the adapter reach
        // this screen for its whole life.
        EventBus.getDefault().register(this);
        tvTitle.setText("器械入库");
        tvContent.setText("新增入库");
        tvContent.setVisibility(View.VISIBLE);
        getPresenter().StorageListPresenter(this);
        rvView.setLayoutManager(new GridLayoutManager(this, 1));
        initSpringView();
    }

    @Override
    protected void initActivityOperate() {
        adapter = new StorageListAdapter(this, mBeans);
        rvView.setAdapter(adapter);
    }

    /**
     * Runs on every return to this screen, for example after the entry screen closes, so the list
     * is rebuilt from page 0 under whatever filter is still selected.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mBeans.clear();
        limit = 0;
        getPresenter().warehousingList(String.valueOf(limit), statuw);

    }

    @OnClick({R.id.btn_tv_all, R.id.tv_myaccount, R.id.img_back,
            R.id.btn_work_ybj,
            R.id.btn_work_db, R.id.btn_work_yjx, R.id.btn_work_butongg})
    public void imBBanc(View view) {
        Drawable drawable;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_myaccount:
                startActivity(new Intent(this, StorageInstrActivity.class));

                break;
            case R.id.btn_tv_all:
                //展开/收起所有
                if (isfoVisi) {
                    // With the panel open, tapping collapses it, drops the filter, greys all four
                    // buttons and reloads page 0 unfiltered. Opening the panel fetches nothing.
                    limit = 0;
                    statuw = null;
                    mBeans.clear();
                    setOnClickFalse(btnYJX);
                    setOnClickFalse(btnYBJ);
                    setOnClickFalse(btnDB);
                    setOnClickFalse(btnBTG);
                    getPresenter().warehousingList(String.valueOf(limit), statuw);
                    drawable = getDrawable(false, View.GONE, R.mipmap.icon_down);
                } else {
                    drawable = getDrawable(true, View.VISIBLE, R.mipmap.icon_up);
                }

                btnAll.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);

                break;
            // Each filter button resets paging, sets its status code and reloads. It then
            // highlights itself and greys the other three. For example, tapping btn_work_butongg
            // sends statuw "5", and the adapter labels those rows 审核不通过 because "5" falls to its
            // default case.
            case R.id.btn_work_ybj:
                limit = 0;
                statuw = "1";
                mBeans.clear();
                getPresenter().warehousingList(String.valueOf(limit), statuw);
                setVisiWork(btnYBJ, btnDB, btnYJX, btnBTG);
                break;

            case R.id.btn_work_db:
                limit = 0;
                statuw = "2";
                mBeans.clear();
                getPresenter().warehousingList(String.valueOf(limit), statuw);
                setVisiWork(btnDB, btnYBJ, btnYJX, btnBTG);
                break;

            case R.id.btn_work_yjx:
                limit = 0;
                statuw = "3";
                mBeans.clear();
                getPresenter().warehousingList(String.valueOf(limit), statuw);
                setVisiWork(btnYJX, btnYBJ, btnDB, btnBTG);
                break;

            case R.id.btn_work_butongg:
                limit = 0;
                statuw = "5";
                mBeans.clear();
                getPresenter().warehousingList(String.valueOf(limit), statuw);
                setVisiWork(btnBTG, btnYBJ, btnYJX, btnDB);
                break;
            default:
                break;
        }
    }

    /**
     * Appends rather than replaces, so pages accumulate. After page 0 and one load-more, mBeans
     * holds both pages in the order the responses arrived.
     */
    @Override
    public void drawMapSite(List<StroListBean.DataBean> beans) {
        Log.e(TAG, "drawMapSite: drawMapSite" + beans.size());
        mBeans.addAll(beans);
        adapter.reFreshData(mBeans);
    }

    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {

        @Override
        public void onRefresh() {
            // Refresh restarts the current filter at page 0. The spinner stops right away, not
            // when the response arrives.
            mBeans.clear();
            //结束刷新状态
            if (sView != null) {
                sView.onFinishFreshAndLoad();
            }
            limit = 0;
            getPresenter().warehousingList(String.valueOf(limit), statuw);

        }

        @Override
        public void onLoadmore() {
            if (sView != null) {
                sView.onFinishFreshAndLoad();
            }
            // Requests the next page under the same filter. Existing rows are kept so that
            // drawMapSite can append to them.
            limit += 1;
            getPresenter().warehousingList(String.valueOf(limit), statuw);

        }
    };

    private void setVisiWork(TextView text, TextView vText1, TextView vText2, TextView vText3) {
        setOnClickTrue(text);
        setOnClickFalse(vText1);
        setOnClickFalse(vText2);
        setOnClickFalse(vText3);
    }


    //未选中 灰色字体
    public void setOnClickFalse(TextView text) {
        int backId = R.drawable.btn_back_bg_select_07_pressed;
        int textId = R.color.c_gray_6;
        setOnClick(text, backId, textId);
    }

    //选中 橙色字体
    public void setOnClickTrue(TextView text) {
        int backId = R.drawable.shape_login_btn_orange_bg_lf_12;
        int textId = R.color.c_orange_4;
        setOnClick(text, backId, textId);
    }


    /**
     * Both setters go through here; backId is a drawable resource and textId is a colour resource.
     */
    public void setOnClick(TextView text, int backId, int textId) {
        text.setBackground(getResources().getDrawable(backId));
        text.setTextColor(getResources().getColor(textId));

    }

    /**
     * Besides loading the arrow icon, this sets isfoVisi to strue and sets llAll's visibility, so
     * callers change the panel state through this call.
     */
    private Drawable getDrawable(boolean strue, int viwVisi, int drawId) {
        isfoVisi = strue;
        llAll.setVisibility(viwVisi);
        Drawable drawable;
        drawable = getResources().getDrawable(drawId);
        return drawable;
    }


    /**
     * Attaches a header and a footer, so both pull-down refresh and pull-up load-more go to
     * mOnFreshListener.
     */
    private void initSpringView() {
        sView.setEnable(true);
        sView.setHeader(new DefaultHeader(this));
        sView.setFooter(new DefaultFooter(this));
        sView.setListener(mOnFreshListener);
    }

    //选择Item 传递数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataBean(StroListBean.DataBean bean) {
        // Receives the record posted by a row tap, on the main thread, and opens the entry screen
        // with it under the "bean" extra.
        Intent intent = new Intent(this, StorageInstrActivity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_storage_list;
    }
}
