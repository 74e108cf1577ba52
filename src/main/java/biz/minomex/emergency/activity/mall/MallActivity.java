/*
 * Shows the mall screen: a two-column grid of products loaded through MallPresenter, plus back and
 * order buttons. initActivityOperate hands this view to the presenter, which starts the list
 * request right away, and registers with EventBus. When the data arrives, mallList installs a
 * MallAdapter. A tapped item reaches this screen as a MallBean.DataBean event on the main thread
 * and opens PurResultActivity with that item's id.
 */
package biz.minomex.emergency.activity.mall;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.order.OrderActivity;
import biz.minomex.emergency.activity.purresult.PurResultActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallActivity extends MVPBaseActivity<MallContract.View, MallPresenter> implements MallContract.View{
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.rv_mall)
	RecyclerView rView;

	private List<MallBean.DataBean> mData = new ArrayList<>();
	/**
	 * 初始化View，一般进行View的初始化
	 */
	@Override
	protected void initActivityView() {
		tvTitle.setText("应急商城");
	}
	/**
	 * 初始化View的逻辑和点击事件，
	 */
	@Override
	protected void initActivityOperate() {
		// Stores this view in the presenter and starts the request; the result comes back through
		// mallList.
		getPresenter().MallPresenter(this);
		// Paired with unregister in onDestroy; without registration, item taps would open nothing.
		EventBus.getDefault().register(this);
		GridLayoutManager manager = new GridLayoutManager(this, 2);
		rView.setLayoutManager(manager);
	}

	@OnClick({R.id.img_back, R.id.tv_mall_order})
	public void getBack(View v){
		switch (v.getId()){
			case R.id.img_back:
				finish();
				break;
			case R.id.tv_mall_order:
				startActivity(new Intent(MallActivity.this,OrderActivity.class));
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_mall;
	}

	@Override
	public void mallList(List<MallBean.DataBean> data) {
		// Every delivery replaces the adapter with a new one built on the given list.
		MallAdapter adapter = new MallAdapter(this,data);
		rView.setAdapter(adapter);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void DataBeanEvent(MallBean.DataBean event) {
		Log.d("MallActivity", event.toString());
		Intent intent = new Intent(MallActivity.this, PurResultActivity.class);
		intent.putExtra("id",event.getId());
		startActivity(intent);
	}
}
