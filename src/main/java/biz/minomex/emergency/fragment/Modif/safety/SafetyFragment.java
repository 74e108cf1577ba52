/*
 * Displays the safety entries in a two-column grid and opens RiskInveActivity for a tapped entry.
 * On setup it hands itself to the presenter, which starts the request at once, then registers on
 * EventBus and sets the layout manager. The presenter later calls showDicts, which installs an
 * adapter. Taps arrive as DataBean events from SafetyAdapter and are forwarded to the activity as
 * the "event" extra.
 */
package biz.minomex.emergency.fragment.Modif.safety;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.riskinve.RiskInveActivity;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;

import butterknife.BindView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafetyFragment extends MVPBaseFragment<SafetyContract.View, SafetyPresenter> implements SafetyContract.View {


    @BindView(R.id.rv_mall)
    RecyclerView rView;

    @Override
    protected void initFragmentOperate() {

        getPresenter().SafetyPresenter(this);

        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without that.
        EventBus.getDefault().register(this);

        GridLayoutManager manager = new GridLayoutManager(context, 2);
        rView.setLayoutManager(manager);
    }


    @Override
    public void showDicts(List<SafetyBean.DataBean> mBeans) {

        // A fresh adapter per result replaces any earlier list rather than updating it.
        SafetyAdapter safetyAdapter = new SafetyAdapter(context, mBeans);
        rView.setAdapter(safetyAdapter);

    }

    /**
     * MAIN mode runs this on the UI thread, which startActivity needs. putExtra with an object
     * only compiles for Parcelable or Serializable types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick(SafetyBean.DataBean dataBean) {

        Log.d("SafetyFragment", dataBean.toString());

        Intent intent = new Intent();
        intent.setClass(context, RiskInveActivity.class);
        intent.putExtra("event", dataBean);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_safety;
    }
}
