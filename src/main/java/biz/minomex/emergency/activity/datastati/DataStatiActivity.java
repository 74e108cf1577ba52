/*
 * Shows the data statistics menu: a title and four buttons, each opening its own statistics
 * screen, plus a back arrow that closes this screen. Views and the click handler are wired through
 * ButterKnife annotations, and the presenter adds no logic of its own.
 */
package biz.minomex.emergency.activity.datastati;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.datastati.dato.camerastatus.CameraStatusActivity;
import biz.minomex.emergency.activity.datastati.dato.numberof.NumberOfActivity;
import biz.minomex.emergency.activity.datastati.dato.responsetime.ResponseTimeActivity;
import biz.minomex.emergency.activity.datastati.dato.usagerate.UsageRateActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 数据统计
 */
public class DataStatiActivity extends MVPBaseActivity<DataStatiContract.View, DataStatiPresenter>
    implements DataStatiContract.View {

    /**
     * Filled from R.id.tv_title when the binding runs, and set back to null when it is unbound.
     */
    @BindView(R.id.tv_title) TextView tvTitle;

    @Override public int getLayoutResId() {
        return R.layout.activity_data_stati;
    }

    @Override protected void initActivityView() {
    }

    @Override protected void initActivityOperate() {
        // The title text is set in code, so it replaces any text the layout gives this view.
        tvTitle.setText("数据统计");
    }

    /**
     * One handler serves all five views and the switch picks by view id. Each button starts a new
     * activity on top of this one, so pressing back there returns to this menu.
     */
    @OnClick({
        R.id.img_back, R.id.btn_data_stati_01, R.id.btn_data_stati_02, R.id.btn_data_stati_03,
        R.id.btn_data_stati_04
    }) public void onClickBack(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_data_stati_01:
                startActivity(new Intent(this, UsageRateActivity.class));
                break;
            case R.id.btn_data_stati_02:
                startActivity(new Intent(this, ResponseTimeActivity.class));
                break;
            case R.id.btn_data_stati_03:
                startActivity(new Intent(this, NumberOfActivity.class));
                break;
            case R.id.btn_data_stati_04:
                startActivity(new Intent(this, CameraStatusActivity.class));
                break;
        }
    }
}
