/*
 * Displays a web page whose URL and title come from the starting Intent, under
 * ClientConstant.ArgeementKey and ClientConstant.ArgeementTitle. onCreate finds the views, hooks
 * the back button and reads the extras. Only then does it call configLayout, because configLayout
 * both sets up the WebView and starts the load from the stored URL. A progress label is shown
 * while each page loads and removed when it finishes.
 */
package cn.net.welrono.user.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.welrono.account.activity.BaseAccountActivity;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.user.R;

public class AgreementActivity extends BaseAccountActivity implements View.OnClickListener {
    private WebView agreementWebView;
    private String registerArgeementUrl;
    private ImageView ivReturn;
    private TextView tvTop;
    private String topText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_agreement_activity);
        initViews();
        addClickListener();
        if (getIntent() != null) {
            registerArgeementUrl = getIntent().getStringExtra(ClientConstant.ArgeementKey);
            topText = getIntent().getStringExtra(ClientConstant.ArgeementTitle);
        }
        // If the title extra is missing, topText is null, and TextView shows that as empty text.
        tvTop.setText(topText);
        configLayout();
    }

    protected void configLayout() {
        WebSettings webSettings = agreementWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面
        webSettings.setSupportZoom(true);//设置WebView是否支持使用屏幕控制缩放比例
        webSettings.setBuiltInZoomControls(true);//设置WebView是否使用内置的缩放机制
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);//允许WebView执行JavaScript脚本
        webSettings.setUseWideViewPort(true);//设置WebView是否支持viewport
        agreementWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadProgressHUD != null)
                    loadProgressHUD.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown on every page start, including links followed inside the view, and
                // dismissed again by onPageFinished.
                loadProgressHUD.setLabel("正在加载").show();
            }
        });
        // Color 0 is fully transparent, so the activity background shows behind the page.
        agreementWebView.setBackgroundColor(0);
        // With no URL the WebView stays blank and no progress label appears, since onPageStarted
        // never fires.
        if (!TextUtils.isEmpty(registerArgeementUrl))
            agreementWebView.loadUrl(registerArgeementUrl);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returnImageView:
                finish();
                break;
        }
    }
}
