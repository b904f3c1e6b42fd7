/*
 * Holds the single text view of the empty-list layout, which a subclass finds and passes in. The
 * constructor forwards the component, root and field count to ViewDataBinding and keeps the view.
 */
package cc.orange.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout_chat_empty, the empty-list note included in fragment_chat_friend_item.
 */
public abstract class LayoutChatEmptyBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;

    protected LayoutChatEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
    }
}
