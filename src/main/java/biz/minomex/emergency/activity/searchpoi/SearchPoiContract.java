/*
 * Pairs the search screen's view and presenter interfaces, adding nothing to the base MVP
 * contracts.
 */
package biz.minomex.emergency.activity.searchpoi;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class SearchPoiContract {
  public interface View extends BaseView {
  }

  public interface Presenter extends BasePresenter<View> {
  }
}
