/*
 * Lists aid stations on the camera status screen. During setup the activity hands itself to the
 * presenter, which requests the station list, and gives the RecyclerView a vertical layout. When
 * the presenter calls drawMapSite with the parsed list, a new adapter with a header row is
 * attached. The back arrow closes the screen.
 */
package biz.minomex.emergency.activity.datastati.dato.camerastatus;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

/**
 * 摄像头状态
 */
public class CameraStatusActivity
    extends MVPBaseActivity<CameraStatusContract.View, CameraStatusPresenter>
    implements CameraStatusContract.View {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rv_unlock) RecyclerView rView;

    @Override public int getLayoutResId() {
        return R.layout.activity_camera_status;
    }

    @Override protected void initActivityView() {
        // Starts the request before the layout manager is set. The data reaches the RecyclerView
        // only through drawMapSite.
        getPresenter().CameraStatusPresenter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rView.setLayoutManager(layoutManager);
    }

    @Override protected void initActivityOperate() {
        tvTitle.setText("摄像头状态");
    }

    @OnClick({ R.id.img_back }) public void backOnClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Each call builds a new header and adapter, replacing whatever list was shown before. The
     * header is inflated with no parent, so no parent's layout params are applied to its root.
     */
    @Override public void drawMapSite(List<AidStationBean.DataBean> list) {
        View head = LayoutInflater.from(CameraStatusActivity.this)
            .inflate(R.layout.item_layout_head_camera, null);
        CameraStatusAdapter adapter = new CameraStatusAdapter(CameraStatusActivity.this, list);
        adapter.setHeaderView(head);
        rView.setAdapter(adapter);
    }
}
