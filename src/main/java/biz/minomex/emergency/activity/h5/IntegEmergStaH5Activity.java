/*
 * Shows a fixed start page in a JavaScript-enabled WebView, with support for file uploads from the
 * page. On Lollipop and later onShowFileChooser opens the system picker and keeps the callback in
 * uploadMessage; the openFileChooser variants keep a single-URI callback in mUploadMessage, and
 * onActivityResult answers whichever is pending by request code. Every link loads inside the same
 * WebView, and links containing "introduce" set isBack, which makes the back image and the back
 * key reload the start page once before a later press finishes the activity.
 */
package biz.minomex.emergency.activity.h5;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.util.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 综合应急站
 */
public class IntegEmergStaH5Activity extends AppCompatActivity {
    /**
     * Start page, loaded on creation and reloaded whenever back consumes isBack.
     */
    private String url = "http://203.0.113.10:8080/good/seekHelp/introduce";
    @BindView(R.id.webview)
    WebView webIndex;

    /**
     * Pending multi-file callback from onShowFileChooser; nulled after it is answered or the
     * picker cannot start.
     */
    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Request code for the single-image pickers, distinct from REQUEST_SELECT_FILE so
     * onActivityResult can tell the callbacks apart.
     */
    private final static int FILECHOOSER_RESULTCODE = 2;
    private ValueCallback<Uri> mUploadMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * False at start because the first loadUrl does not pass through shouldOverrideUrlLoading.
     */
    private boolean isBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integ_emerg_sta_h5);
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        tvTitle.setText("综合应急站");
        // Several settings are applied twice below; the later call decides, so built-in zoom
        // controls end up off.
        WebSettings settings = webIndex.getSettings();
        webIndex.getSettings().setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        LogUtil.d("IndexActivity", AppApplication.USERID);
        webIndex.getSettings().setJavaScriptEnabled(true);
        webIndex.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webIndex.requestFocus();
        // No caching: every load goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);       //设置缓存模式
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);  // 是否可访问Content Provider的资源
        settings.setAppCacheEnabled(false);   //是否使用缓存
        settings.setBuiltInZoomControls(false);  // 设置显示缩放按钮
        settings.setUseWideViewPort(true);  //设置此属性，可任意比例缩放
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        LogUtil.d("IndexActivity", url);
        webIndex.setWebChromeClient(new WebChromeClient() {
            @Override
            @TargetApi(21)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // make sure there is no existing message
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                // Built from the page's own accept settings carried in fileChooserParams.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    // Returning false tells WebView no chooser was shown, after the callback was
                    // dropped.
                    return false;
                }
                // True promises an answer, delivered later in onActivityResult.
                return true;
            }

            // These overloads are not overrides; each keeps a single-URI callback and always asks
            // for images, whatever acceptType says.
            public void openFileChooser(final ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                IntegEmergStaH5Activity.this
                        .startActivityForResult(Intent.createChooser(i,
                                "File Browser"), FILECHOOSER_RESULTCODE);
            }


            /**
             * @param acceptType  文件有效类型
             */
            @SuppressWarnings("unused")
            protected void openFileChooser(ValueCallback<Uri> uploadMsg,String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                IntegEmergStaH5Activity.this.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                IntegEmergStaH5Activity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }
        });
        webIndex.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("IndexActivity", "setWebViewClient:--->" + url);
                //H5:跳转入口地址
                if (url.contains("introduce")) {
                    // Any link whose URL contains "introduce", e.g. a link back to the start page,
                    // arms back to reload the start page.
                    isBack = true;
                }
                // Every URL is loaded here and true is returned, so links never leave this
                // WebView.
                view.loadUrl(url);
                return true;//截取url
            }
        });
        webIndex.loadUrl(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Exposes this activity to page scripts under the name "android", only from API 17 on.
            webIndex.addJavascriptInterface(this, "android");
        }
    }


    @OnClick(R.id.img_back)
    public void setOnclick(View view) {
        // Same rule as onBackPressed: with isBack set, clear it and reload the start page;
        // otherwise close.
        if (isBack) {
            isBack = false;
            webIndex.loadUrl(url);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // parseResult turns the picker result into a Uri array, null when cancelled.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            }
            uploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage == null) return;
            // A cancelled pick or missing data delivers null, which still answers the waiting
            // callback.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    @Override
    public void onBackPressed() {//点击到H5界面了
        // The system back key ignores WebView history: it either reloads the start page once or
        // finishes.
        if (isBack) {
            isBack = false;
            webIndex.loadUrl(url);
        }else {
            finish();
        }
    }

}
