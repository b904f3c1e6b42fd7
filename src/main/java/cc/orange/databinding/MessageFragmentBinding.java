/*
 * Declares the views of the message screen, which a subclass finds and passes in: a status bar
 * view, two tab labels each with an indicator view, and a ViewPager2. The constructor forwards the
 * component, root and local field count to ViewDataBinding and stores each view in a final field.
 */
package cc.orange.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base binding for fragment_message. Each final field holds one view of that layout.
 */
public abstract class MessageFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView conversationTab;

    @NonNull
    public final View conversationIndicator;

    @NonNull
    public final TextView notificationTab;

    @NonNull
    public final View notificationIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The view arguments must come in the listed order, and MessageFragmentBindingImpl passes them
     * from slots 1 to 6 in that order.
     */
    protected MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View statusBarView,
            TextView conversationTab,
            View conversationIndicator,
            TextView notificationTab,
            View notificationIndicator,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
        this.conversationTab = conversationTab;
        this.conversationIndicator = conversationIndicator;
        this.notificationTab = notificationTab;
        this.notificationIndicator = notificationIndicator;
        this.viewPager = viewPager;
    }
}
