/*
 * Shows a screen with a fixed title whose only action is the back button, which closes the
 * activity; its layout comes from getLayoutResId and its presenter adds no logic.
 */
package biz.minomex.emergency.activity.useragree;

import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class UserAgreeActivity extends MVPBaseActivity<UserAgreeContract.View, UserAgreePresenter>
        implements UserAgreeContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initActivityView() {
        tvTitle.setText("用户协议");
    }

    @Override
    protected void initActivityOperate() {

    }

    @OnClick(R.id.img_back)
    public void onVClick(View view) {
        // Switching on the clicked id lets more buttons share onVClick later; only img_back is
        // bound to it.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_agree;
    }
}
