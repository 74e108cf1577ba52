/*
 * Lets the user find a place by typing. Every edit of the keyword box, or a tap on the img view,
 * starts an asynchronous input-tips query for the trimmed text in the passed city, biased toward
 * the passed position when there is one. A sequence counter drops replies that a later search has
 * overtaken. The surviving reply refills the adapter with only the tips that carry a point, and
 * picking a row goes through TipData back to the caller.
 */
package biz.minomex.emergency.activity.searchpoi;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place by name: the typed keyword is searched near "_double_" ([lat, lng]) in the city
 * "Add"; a picked row returns result 2 with the Tip as "tip".
 */
public class SearchPoiActivity extends MVPBaseActivity<SearchPoiContract.View, SearchPoiPresenter>
        implements SearchPoiContract.View, TextWatcher, Inputtips.InputtipsListener, SearchResultAdapter.TipLinstenr {

    @BindView(R.id.search_input)
    AutoCompleteTextView mKeywordText;
    @BindView(R.id.resultList)
    ListView resultList;
    @BindView(R.id.search_loading)
    ProgressBar loadingBar;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;

    private SearchResultAdapter adapter;
    /**
     * Read from the intent and may be null, in which case the query carries no location. When
     * present it needs at least two entries, index 0 latitude and index 1 longitude, the order
     * LatLonPoint takes.
     */
    private double[] position;
    private String city;
    /**
     * Bumped by every search call, empty ones included, and compared with the value each reply
     * captured. Typing "a" then "ab" gives 1 and 2; if the "a" reply arrives last, 1 != 2 and it
     * is dropped. Clearing the box moves the counter to 3, so the "ab" reply cannot refill the
     * emptied list.
     */
    private int searchSeq;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_poi;
    }

    @Override
    protected void initActivityView() {
        position = getIntent().getDoubleArrayExtra("_double_");
        city = getIntent().getStringExtra("Add");
        adapter = new SearchResultAdapter(this, new ArrayList<Tip>());
        adapter.setLinstenr(this);
        resultList.setAdapter(adapter);
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("选择位置");
        loadingBar.setVisibility(View.GONE);
        tvMsg.setVisibility(View.GONE);
        mKeywordText.addTextChangedListener(this);
    }

    private void search(String keyword) {
        final int seq = ++searchSeq;
        // Input that trims to empty, such as only spaces, sends no request and clears the rows,
        // spinner and message at once.
        if (TextUtils.isEmpty(keyword)) {
            loadingBar.setVisibility(View.GONE);
            adapter.setmCurrentTipList(new ArrayList<Tip>());
            tvMsg.setVisibility(View.GONE);
            return;
        }
        InputtipsQuery query = new InputtipsQuery(keyword, city);
        if (position != null) {
            query.setLocation(new LatLonPoint(position[0], position[1]));
        }
        Inputtips inputtips = new Inputtips(this, query);
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                // Only the newest request's reply reaches the shared handler; older replies, and
                // the spinner changes they would make, are ignored.
                if (seq == searchSeq) {
                    SearchPoiActivity.this.onGetInputtips(list, rCode);
                }
            }
        });
        loadingBar.setVisibility(View.VISIBLE);
        inputtips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        loadingBar.setVisibility(View.GONE);
        List<Tip> tips = new ArrayList<>();
        if (rCode == 1000 && list != null) {
            // Only places with a point can be returned.
            for (Tip tip : list) {
                if (tip.getPoint() != null) {
                    tips.add(tip);
                }
            }
        }
        adapter.setmCurrentTipList(tips);
        // The message shows only when nothing survives filtering. With 1000 it says no place was
        // found; with any other code it reports failure with that code. For example, 1000 with 3
        // tips of which 1 lacks a point gives 2 rows and a hidden message.
        tvMsg.setText(rCode == 1000 ? "未找到相关地点" : "搜索失败：" + rCode);
        tvMsg.setVisibility(tips.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void TipData(Tip tip) {
        Intent intent = new Intent();
        intent.putExtra("tip", tip);
        setResult(2, intent);
        finish();
    }

    @OnClick(R.id.img)
    public void imgOnclic(View view) {
        hideKeyboard();
    }

    @OnClick({R.id.img, R.id.img_back, R.id.tv_cancel})
    public void getOnClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                search(mKeywordText.getText().toString().trim());
                break;
            case R.id.img_back:
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every keystroke starts its own query, and the counter keeps only the last one's answer.
        search(s.toString().trim());
    }
}
