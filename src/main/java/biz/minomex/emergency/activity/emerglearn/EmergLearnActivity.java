/*
 * Opens one web page in a WebView and shows the page title in the header. The address comes from
 * the launching Intent: an explicit Url wins, and otherwise one of three backend addresses is
 * formatted with the web base URL. Links open in the same WebView, and back steps through its
 * history before closing the screen.
 */
package biz.minomex.emergency.activity.emerglearn;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.util.LogUtil;

/**
 * 应急学习: the backend's H5 pages. "Url" opens that page; otherwise "isStudy" opens the study
 * pages (one course when "id" is given) and false the activity pages.
 */
public class EmergLearnActivity extends AppCompatActivity {
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emerg_learn);
        final TextView tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.wv_emerg_learn);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String url = getIntent().getStringExtra("Url");
        String id = getIntent().getStringExtra("id");
        // Example: with no Url, isStudy true and id "12", the last branch runs and loads
        // API_STUDY_INFO formatted with API_WEB_URL, followed by "12". With isStudy false the id
        // is ignored.
        if (TextUtils.isEmpty(url)) {
            if (!getIntent().getBooleanExtra("isStudy", false)) {
                url = String.format(APICommon.API_ACTIVITYS, APICommon.API_WEB_URL);
            } else if (TextUtils.isEmpty(id)) {
                url = String.format(APICommon.API_STUDY_INDEX, APICommon.API_WEB_URL);
            } else {
                url = String.format(APICommon.API_STUDY_INFO, APICommon.API_WEB_URL) + id;
            }
        }
        LogUtil.d("EmergLearnActivity", url);

        // Scripts are off by default in a WebView, so without this line the pages' JavaScript
        // would not run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps every followed link inside this
            // WebView instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Runs each time a page reports its title, so the header follows navigation,
                // including after goBack.
                tvTitle.setText(title);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Once a link has been followed, back returns through visited pages first, and only the
        // press on the first page finishes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
