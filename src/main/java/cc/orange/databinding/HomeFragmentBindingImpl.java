/*
 * Binds the home fragment layout by finding fifteen views by resource id and passing them, cast to
 * their types, to the base class constructor. The public constructor has mapBindings fill a
 * 16-slot array from sViewsWithIds. The private constructor then unpacks that array, tags the root
 * and calls invalidateAll. The layout declares no variables or observable fields, so
 * executeBindings only clears dirtyBits, and dirtyBits is read and written under the object's
 * monitor.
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
import cc.orange.utils.ui.NoticeView;

/**
 * Implements HomeFragmentBinding: views found by id in slots 1 to 15, the root in slot 0.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its index in the bindings array, and mapBindings puts the
        // view with that id at that index. For example, home_notice lands in slot 14 and is later
        // cast to NoticeView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_status_bar, 1);
        sViewsWithIds.put(R.id.home_title_bar, 2);
        sViewsWithIds.put(R.id.home_frag_text1, 3);
        sViewsWithIds.put(R.id.home_tab_text1, 4);
        sViewsWithIds.put(R.id.home_tab_indicator1, 5);
        sViewsWithIds.put(R.id.home_frag_text2, 6);
        sViewsWithIds.put(R.id.home_tab_text2, 7);
        sViewsWithIds.put(R.id.home_tab_indicator2, 8);
        sViewsWithIds.put(R.id.home_frag_text3, 9);
        sViewsWithIds.put(R.id.home_tab_text3, 10);
        sViewsWithIds.put(R.id.home_tab_indicator3, 11);
        sViewsWithIds.put(R.id.home_frag_text4, 12);
        sViewsWithIds.put(R.id.home_frg_img2, 13);
        sViewsWithIds.put(R.id.home_notice, 14);
        sViewsWithIds.put(R.id.home_recycler, 15);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true from construction until
     * the first executeBindings clears it.
     */
    private long dirtyBits = -1L;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 for the root plus the fifteen id slots, 1 to 15, listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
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

    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (NoticeView) bindings[14]
            , (RecyclerView) bindings[15]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's own tag, then setRootTag attaches this binding to the root view.
        // invalidateAll comes last and marks everything dirty and requests a rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
