/*
 * Screen showing a fixed title and the app's version name, with a back button that finishes it.
 */
package biz.minomex.emergency.activity.about;

import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.util.ActivityUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class AboutActivity extends MVPBaseActivity<AboutContract.View, AboutPresenter> implements AboutContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_version_number)
    TextView tvVersion;

    @Override
    protected void initActivityView() {
        // The version name comes from ActivityUtils and is shown after a fixed label.
        String version = ActivityUtils.getVersionName(this);
        tvVersion.setText("版本号：" + version);
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("关于微应急");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    /**
     * AboutActivity_ViewBinding wires this handler to img_back through a debouncing listener.
     */
    @OnClick({
            R.id.img_back
    })
    public void getOnClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
