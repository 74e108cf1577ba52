/*
 * Shows volunteer records passed in by the caller as a grid, with a title and a back button. The
 * list arrives as a parcelable extra read in initActivityView. initActivityOperate hands it
 * unchanged to a VolunteerAdapter. The presenter adds no behaviour for this screen.
 */
package biz.minomex.emergency.activity.showall;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.volunteer.VolunteerAdapter;
import biz.minomex.emergency.activity.volunteer.VolunteerBean;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

public class ShowAllActivity extends MVPBaseActivity<ShowAllContract.View, ShowAllPresenter> implements ShowAllContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_showall)
    RecyclerView rView;

    /**
     * Volunteer records received from the starting screen under the extra key "mBeans".
     */
    private ArrayList<VolunteerBean.DataBean.UserBean> mBeans;

    @Override
    protected void initActivityView() {
        mBeans = getIntent().getParcelableArrayListExtra("mBeans");
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("站点所有志愿者");
        // Lays the records out five per row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        rView.setLayoutManager(manager);
        VolunteerAdapter adapter = new VolunteerAdapter(this, mBeans, true);
        rView.setAdapter(adapter);
    }

    @OnClick(value = {R.id.img_back})
    public void onClickBack(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_all;
    }
}
