/*
 * Screen for searching and picking an item: each edit of the search box asks the presenter for
 * matching items, the presenter pushes the results back through showStrBean into the adapter, and
 * a tap on a row arrives here as an EventBus event that returns the chosen item to the caller and
 * closes the screen. selectBodyPresenter runs before the first UploadImage call, because the
 * presenter uses the stored view directly.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.selectbody;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectBodyActivity extends MVPBaseActivity<SelectBodyContract.View, SelectBodyPresenter> implements SelectBodyContract.View
        , TextWatcher {

  /**
   * Starts empty and is handed to the adapter; later results replace the adapter's reference
   * instead of filling this list.
   */
  List<SelectBodyBean.DataBean> mBeans = new ArrayList<>();


  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rv_select_boy)
  RecyclerView rView;
  private SelectBodAdapter adapter;
  @BindView(R.id.et_ss)
  EditText etSS;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_select_body;
  }

  @Override
  protected void initActivityView() {

    // Registration lets SelectBodyBean receive the DataBean posted by row clicks; onDestroy
    // removes it again.
    EventBus.getDefault().register(this);

    tvTitle.setText("站体搜索");
    // Hands this view to the presenter first, since UploadImage calls showLoading on the stored
    // view.
    getPresenter().selectBodyPresenter(this);

    getPresenter().UploadImage("");


  }

  @Override
  protected void initActivityOperate() {

    rView.setLayoutManager(new GridLayoutManager(this, 1));
    adapter = new SelectBodAdapter(this, mBeans);
    rView.setAdapter(adapter);

    getPresenter().UploadImage("");

    etSS.addTextChangedListener(this);
  }

  @Override
  public void showStrBean(List<SelectBodyBean.DataBean> beans) {

    adapter.refreshData(beans);


  }

  @OnClick({R.id.img_back, R.id.btn_qx})
  public void onclick(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.btn_qx:
        finish();
        break;
    }
  }

  /**
   * Runs on the main thread with the bean posted by SelectBodAdapter, returns it under the extra
   * key bean with result code 1, and closes; putExtra accepts it only as a Serializable or
   * Parcelable type.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void SelectBodyBean(SelectBodyBean.DataBean cBean) {


    Intent intent = new Intent();
    intent.putExtra("bean", cBean);
    setResult(1, intent);
    finish();


  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private static final String TAG = "SelectBodyActivity";

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    Log.d(TAG, "beforeTextChanged: s" + s);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    Log.d(TAG, "onTextChanged: s" + s);
  }

  /**
   * Every change queries again with the trimmed text, so typing sends one request per keystroke
   * with no delay, and a blank box sends an empty name.
   */
  @Override
  public void afterTextChanged(Editable s) {
    Log.d(TAG, "afterTextChanged: s" + s);
    if (s == null) {
      getPresenter().UploadImage("");
    } else {
      getPresenter().UploadImage(s.toString().trim());
    }
  }
}
