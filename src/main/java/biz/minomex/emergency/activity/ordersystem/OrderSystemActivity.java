/*
 * Shows a menu screen whose buttons open the work order, inspection and storage list screens,
 * while the back image closes it. initActivityView reads codeType, and initActivityOperate then
 * sets the title and, when codeType is "1", hides the btn_sys_jxrk button. initActivityOperate
 * relies on codeType having been read first, so the two must run in that order. All four clicks go
 * through one handler that dispatches on the view id.
 */
package biz.minomex.emergency.activity.ordersystem;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.ordersystem.osystem.inspection.InspectionActivity;
import biz.minomex.emergency.activity.ordersystem.osystem.workorder.WorkOrderActivity;
import biz.minomex.emergency.activity.storagelist.StorageListActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.Tool;

public class OrderSystemActivity extends MVPBaseActivity<OrderSystemContract.View, OrderSystemPresenter> implements OrderSystemContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_sys_jxrk)
    TextView btnJxrk;
    /**
     * Value returned by Tool.getValue for the key "codeType", read once per creation and compared
     * only against "1" here.
     */
    private String codeType;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_system;
    }

    @Override
    protected void initActivityView() {
        codeType = Tool.getValue(this,"codeType");
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("工单系统");
        // GONE removes the storage button from layout so it takes no space; any value other than
        // "1" leaves it as the layout defines it.
        if (codeType.equals("1")){
            btnJxrk.setVisibility(View.GONE);
        }

    }

    /**
     * One handler serves all four ids, dispatching on the clicked view's id; only these four views
     * are wired to it, so no other id arrives here.
     */
    @OnClick({R.id.img_back,R.id.btn_sys_gd,R.id.btn_sys_xj,R.id.btn_sys_jxrk})
    public void backOnClick(View v){
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_sys_gd:
                startActivity(new Intent(this,WorkOrderActivity.class));
                break;
            case R.id.btn_sys_xj:
                startActivity(new Intent(this, InspectionActivity.class));
                break;
            case R.id.btn_sys_jxrk:
                startActivity(new Intent(this, StorageListActivity.class));
                break;

        }
    }
}
