/*
 * Builds a SearchHistoryBinding from a root RelativeLayout and four mapped views: a
 * SmartRefreshLayout, a TagFlowLayout, a TextView and a RecyclerView. mapBindings fills a
 * five-slot array from the id table. The private constructor passes slots 4 down to 1 to the
 * superclass and keeps slot 0 as the root, and the rebind cycle only toggles dirtyBits.
 */
package cc.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.R;
import cc.orange.utils.flowlayouts.TagFlowLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchHistoryBindingImpl extends SearchHistoryBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must agree with the casts below; for example, search_historys in slot 2 must be
     * a TagFlowLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRL, 1);
        sViewsWithIds.put(R.id.search_historys, 2);
        sViewsWithIds.put(R.id.msga_text9, 3);
        sViewsWithIds.put(R.id.msg_info_recycler, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass.
     */
    private long dirtyBits = -1L;

    public SearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the four ids plus the root in slot 0.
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
        return true;
    }

    private SearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in reverse slot order, bindings[4] first, because they follow the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TagFlowLayout) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to root for later lookups from the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }
}
