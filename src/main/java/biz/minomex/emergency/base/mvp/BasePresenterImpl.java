package biz.minomex.emergency.base.mvp;

/**
 * Base of every presenter; subclasses keep their own view through a method named like the class.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V mvpView) {
        mView = mvpView;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
