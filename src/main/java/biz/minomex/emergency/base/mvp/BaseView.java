/*
 * Callbacks a view gives its presenter: network check, keyboard, error, loading, retry and empty
 * states.
 */
package biz.minomex.emergency.base.mvp;

public interface BaseView {
    boolean isNetworkConnected();

    void hideKeyboard();

    void showError(String errorMsg);

    void showLoading();

    void hideLoading();

    void showRetry();

    void showEmpty();

}
