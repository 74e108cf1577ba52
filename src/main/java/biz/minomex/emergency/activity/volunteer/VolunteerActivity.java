/*
 * Shows one site's name, address and a grid of its people, loaded through VolunteerPresenter using
 * the "id" extra. initActivityView attaches this view to the presenter. initActivityOperate then
 * sets up a five-column grid and requests the site, and the results come back through setSite and
 * setUser. Grid taps arrive over EventBus in MainOnClick and open a detail screen, while the
 * footer button opens ShowAllActivity. The activity registers with EventBus during setup and
 * unregisters in onDestroy.
 */
package biz.minomex.emergency.activity.volunteer;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.showall.ShowAllActivity;
import biz.minomex.emergency.activity.volperdeta.VolPerDetaActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.util.LogUtil;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VolunteerActivity extends MVPBaseActivity<VolunteerContract.View, VolunteerPresenter>
        implements VolunteerContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_vol_name)
    TextView tvName;
    @BindView(R.id.tv_vol_add)
    TextView tvAdd;
    @BindView(R.id.rv_volunteer)
    RecyclerView rView;

    /**
     * Footer view, inflated once and handed to the adapter when more than fifteen people load.
     */
    private View inflate;
    private String add;
    /**
     * Every person received by setUser; it is passed whole to ShowAllActivity as a Parcelable
     * list.
     */
    private ArrayList<VolunteerBean.DataBean.UserBean> mBeans = new ArrayList<>();

    @Override
    protected void initActivityView() {
        // This must run before site() is called, because the presenter uses this view reference
        // for the loading state and the results.
        getPresenter().VolunteerPresenter(this);
        // Registering lets MainOnClick receive the UserBean that each grid item posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("站点志愿者");
        String id = getIntent().getStringExtra("id");
        add = getIntent().getStringExtra("add");
        // 5 columns; the footer at position 15 spans the whole row
        GridLayoutManager manager = new GridLayoutManager(this,5);
        // The adapter shows 15 people plus a footer, so position 15 is the footer and spans all 5
        // columns. That gives three full rows and then a row-wide button; every other cell takes
        // one column.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LogUtil.d("VolunteerActivity","position:"+position);
                if (position == 15){
                    return 5;
                }
                return 1;
            }
        });
        rView.setLayoutManager(manager);

        // The footer is inflated without a parent, so the XML layout params on its root are not
        // applied.
        inflate = LayoutInflater.from(this).inflate(R.layout.layout_item_foot_vol,null);
        // The activity is the footer button's click listener, so onClick below receives its taps.
        inflate.findViewById(R.id.btn_next).setOnClickListener(this);

        getPresenter().site(id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        intent.setClass(VolunteerActivity.this,ShowAllActivity.class);
        intent.putParcelableArrayListExtra("mBeans",mBeans);
        startActivity(intent);
    }

    @OnClick(R.id.img_back)
    public void onClickBack(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * 加载用户
     * @param users
     */
    @Override
    public void setUser(List<VolunteerBean.DataBean.UserBean> users) {
        // Each batch is added to mBeans while the adapter gets the list directly. With 20 people,
        // the grid shows 15 plus the footer and mBeans holds all 20.
        mBeans.addAll(users);
        VolunteerAdapter adapter = new VolunteerAdapter(this, users,false);
        // The footer is added only past fifteen people, which matches the adapter's count cap of
        // 16.
        if (users.size()> 15){
            adapter.setFootView(inflate);
        }
        rView.setAdapter(adapter);
    }

    /**
     * 接收item点击
     * @param userBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick(VolunteerBean.DataBean.UserBean userBean){
        Log.d("VolunteerActivity",userBean.toString());
        Intent intent = new Intent(VolunteerActivity.this, VolPerDetaActivity.class);
        intent.putExtra("event",userBean);
        startActivity(intent);
    }

    /**
     * 加载站点信息
     * @param site
     */
    @Override
    public void setSite(VolunteerBean.DataBean.SiteBean site) {
        tvName.setText(site.getName());
        // Region and address are joined with no separator.
        tvAdd.setText(site.getRegion()+site.getAddress());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_volunteer;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call, so the bus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
