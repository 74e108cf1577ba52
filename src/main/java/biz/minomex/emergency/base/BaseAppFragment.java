/*
 * Inflates the subclass's layout, binds its views and runs initFragmentOperate before returning
 * the view. Subclasses can therefore use bound views there, though the view is not yet attached to
 * a parent. Errors passed to showError are only logged.
 */
package biz.minomex.emergency.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.NetworkUtils;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Fragment whose presenter Dagger injects (BaseAppFragment_MembersInjector).
 */
public abstract class BaseAppFragment<P extends BasePresenter> extends Fragment implements BaseView {
    @Inject
    P presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // false keeps the inflater from adding the view to container; the fragment attaches the
        // returned view itself, and adding it twice would fail because it would already have a
        // parent.
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, view);
        initFragmentOperate();
        return view;
    }

    public abstract int getLayout();

    protected abstract void initFragmentOperate();

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(getActivity());
    }

    @Override
    public void showError(String errorMsg) {
        LogUtil.e(getClass().getSimpleName(), "showError:" + errorMsg);
    }
}
