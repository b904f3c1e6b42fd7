/*
 * Builds the web-view binding from an inflated root. mapBindings fills a five-slot array with the
 * root and the four id-mapped views, and the private constructor casts each slot to its field
 * type. No variables or observed fields exist, so a rebind only clears the dirty flag.
 */
package cc.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cc.orange.R;

/**
 * Implements WebViewActivityBinding: views found by id in slots 1 to 4, the root in slot 0.
 */
public class WebViewActivityBindingImpl extends WebViewActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_title_bar, 1);
        sViewsWithIds.put(R.id.web_back, 2);
        sViewsWithIds.put(R.id.web_title, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyBits = -1L;

    public WebViewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot in sViewsWithIds, so a new view id needs both a map
        // entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyBits = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyBits = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are bound, so any id is accepted and the value is ignored.
        return true;
    }

    private WebViewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (WebView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending, so the first executePendingBindings runs executeBindings,
        // which here only resets dirtyBits to 0.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
