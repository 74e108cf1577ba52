/*
 * Lets a presenter be given its BaseView with attachView and released with detachView.
 */
package biz.minomex.emergency.base.mvp;

public interface BasePresenter<V extends BaseView> {

    void attachView(V mvpView);

    void detachView();
}
