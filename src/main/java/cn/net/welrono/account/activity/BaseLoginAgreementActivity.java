/*
 * Shows the user agreement or the privacy policy in a WebView, chosen by an int extra: 1 selects
 * the agreement, and any other value selects the privacy policy. start builds the launching
 * Intent. onCreate reads the extra before initViews sets the title and initWeb loads the matching
 * URL from AccountConfig.Login.
 */
package cn.net.welrono.account.activity;

import android.content.Context;
import android.content.Intent;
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
import cn.net.welrono.account.configuration.AccountConfig;

public class BaseLoginAgreementActivity extends BaseAccountActivity {
    private int type;

    /**
     * Type 1 opens the user agreement and any other value the privacy policy; the login page
     * passes 1 or 2.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, BaseLoginAgreementActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_login_agreement);
        // Read before initViews and initWeb, which both branch on it. A missing extra defaults to
        // 1, the user agreement.
        type = getIntent().getIntExtra("type", 1);
        initViews();
        // Must follow initViews, which assigns the webview field used here.
        initWeb();
    }

    WebView webview;

    private void initWeb() {
        //设置
        WebSettings webSettings = webview.getSettings();
        // Together with the wide viewport set below, the page is laid out at its own viewport
        // width and then zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //不显示缩放按钮
        webSettings.setBuiltInZoomControls(false);
        //设置文本缩放百分比
        webSettings.setTextZoom(100);
        //支持JS
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading indicator shown when a page starts is hidden once it finishes.
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }
        });
        // Transparent, so the layout background shows through.
        webview.setBackgroundColor(Color.TRANSPARENT);

        //加载网页
        if (type == 1) {
            // An empty or unset URL loads nothing and leaves the view blank under the title.
            if (!TextUtils.isEmpty(AccountConfig.Login.userAgreement)) {
                webview.loadUrl(AccountConfig.Login.userAgreement);
            }
        } else {
            if (!TextUtils.isEmpty(AccountConfig.Login.privacyAgreement)) {
                webview.loadUrl(AccountConfig.Login.privacyAgreement);
            }
        }
    }

    ImageView ivFinish;
    TextView tvTitle;

    /**
     * 初始化views
     */
    private void initViews() {
        //标题栏
        ivFinish = findViewById(R.id.returnImageView);
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = findViewById(R.id.topTextView);


        //Web
        webview = findViewById(R.id.webview);

        if (type == 1) {
            tvTitle.setText("用户协议");
        } else {
            tvTitle.setText("隐私政策");
        }
    }


}
