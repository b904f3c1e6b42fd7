/*
 * Abstract holder for the wallet screen's views. The subclass constructor passes in the back view
 * and the RecyclerView, already found in the inflated layout, and they stay fixed for the
 * binding's lifetime.
 */
package cc.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for activity_wallet. Each final field holds one view of that layout.
 */
public abstract class WalletActivityBinding extends ViewDataBinding {
    @NonNull
    public final View back;

    @NonNull
    public final RecyclerView recyclerView;

    protected WalletActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View back,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.recyclerView = recyclerView;
    }
}
