/*
 * Creates an InfoSetActivityBinding by collecting the eighteen mapped views of activity_info_set
 * into one array and casting each slot to the type the superclass constructor expects. The
 * LinearLayout root is kept in slot 0. The rebind cycle stores no values: dirtyBits starts fully
 * set, invalidateAll marks it and asks for a rebind, and executeBindings only clears it.
 */
package cc.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cc.orange.R;
import cc.orange.utils.CircleImageView;

public class InfoSetActivityBindingImpl extends InfoSetActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot order here differs from the superclass parameter order, so the casts in the private
     * constructor index the array out of sequence.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_title_rel, 1);
        sViewsWithIds.put(R.id.home_title, 2);
        sViewsWithIds.put(R.id.infoset_img3, 3);
        sViewsWithIds.put(R.id.infoset_rel5, 4);
        sViewsWithIds.put(R.id.discove_img1, 5);
        sViewsWithIds.put(R.id.discove_img2, 6);
        sViewsWithIds.put(R.id.disc_item_text1, 7);
        sViewsWithIds.put(R.id.disc_item_text5, 8);
        sViewsWithIds.put(R.id.disc_item_rel1, 9);
        sViewsWithIds.put(R.id.disc_item_rel2, 10);
        sViewsWithIds.put(R.id.disc_item_rel3, 11);
        sViewsWithIds.put(R.id.infoset_rel1, 12);
        sViewsWithIds.put(R.id.infoset_switch1, 13);
        sViewsWithIds.put(R.id.infoset_rel2, 14);
        sViewsWithIds.put(R.id.infoset_switch2, 15);
        sViewsWithIds.put(R.id.infoset_rel4, 16);
        sViewsWithIds.put(R.id.infoset_switch3, 17);
        sViewsWithIds.put(R.id.infoset_rel3, 18);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyBits = -1L;

    public InfoSetActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slot 0 for the root plus the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so a pass only resets the flag.
            dirtyBits = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the 1 set by invalidateAll.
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
        // Accepts any variable id and keeps nothing.
        return true;
    }

    private InfoSetActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, infosetRel3 takes bindings[18] while infosetRel4 takes bindings[16],
        // matching infoset_rel3 and infoset_rel4 in the table; the first parameter takes
        // bindings[9], the disc_item_rel1 view.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (CircleImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[4]
            , (Switch) bindings[13]
            , (Switch) bindings[15]
            , (Switch) bindings[17]
            );
        // If the inflated root were not a LinearLayout, this cast would throw ClassCastException
        // during construction.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Last step, after all fields are assigned, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }
}
