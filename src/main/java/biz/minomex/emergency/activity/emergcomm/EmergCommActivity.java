/*
 * Builds the emergency communication screen: a one-row strip of tabs at the top and a fragment
 * area below that swaps with the chosen tab. The tab labels come from datas1, or from datas2 when
 * the stored codeType is "3", and each is wrapped as a DictQzlxBean whose code is its index.
 * Clicks reported by RecyclerTopAdapter arrive in setItemInfo, which picks a fragment and its
 * arguments and hands them to setIntentFragment. The first tab is selected once on start.
 */
package biz.minomex.emergency.activity.emergcomm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.emergcomm.Comm.commstaff.CommStaffFragment;
import biz.minomex.emergency.activity.emergcomm.Comm.nearbyservice.NearbyServiceFragment;
import biz.minomex.emergency.activity.emergcomm.Comm.servicepost.ServicePostFragment;
import biz.minomex.emergency.activity.loginvcode.model.LoginResultBean;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.fragment.helper.top.recycler.adapter.RecyclerTopAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import java.util.ArrayList;

/**
 * 应急通讯
 */
public class EmergCommActivity extends MVPBaseActivity<EmergCommContract.View, EmergCommPresenter>
        implements EmergCommContract.View, RecyclerTopAdapter.ItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_header_list)
    RecyclerView rlHeaderList;

    //顶部数据
    ArrayList<LoginResultBean.DataBean.DictQzlxBean> dictQzlx = new ArrayList<>();

    //底部数据
    String[] datas1 = {"服务帖", "培训帖", "社区人员", "附近服务"};
    String[] datas2 = {"服务帖", "培训帖", "附近服务"};//codeType为3时使用

    private RecyclerTopAdapter adapter;
    /**
     * Read once in initActivityView; initActivityOperate and setItemInfo compare it with "3", so
     * it must be read first.
     */
    private String codeType;

    @Override
    protected void initActivityView() {
        codeType = Tool.getValue(this, "codeType");
    }

    @Override
    protected void initActivityOperate() {

        String[] datas = datas1;
        if (codeType.equals("3")) {
            datas = datas2;
        }

        for (int i = 0; i < datas.length; i++) {
            LoginResultBean.DataBean.DictQzlxBean bean = new LoginResultBean.DataBean.DictQzlxBean();
            bean.setDetail(datas[i]);
            bean.setCode(String.valueOf(i));//用序号作为code区分不同item
            dictQzlx.add(bean);
        }

        tvTitle.setVisibility(View.GONE);
        // The column count equals the tab count, so all tabs share one row: four columns normally,
        // three when codeType is "3".
        GridLayoutManager verticalManager = new GridLayoutManager(EmergCommActivity.this, dictQzlx.size());
        rlHeaderList.setLayoutManager(verticalManager);
        rlHeaderList.setHasFixedSize(true);

        adapter = new RecyclerTopAdapter(dictQzlx, EmergCommActivity.this, true);
        adapter.setItemInfo(this);
        rlHeaderList.setAdapter(adapter);
        // Selects the first tab directly so the lower area is filled before any click; detail and
        // code are not read.
        setItemInfo(0, null, null);
    }

    @OnClick(R.id.img_back)
    public void backOnclick(View view) {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_emerg_comm;
    }

    @Override
    public void setItemInfo(int id, String detail, String code) {
        //根据顶部Item的点击切换底部Fragment
        //0：服务帖，1：培训帖，2：社区人员（codeType为3时为附近服务），3：附近服务
        for (int i = 0; i < 5; i++) {
        }

        MVPBaseFragment fragment = null;
        Bundle bundle = new Bundle();

        // Ids 0 and 1 share ServicePostFragment and differ only by the type argument, 1 or 2; ids
        // 2 and 3 pass an empty bundle.
        switch (id) {
            case 0:
                fragment = new ServicePostFragment();//同一个Fragment，传值过去做区分
                //带参数跳转
                bundle.putInt("type", 1);
                break;
            case 1:
                fragment = new ServicePostFragment();//同一个Fragment，传值过去做区分
                //带参数跳转
                bundle.putInt("type", 2);
                break;
            // With datas2 the third tab is labelled nearby service, so id 2 opens
            // NearbyServiceFragment there, matching the label.
            case 2:
                if (codeType.equals("3")) {
                    fragment = new NearbyServiceFragment();
                } else {
                    fragment = new CommStaffFragment();
                }
                break;
            case 3:
                fragment = new NearbyServiceFragment();
                break;
            default:
                break;
        }
        setIntentFragment(fragment, bundle);
    }

    /**
     * 切换底部页面
     */
    public void setIntentFragment(Fragment fragment, Bundle bundle) {

        FragmentManager fm2 = getSupportFragmentManager();
        FragmentTransaction transaction2 = fm2.beginTransaction();
        fragment.setArguments(bundle);
        // replace removes any fragment already in fl_emerg_btm before adding the new one.
        transaction2.replace(R.id.fl_emerg_btm, fragment);
        // Allows the switch to commit even after the activity state is saved, though the change
        // may then not be restored.
        transaction2.commitAllowingStateLoss();

    }
}
