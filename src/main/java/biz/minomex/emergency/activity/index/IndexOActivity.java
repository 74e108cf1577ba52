/*
 * Shows a backend web page for the signed-in user in a WebView bound by ButterKnife, with
 * JavaScript and DOM storage turned on. initActivityView sets up the WebView, and
 * initActivityOperate loads API_INDEX formatted with the web base URL and AppApplication.USERID.
 * Links stay inside the WebView, and back walks its history before closing.
 */
package biz.minomex.emergency.activity.index;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.common.APICommon;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Real-name certification: the backend's H5 page for the signed-in user. The screen always returns
 * result code 99, so the caller fetches the approval state again.
 */
public class IndexOActivity extends MVPBaseActivity<IndexContract.View, IndexPresenter> implements IndexContract.View {

    @BindView(R.id.web_index)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_index_o;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initActivityView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // DOM storage is off by default in a WebView; pages that keep data in localStorage or
        // sessionStorage need it on.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading here and returning true keeps navigation inside this WebView rather than
                // another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initActivityOperate() {
        // Set before the page loads and before anything can close the screen, so the back icon,
        // system back and any other finish all deliver the same result.
        setResult(99);
        mWebView.loadUrl(String.format(APICommon.API_INDEX, APICommon.API_WEB_URL, AppApplication.USERID));
    }

    @OnClick(R.id.img_back)
    public void imgBack(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history; finish runs only when no earlier page is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
