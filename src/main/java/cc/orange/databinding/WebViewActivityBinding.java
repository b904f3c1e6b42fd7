/*
 * Abstract holder for the web-view screen's views: a title bar, a back view, the title text and
 * the WebView. The subclass constructor passes each one in, and they stay fixed as public final
 * fields that callers use directly.
 */
package cc.orange.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_web_view. Each final field holds one view of that layout.
 */
public abstract class WebViewActivityBinding extends ViewDataBinding {
    @NonNull
    public final View titleBar;

    @NonNull
    public final View back;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    protected WebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View titleBar,
            View back,
            TextView titleText,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.back = back;
        this.titleText = titleText;
        this.webView = webView;
    }
}
