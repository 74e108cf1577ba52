/*
 * Declares empty view and presenter interfaces that pair the product details screen with its
 * presenter through the base MVP types.
 */
package biz.minomex.emergency.activity.productdetails;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class ProductDetailsContract {

  public interface View extends BaseView {

  }

  public interface Presenter extends BasePresenter<View> {

  }

}
