/*
 * Holds direct references to the thirteen views of the conversation layout, so the chat screens
 * reach them without lookups. A subclass finds the views and passes them up through the
 * constructor, which sets every field once. The fields are final and marked non-null, so each view
 * must exist in the layout when the binding is built.
 */
package cc.orange.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for activity_conversation_list (both chat screens). Each final field holds one view of that layout.
 */
public abstract class ConversationBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout inputPanel;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final ImageView emojiButton;

    @NonNull
    public final RelativeLayout emojiHost;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout serviceBar;

    @NonNull
    public final TextView sendButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView bottomBar;

    @NonNull
    public final RelativeLayout conversationRoot;

    @NonNull
    public final TextView topText;

    @NonNull
    public final RelativeLayout titleBar;

    /**
     * Arguments are taken in field order and assigned one to one. Several share a type, such as
     * RelativeLayout or ImageView, so passing them in another order puts a view in the wrong field
     * with no cast error.
     */
    protected ConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout inputPanel,
            EditText inputEdit,
            ImageView emojiButton,
            RelativeLayout emojiHost,
            RecyclerView recyclerView,
            RelativeLayout serviceBar,
            TextView sendButton,
            TextView titleText,
            ImageView backButton,
            ImageView bottomBar,
            RelativeLayout conversationRoot,
            TextView topText,
            RelativeLayout titleBar) {
        // The ViewDataBinding base receives the binding component, the root view and the count of
        // observed fields before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputPanel = inputPanel;
        this.inputEdit = inputEdit;
        this.emojiButton = emojiButton;
        this.emojiHost = emojiHost;
        this.recyclerView = recyclerView;
        this.serviceBar = serviceBar;
        this.sendButton = sendButton;
        this.titleText = titleText;
        this.backButton = backButton;
        this.bottomBar = bottomBar;
        this.conversationRoot = conversationRoot;
        this.topText = topText;
        this.titleBar = titleBar;
    }
}
