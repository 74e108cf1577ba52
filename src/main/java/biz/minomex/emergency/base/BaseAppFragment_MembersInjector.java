/*
 * Sets the presenter field of a BaseAppFragment, either from a stored Provider through
 * injectMembers or directly through the static injectPresenter.
 */
package biz.minomex.emergency.base;

import biz.minomex.emergency.base.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAppFragment_MembersInjector<P extends BasePresenter> implements
    MembersInjector<BaseAppFragment<P>> {
  private final Provider<P> presenterProvider;

  public BaseAppFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseAppFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseAppFragment_MembersInjector<>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseAppFragment<P> instance) {
    // Asks the Provider for a presenter on every call, so whether fragments share one presenter is
    // up to that Provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends BasePresenter> void injectPresenter(BaseAppFragment<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
