/*
 * Fills a FragmentMsgBinding by finding all of the fragment_msg views in one pass and passing them
 * to the superclass constructor in its declared order. The static id table gives each view id a
 * slot number. mapBindings fills an array indexed by those slots, with the root at 0, and the
 * private constructor casts each slot to its field type. No variables are stored and no fields are
 * observed, so the rebind cycle tracks only one dirty flag.
 */
package cc.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMsgBindingImpl extends FragmentMsgBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 23 without gaps. Adding a view needs a new entry here, a larger count
     * passed to mapBindings and a matching cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_title, 1);
        sViewsWithIds.put(R.id.msg_frag_rel1, 2);
        // The smartRL id fills slot 3, which the private constructor hands over as the
        // smartRefresh field.
        sViewsWithIds.put(R.id.smartRL, 3);
        sViewsWithIds.put(R.id.msgs_titlesq1, 4);
        sViewsWithIds.put(R.id.msg_img4, 5);
        sViewsWithIds.put(R.id.home_text3_num, 6);
        sViewsWithIds.put(R.id.msg_text1, 7);
        sViewsWithIds.put(R.id.msg_text2, 8);
        sViewsWithIds.put(R.id.msg_text3, 9);
        sViewsWithIds.put(R.id.msgs_titlesq2, 10);
        sViewsWithIds.put(R.id.msg_img42, 11);
        sViewsWithIds.put(R.id.home_text32_num, 12);
        sViewsWithIds.put(R.id.msg_text12, 13);
        sViewsWithIds.put(R.id.msg_text22, 14);
        sViewsWithIds.put(R.id.msg_text32, 15);
        sViewsWithIds.put(R.id.msgs_titlesq3, 16);
        sViewsWithIds.put(R.id.msg_img43, 17);
        sViewsWithIds.put(R.id.home_text33_num, 18);
        sViewsWithIds.put(R.id.msg_text13, 19);
        sViewsWithIds.put(R.id.msg_text23, 20);
        sViewsWithIds.put(R.id.msg_text33, 21);
        sViewsWithIds.put(R.id.msg_recycler, 22);
        sViewsWithIds.put(R.id.ll_none, 23);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 has every bit set, so a new binding reports pending work before its first pass.
     */
    private long dirtyBits = -1L;

    public FragmentMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length: the 23 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; nothing is written into the views.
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
            // Any nonzero value counts as dirty; requestRebind then schedules executeBindings,
            // which sets it back to 0.
            dirtyBits = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for every id and keeps nothing.
        return true;
    }

    private FragmentMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, in step with onFieldChange observing nothing. The first
        // argument, bindings[12], is the home_text32_num view.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[23]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[11]
            , (ImageView) bindings[17]
            , (RecyclerView) bindings[22]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[21]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[16]
            , (SmartRefreshLayout) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag then ties this binding to root, so a later
        // bind on the same view returns this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the scheduled pass works on a complete binding.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind here.
        return false;
    }
}
