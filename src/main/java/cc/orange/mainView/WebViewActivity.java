/*
 * Shows a titled web page in a WebView. start() passes the title and url as extras; onCreate
 * configures the WebView and loadUrl reads those extras. Only http and https addresses are loaded,
 * both for the first page and for navigation inside it; other schemes are dropped. The back
 * control walks the WebView history before finishing the activity.
 */
package cc.orange.mainView;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.tendcloud.tenddata.TalkingDataSDK;

import cc.orange.R;
import cc.orange.base.BaseActivity;
import cc.orange.databinding.WebViewActivityBinding;

/**
 * webView
 */
public class WebViewActivity extends BaseActivity {

    private WebViewActivityBinding binding;

    private String url;
    private boolean isRead;
    private CountDownTimer countDownTimer;
    private boolean timeUp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        initWebView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TalkingDataSDK.onPageEnd(this, getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        TalkingDataSDK.onPageBegin(this, getLocalClassName());
    }

    protected void initWebView() {
        // The title bar is pushed down by the status-bar height so it sits below the system bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.titleBar.getLayoutParams();
        params.setMargins(0, getStatusBarHeight(), 0, 0);
        binding.titleBar.setLayoutParams(params);

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(false);
        // LOAD_NO_CACHE makes page loads skip the cache even though app cache and database storage
        // are enabled above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        // Text renders at 180 percent of its normal size.
        webSettings.setTextZoom(180);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 up, compatibility mode lets https pages load some http subresources;
            // earlier versions skip this call.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Remote WebView debugging is switched on only when the app's debuggable flag is set.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-web schemes such as tel: are consumed by returning true, so nothing opens
                // for them; http and https links are loaded into this same view.
                if (!isWebUrl(url)) {
                    return true;
                }
                view.loadUrl(url);
                return false;
            }
        });
        // Ten-second timer with one-second ticks; when it finishes it sets timeUp to true.
        countDownTimer = new CountDownTimer(1000 * 10, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                timeUp = true;
            }
        };
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to the previous page while history exists and closes the screen only
                // on the first page.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });
        loadUrl();
    }

    /**
     * 加载URL
     */
    protected void loadUrl() {
        // isRead defaults to false when the extra is absent, as with every launch through start().
        isRead = getIntent().getBooleanExtra("isRead", false);
        url = getIntent().getStringExtra("url");
        binding.titleText.setText(getIntent().getStringExtra("title"));
        // A url with any other scheme is not loaded, leaving the page blank under the title.
        if (isWebUrl(url)) {
            binding.webView.loadUrl(url);
        }
    }

    private static boolean isWebUrl(String url) {
        // A string without a scheme, such as "page/index.html", gives a null scheme, which equals
        // neither "http" nor "https", so it is rejected.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * activity跳转
     */
    public static void start(Context context, String title, String url) {
        // Only the title and url extras are set, so isRead falls back to false.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
