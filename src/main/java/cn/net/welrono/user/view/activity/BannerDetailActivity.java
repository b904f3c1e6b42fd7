/*
 * Shows a web page for a banner, taking the URL from the Intent extra linkPath and the header text
 * from the extra title. It reuses the agreement screen's layout and follows the same sequence:
 * find views, hook the back button, read extras, then call configLayout. configLayout configures
 * the WebView and loads the URL. A progress label covers each page load from start to finish.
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
import cn.net.welrono.user.R;

public class BannerDetailActivity extends BaseAccountActivity implements View.OnClickListener {
    private WebView agreementWebView;
    private ImageView ivReturn;
    private String linkPath;
    private TextView tvTop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_agreement_activity);
        initViews();
        addClickListener();
        if (getIntent() != null) {
            linkPath = getIntent().getStringExtra("linkPath");
            // The title is set straight from the extra, so a missing title leaves the header
            // empty.
            tvTop.setText(getIntent().getStringExtra("title"));
        }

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
        // Without a WebViewClient, followed links would be handed to an outside browser. With this
        // client, pages load in this view, and each page start and finish drives the progress
        // label.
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
                loadProgressHUD.setLabel("正在加载").show();
            }
        });
        agreementWebView.setBackgroundColor(0);
        // An empty or missing linkPath loads nothing and leaves a blank, transparent page.
        if (!TextUtils.isEmpty(linkPath))
            agreementWebView.loadUrl(linkPath);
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
