/*
 * Presenter for the product details screen; it adds nothing to the base presenter implementation.
 */
package biz.minomex.emergency.activity.productdetails;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class ProductDetailsPresenter extends BasePresenterImpl<ProductDetailsContract.View> implements ProductDetailsContract.Presenter {

}
