/*
 * Fetches the product list from the server's /mall/list endpoint and passes it to the view.
 * MallPresenter(view) is a plain method, not a constructor; it stores the view and starts the
 * request, so it must run before mallList uses mView. Loading is shown before the request and
 * hidden on both success and failure. The response is parsed with Gson, and null data means the
 * view is never called.
 */
package biz.minomex.emergency.activity.mall;

import android.util.Log;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;

import java.util.List;

public class MallPresenter extends BasePresenterImpl<MallContract.View>
		implements MallContract.Presenter{
	private MallContract.View mView;

	public void MallPresenter(MallContract.View view){
		mView = view;
		mallList();
	}
	@Override
	public void mallList() {
		mView.showLoading();
		String url = String.format("%s/mall/list", "http://203.0.113.10:8080");
		Log.e("MallPresenter",url);
		httpNetRequest(url);
	}
	private void httpNetRequest(String url) {
		// Sends the application's stored token with the URL, passing null as the third argument.
		HttpUtil.doApiReQuest(AppApplication.TOKEN,url, null, new ApiCallBack() {
			@Override
			public void onFailure(String failureMessage) {
				mView.hideLoading();
			}

			@Override
			public void onSuccess(String response) {
				mView.hideLoading();
				Log.d("MallPresenter","商品详情："+response);
				// A non-null data list is handed to the view even when it is empty, which gives an
				// empty grid.
				MallBean mallBean = GsonUtil.GsonToBean(response,MallBean.class);
				List<MallBean.DataBean> data = mallBean.getData();
				if (data != null ){
					mView.mallList(data);
				}
			}
		});


	}
}
