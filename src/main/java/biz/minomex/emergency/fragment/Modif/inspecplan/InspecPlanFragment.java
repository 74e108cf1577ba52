/*
 * A fragment that only supplies its layout resource, fragment_inspec_plan.
 */
package biz.minomex.emergency.fragment.Modif.inspecplan;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;

public class InspecPlanFragment extends MVPBaseFragment<InspecPlanContract.View, InspecPlanPresenter>
        implements InspecPlanContract.View {
    /**
     * Empty: this screen binds no views, reads no arguments and registers no listeners.
     */
    @Override
    protected void initFragmentOperate() {

    }
    /**
     * 控制当前布局使用的布局文件
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_inspec_plan;
    }
}
