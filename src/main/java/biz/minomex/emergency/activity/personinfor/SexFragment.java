/*
 * Fragment form of the same choice screen: it reuses the dialog_sex layout and posts the same
 * EventBus codes as SexDialog, but it dismisses nothing itself. The base-class hooks are left
 * empty, and clicks arrive through SexFragment_ViewBinding.
 */
package biz.minomex.emergency.activity.personinfor;

import android.util.Log;
import android.view.View;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.BaseAppFragment;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AddBean;

import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class SexFragment extends BaseAppFragment {
    @Override
    protected void initFragmentOperate() {

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_sex;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Called by the binding for all three views; code 0 for ll_cancel, 1 for tv_nan, 2 for tv_nv.
     * Subscribers to AddBean.DataBean decide what each code means.
     */
    @OnClick({R.id.ll_cancel, R.id.tv_nan, R.id.tv_nv})
    public void getOnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                EventBus.getDefault().post(new AddBean.DataBean(0));
                break;
            case R.id.tv_nan:
                Log.d("SexDialog", "onClick");
                EventBus.getDefault().post(new AddBean.DataBean(1));
                break;
            case R.id.tv_nv:
                Log.d("SexDialog", "onClick");
                EventBus.getDefault().post(new AddBean.DataBean(2));
                break;

        }
    }
}
