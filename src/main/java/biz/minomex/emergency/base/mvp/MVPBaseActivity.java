/*
 * Runs each MVP screen's start-up in one fixed order: register with AppManager, set the layout,
 * bind views, build the presenter by reflection and attach the screen to it, then call the three
 * init hooks. The hooks therefore see bound views and, when creation worked, a presenter.
 * getInstance(Activity) optionally joins the AppApplication push stack. onDestroy undoes these
 * steps, dismissing the dialog first and leaving AppManager last, before calling super.
 */
package biz.minomex.emergency.base.mvp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.util.AppManager;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.NetworkUtils;

import java.lang.reflect.ParameterizedType;

import butterknife.ButterKnife;

/**
 * Base of the MVP screens: layout, bindings, presenter, then setInit, initActivityView and initActivityOperate.
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends AppCompatActivity
        implements BaseView, View.OnClickListener {
    public T mPresenter;
    protected TextView toolbarTitle;
    private ProgressDialog loadingDialog;
    private boolean pushed;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // Type argument 1 is T, so a screen declared as extends
        // MVPBaseActivity<SearchPoiContract.View, SearchPoiPresenter> gets a new
        // SearchPoiPresenter. A subclass of such a screen, or a T left as a type variable, fails
        // the cast and leaves mPresenter null.
        mPresenter = getInstance(this, 1);
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        setInit(savedInstanceState);
        initActivityView();
        initActivityOperate();
    }

    @SuppressWarnings("unchecked")
    private <E> E getInstance(Object o, int i) {
        try {
            return ((Class<E>) ((ParameterizedType) (o.getClass().getGenericSuperclass()))
                    .getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            LogUtil.e("MVPBaseActivity", "presenter: " + e);
        }
        return null;
    }

    /**
     * Registers the screen that receives the pushes (AppApplication.sendMessage).
     */
    public void getInstance(Activity activity) {
        // Setting pushed ties the pop in onDestroy to this call, so screens that never register
        // here are never popped.
        pushed = true;
        AppApplication.getInstance().pushActivity(activity);
    }

    public abstract int getLayoutResId();

    protected abstract void initActivityView();

    protected abstract void initActivityOperate();

    public void setInit(Bundle savedInstanceState) {
    }

    public T getPresenter() {
        return mPresenter;
    }

    public void showLoadingDiaLog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // isFinishing keeps the dialog off a closing screen whose window may no longer accept it;
        // isShowing makes repeated calls harmless.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so nothing happens.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void showError(String errorMsg) {
        LogUtil.e(getClass().getSimpleName(), "showError:" + errorMsg);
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
    public void showEmpty() {
    }

    @Override
    protected void onDestroy() {
        // the bindings stay: screens use their views after super, and late answers still reach them
        dismissLoadingDialog();
        // detachView sets the presenter's mView to null, so presenter code that runs after this
        // sees no view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (pushed) {
            AppApplication.getInstance().popActivity(this);
        }
        AppManager.removeActivity(this);
        super.onDestroy();
    }
}
