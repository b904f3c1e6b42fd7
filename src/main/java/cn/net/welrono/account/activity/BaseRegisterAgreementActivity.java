/*
 * Shows the registration agreement page. onCreate builds the views, wires the back arrow, sets the
 * title and reads the agreement URL from the launching intent. configLayout then sets up the
 * WebView and loads that URL. The inherited loadProgressHUD is shown when a page starts loading
 * and dismissed when it finishes, so it follows each page load in the WebView.
 */
package cn.net.welrono.account.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.welrono.account.R;
import cn.net.welrono.account.configuration.AccountConstant;

/**
 * Function: 注册协议
 */
public class BaseRegisterAgreementActivity extends BaseAccountActivity implements View.OnClickListener {

    private WebView agreementWebView;
    private TextView tvTop;                 //显示标题
    private ImageView ivReturn;             //返回视图
    /**
     * Agreement address read from the intent extra under AccountConstant.registerArgeementKey. It
     * stays null when the extra is absent, and then nothing is loaded.
     */
    private String registerArgeementUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_agreement_activity);

        initViews();
        addClickListener();

        tvTop.setText("注册协议");

        if (getIntent() != null) {
            registerArgeementUrl = getIntent().getStringExtra(AccountConstant.registerArgeementKey);
        }

        // Must run after the URL is read: configLayout loads registerArgeementUrl and would see
        // null if called earlier.
        configLayout();
    }

    protected void configLayout() {
        WebSettings webSettings = agreementWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //启用内置缩放装置
        // Keeps page text at 100 percent of its normal size.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true); //启用JS脚本
        webSettings.setUseWideViewPort(true);

        agreementWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadProgressHUD != null) {
                    loadProgressHUD.dismiss();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadProgressHUD.setLabel("正在加载").show();
            }
        });

        agreementWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        // An empty or missing URL leaves the WebView blank instead of calling loadUrl.
        if (!TextUtils.isEmpty(registerArgeementUrl)) {
            agreementWebView.loadUrl(registerArgeementUrl);
        }
    }

    protected void addClickListener() {
        ivReturn.setOnClickListener(this);
    }

    protected void initViews() {
        agreementWebView = findViewById(R.id.agreementWebView);
        ivReturn = findViewById(R.id.returnImageView);
        tvTop = findViewById(R.id.topTextView);
    }

    @Override
    public void onClick(View view) {
        // The back arrow is the only view registered with this listener, so it is the only id
        // handled; tapping it closes the page.
        if (view.getId() == R.id.returnImageView) {
            finish();
        }
    }

}
