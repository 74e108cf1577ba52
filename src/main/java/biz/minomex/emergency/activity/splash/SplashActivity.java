/*
 * Shows the splash layout, hands itself to its presenter, then asks the presenter to load stored
 * login data. When the presenter calls back, it opens the main screen if a stored bean string is
 * present and the login screen if not.
 */
package biz.minomex.emergency.activity.splash;

import android.content.Intent;
import android.text.TextUtils;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.login.LoginActivity;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.util.LogUtil;

public class SplashActivity extends MVPBaseActivity<SplashContract.View, SplashPresenter> implements SplashContract.View {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initActivityView() {
        getPresenter().splashPresenter(this);
    }

    @Override
    protected void initActivityOperate() {
        getPresenter().getLogin(this);
    }

    @Override
    public void Login(String bean) {
        LogUtil.d("SplashActivity", "bean:" + bean);
        // A null or empty bean takes the login branch. Both branches finish this screen, so
        // pressing back does not return to it.
        if (!TextUtils.isEmpty(bean)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("DATABEAN", bean);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

    }
}
