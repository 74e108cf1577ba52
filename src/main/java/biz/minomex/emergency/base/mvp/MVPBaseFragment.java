/*
 * Sets up each MVP fragment across three callbacks. onAttach stores the Context; onCreateView
 * inflates and binds the layout and builds the presenter by reflection; onViewCreated then calls
 * onFragmentViewCreated and initFragmentOperate, so both run with bound views and, when creation
 * worked, a presenter. onDestroyView dismisses the dialog and detaches the presenter, and the next
 * onCreateView builds a fresh one. The dialog, keyboard hiding and network check all go through
 * the stored Context.
 */
package biz.minomex.emergency.base.mvp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.NetworkUtils;

import java.lang.reflect.ParameterizedType;

import butterknife.ButterKnife;

/**
 * Base of the MVP fragments: layout, bindings, presenter, then onFragmentViewCreated and initFragmentOperate.
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends Fragment
        implements BaseView {
    public T mPresenter;
    protected Context context;
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because the dialog, the network check and keyboard hiding all need it; it stays
        // null until onAttach runs.
        this.context = context;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, view);
        try {
            // Type argument 1 is T. It resolves only when the concrete fragment extends
            // MVPBaseFragment directly, naming a presenter class with an accessible no-arg
            // constructor. Otherwise the exception is logged and mPresenter keeps its old value,
            // which is null on first creation.
            mPresenter = ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                    .getActualTypeArguments()[1]).newInstance();
            mPresenter.attachView((V) this);
        } catch (Exception e) {
            LogUtil.e("MVPBaseFragment", "presenter: " + e);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onFragmentViewCreated();
        initFragmentOperate();
    }

    public abstract int getLayout();

    protected abstract void initFragmentOperate();

    public void onFragmentViewCreated() {
    }

    public T getPresenter() {
        return mPresenter;
    }

    public void showLoadingDiaLog() {
        // Built once against the stored context and reused; the isShowing check stops repeated
        // calls from stacking dialogs.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage("加载中...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(context);
    }

    @Override
    public void hideKeyboard() {
        // getView is null before onCreateView returns and after the view is gone, and then the
        // keyboard is left alone.
        View view = getView();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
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
    public void onDestroyView() {
        // the bindings stay: screens use their views after super, and late answers still reach them
        dismissLoadingDialog();
        // Detaching with the view rather than in onDestroy matches onCreateView, which builds a
        // new presenter each time the view is rebuilt.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
