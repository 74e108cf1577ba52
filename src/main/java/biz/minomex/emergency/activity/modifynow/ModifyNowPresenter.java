/*
 * Presenter for ModifyNowActivity that only stores the view passed to its ModifyNowPresenter
 * method.
 */
package biz.minomex.emergency.activity.modifynow;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class ModifyNowPresenter extends BasePresenterImpl<ModifyNowContract.View> implements ModifyNowContract.Presenter {

  private ModifyNowContract.View mView;

  /**
   * This is an ordinary void method, not a constructor, so it must be called explicitly, as the
   * activity's initActivityView does.
   */
  public void ModifyNowPresenter(ModifyNowContract.View view) {
    this.mView = view;
  }

}
