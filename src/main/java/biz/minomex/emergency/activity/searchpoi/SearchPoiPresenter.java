/*
 * Presenter for the POI search screen; it has no members of its own, so all its behaviour comes
 * from BasePresenterImpl.
 */
package biz.minomex.emergency.activity.searchpoi;

import biz.minomex.emergency.base.mvp.BasePresenterImpl;

public class SearchPoiPresenter extends BasePresenterImpl<SearchPoiContract.View>
    implements SearchPoiContract.Presenter {
}
