/*
 * Displays the staff list with a header that holds a usage figure, an expand toggle and six role
 * filter buttons. The presenter's first call loads page 0 into showData, which builds the adapter
 * over the shared mUser list. After that, filter buttons and pull gestures call getCommunity. The
 * flags isRefr and isfoRefresh decide whether a reply replaces or extends mUser, and whether
 * load-more may ask for another page.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.commstaff;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import java.util.List;

public class CommStaffFragment extends MVPBaseFragment<CommStaffContract.View, CommStaffPresenter>
        implements CommStaffContract.View, View.OnClickListener{

    @BindView(R.id.rv_conm_staff)
    RecyclerView rView;
    @BindView(R.id.sp_unlock)
    SpringView mSpringView;
    /**
     * True while more pages may exist. It is cleared when a reply holds fewer than 20 users, and
     * set again whenever page 0 is requested.
     */
    private boolean isfoRefresh = true;
    private CommStaffAdapter adapter;
    private View inflate;
    private TextView tvUsageRate;
    LinearLayout llAll;
    TextView btnAll;
    TextView btn01;
    TextView btn02;
    TextView btn03;
    TextView btn04;
    TextView btn05;
    TextView btn06;
    private List<TextView> btnList = new ArrayList<>();
    /**
     * Whether the llAll panel is currently expanded.
     */
    private boolean isfoVisi = false;
    List<CommStaffBean.DataBean.UserBean> mUser = new ArrayList<>();
    /**
     * When true, the next showRoleData replaces mUser. When false, the reply is appended.
     */
    private boolean isRefr = false;
    private int page = 0;
    /**
     * Role 0 means no filter; the presenter sends it as null.
     */
    private int role = 0;

    @Override
    public int getLayout() {
        return R.layout.fragment_comm_staff;
    }

    @Override
    protected void initFragmentOperate() {
        // Gives the presenter this view and starts the first request. Its reply arrives later in
        // showData.
        getPresenter().CommStaffPresenter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        rView.setLayoutManager(gridLayoutManager);

        initView();
        initSpringView();
    }

    private void initView() {
        // Inflated without a parent because this same view becomes the adapter's header, so all
        // the filter buttons live inside the list.
        inflate = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_comm_staff_head, null);
        tvUsageRate = (TextView) inflate.findViewById(R.id.tv_usage_rate);
        btnAll = (TextView) inflate.findViewById(R.id.btn_tv_all);
        btn01 = (TextView) inflate.findViewById(R.id.btn_comm_staff_01);
        btn02 = (TextView) inflate.findViewById(R.id.btn_comm_staff_02);
        btn03 = (TextView) inflate.findViewById(R.id.btn_comm_staff_03);
        btn04 = (TextView) inflate.findViewById(R.id.btn_comm_staff_04);
        btn05 = (TextView) inflate.findViewById(R.id.btn_comm_staff_05);
        btn06 = (TextView) inflate.findViewById(R.id.btn_comm_staff_06);
        llAll = (LinearLayout) inflate.findViewById(R.id.ll_all);

        llAll.setOnClickListener(this);
        btnAll.setOnClickListener(this);
        btn01.setOnClickListener(this);
        btn02.setOnClickListener(this);
        btn03.setOnClickListener(this);
        btn04.setOnClickListener(this);
        btn05.setOnClickListener(this);
        btn06.setOnClickListener(this);
        initBtnList();
    }

    private void setBtnStatu(TextView tv) {
        // A button whose text is already orange counts as selected and is left alone. Otherwise
        // all six buttons are reset to grey, then tv turns orange. btnAll is not in btnList, so it
        // keeps its look.
        if(tv.getCurrentTextColor() != getResources().getColor(R.color.c_orange_4)){
            for (TextView btn : btnList) {
                getPresenter().setOnClickFalse(btn);
            }
            getPresenter().setOnClickTrue(tv);
        }
    }

    @Override
    public void setOnClick(TextView tv, int back_bgRes, int colorRes) {
        tv.setBackground(getResources().getDrawable(back_bgRes));
        tv.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * 方法说明：获取右侧图片
     */
    private Drawable getDrawable(boolean isfoVisi, int visibility, int iconRes) {
        this.isfoVisi = isfoVisi;
        llAll.setVisibility(visibility);
        return getResources().getDrawable(iconRes);
    }

    @Override
    public void showData(CommStaffBean.DataBean data) {
        tvUsageRate.setText(data.getCount());
        List<CommStaffBean.DataBean.UserBean> user = data.getUser();
        // Appends, then builds a new adapter over mUser. A later refreshView therefore shares this
        // same list.
        mUser.addAll(user);
        // Pages hold 20 users. A reply of 12 users marks the last page and stops load-more.
        if(user.size() < 20){
            isfoRefresh = false;
        }
        adapter = new CommStaffAdapter(context,mUser);
        adapter.setHeaderView(inflate);
        rView.setAdapter(adapter);
    }

    private void initBtnList() {
        btnList.clear();
        btnList.add(btn01);
        btnList.add(btn02);
        btnList.add(btn03);
        btnList.add(btn04);
        btnList.add(btn05);
        btnList.add(btn06);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_tv_all:
                // Collapses the panel with a down arrow if it is expanded, and expands it with an
                // up arrow if it is not.
                Drawable drawable = isfoVisi ?
                        getDrawable(false, View.GONE, R.mipmap.icon_down):
                        getDrawable(true, View.VISIBLE, R.mipmap.icon_up);
                btnAll.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                break;
            case R.id.btn_comm_staff_01:
                //全部人员
                setBtnStatu(btn01);
                // Each filter restarts at page 0 in replace mode. The buttons send roles 0, 1, 5,
                // 2, 4 and 3 in order, matching the adapter's role labels.
                page = 0;
                role = 0;
                isRefr = true;
                getCommunity();
                break;
            case R.id.btn_comm_staff_02:
                //管理人员
                setBtnStatu(btn02);
                page = 0;
                role = 1;
                isRefr = true;
                getCommunity();
                break;
            case R.id.btn_comm_staff_03:
                //责任志愿者
                setBtnStatu(btn03);
                page = 0;
                role = 5;
                isRefr = true;
                getCommunity();
                break;
            case R.id.btn_comm_staff_04:
                //项目管理人员
                setBtnStatu(btn04);
                page = 0;
                role = 2;
                isRefr = true;
                getCommunity();
                break;
            case R.id.btn_comm_staff_05:
                //志愿者
                setBtnStatu(btn05);
                page = 0;
                role = 4;
                isRefr = true;
                getCommunity();
                break;
            case R.id.btn_comm_staff_06:
                //社会人士
                setBtnStatu(btn06);
                page = 0;
                role = 3;
                isRefr = true;
                getCommunity();
                break;
            default:break;
        }
    }

    private void getCommunity() {
        // A fresh first page reopens paging, even if an earlier filter ran out of pages.
        if (page == 0) isfoRefresh = true;
        getPresenter().communityUserList(role,page);
    }

    private void initSpringView() {
        mSpringView.setEnable(true);
        mSpringView.setHeader(new DefaultHeader(context));
        mSpringView.setFooter(new DefaultFooter(context));
        mSpringView.setListener(mOnFreshListener);
    }

    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {

        @Override
        public void onRefresh() {
            if (mSpringView != null) {
                // The spinner is dismissed at once, before the request finishes.
                mSpringView.onFinishFreshAndLoad();
            }
            page = 0;
            isRefr = true;
            isfoRefresh = true;
            getCommunity();
        }

        @Override
        public void onLoadmore() {
            if (mSpringView != null) {
                mSpringView.onFinishFreshAndLoad();
            }
            // Only asks for the next page while paging is open. From page 0, the next request is
            // page 1 with the current role.
            if(isfoRefresh) {
                page++;
                getCommunity();
            }
            // Load-more replies are appended. The panel is also collapsed.
            isRefr = false;
            Drawable drawable = getDrawable(false, View.GONE, R.mipmap.icon_down);
            btnAll.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        }
    };

    @Override
    public void showRoleData(List<CommStaffBean.DataBean.UserBean> user) {
        // Filter and refresh replies replace the list; load-more replies extend it.
        if(isRefr){
            mUser.clear();
        }
        mUser.addAll(user);
        // The adapter is still null if this reply comes before showData has built it.
        if (adapter == null) {
            adapter = new CommStaffAdapter(context, mUser);
            adapter.setHeaderView(inflate);
            rView.setAdapter(adapter);
        } else {
            adapter.refreshView(mUser);
        }
        if(user.size() < 20){
            isfoRefresh = false;
        }
    }
}
