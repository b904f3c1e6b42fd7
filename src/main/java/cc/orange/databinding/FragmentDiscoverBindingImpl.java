/*
 * Builds the discover binding from an inflated root. mapBindings fills a six-slot array from the
 * id table, with no included layouts, and the private constructor casts slots 1 to 5 into the base
 * fields. With no variables, binding work is only the dirty bits: set on invalidate and cleared on
 * execute.
 */
package cc.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import cc.orange.R;

/**
 * Implements FragmentDiscoverBinding: views found by id in slots 1 to 5, the root in slot 0.
 */
public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discover_top_space, 1);
        sViewsWithIds.put(R.id.discover_first_tab, 2);
        sViewsWithIds.put(R.id.discover_second_tab, 3);
        sViewsWithIds.put(R.id.discover_publish, 4);
        sViewsWithIds.put(R.id.discover_pager, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyBits = -1L;

    public FragmentDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must cover the root plus the five ids in sViewsWithIds; a smaller count leaves no
        // slot for index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with invalidateAll and hasPendingBindings, which write and
        // read the bits under the same lock.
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

    private FragmentDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (ViewPager2) bindings[5]
            );
        // The root is found as slot 0, so the layout's root must be a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
