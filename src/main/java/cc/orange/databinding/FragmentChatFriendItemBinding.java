/*
 * Holds the friend-list layout's refresh layout, two RecyclerViews and four plain views, plus the
 * included empty note's own binding. A subclass passes everything through the constructor in field
 * order.
 */
package cc.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for fragment_chat_friend_item (friends, follows with suggestions, fans). Each final
 * field holds one view of that layout; emptyInclude is the binding of the included empty note.
 */
public abstract class FragmentChatFriendItemBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView listRecycler;

    @NonNull
    public final View recommendTitle;

    @NonNull
    public final View changeIcon;

    @NonNull
    public final View changeButton;

    @NonNull
    public final RecyclerView recommendRecycler;

    @NonNull
    public final View emptyLayout;

    /**
     * A nested binding rather than a view, so the note's views are reached through its own fields.
     */
    @NonNull
    public final LayoutChatEmptyBinding emptyInclude;

    protected FragmentChatFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout refreshLayout,
            RecyclerView listRecycler,
            View recommendTitle,
            View changeIcon,
            View changeButton,
            RecyclerView recommendRecycler,
            View emptyLayout,
            LayoutChatEmptyBinding emptyInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.listRecycler = listRecycler;
        this.recommendTitle = recommendTitle;
        this.changeIcon = changeIcon;
        this.changeButton = changeButton;
        this.recommendRecycler = recommendRecycler;
        this.emptyLayout = emptyLayout;
        this.emptyInclude = emptyInclude;
        // Registers the included binding as contained by this one, so it follows this binding's
        // lifecycle owner. It must come after the assignment above, or null would be passed.
        setContainedBinding(this.emptyInclude);
    }
}
