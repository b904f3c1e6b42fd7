/*
 * Binds the profile screen layout: the public constructor has mapBindings place the root and 26
 * views found by id into a 27-slot array. The private constructor casts each slot to the type its
 * base parameter needs and passes them on. The root ScrollView is kept privately, its tag is
 * cleared, setRootTag records the binding, and invalidateAll marks the binding dirty. With no
 * variables or observed fields, executeBindings only resets dirtyBits, and all three state methods
 * touch it under the object's monitor.
 */
package cc.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cc.orange.R;

/**
 * Implements MineFragmentBinding: views found by id in slots 1 to 26, the root in slot 0.
 */
public class MineFragmentBindingImpl extends MineFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the base constructor's argument order except for mine_friends_count, which
        // is at slot 26 instead of 12. As a result, mine_text11 takes slot 12 though it is the
        // thirteenth argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_img1, 1);
        sViewsWithIds.put(R.id.mine_text1, 2);
        sViewsWithIds.put(R.id.mine_img1_1, 3);
        sViewsWithIds.put(R.id.mine_tag_layout, 4);
        sViewsWithIds.put(R.id.mine_sex, 5);
        sViewsWithIds.put(R.id.mine_id, 6);
        sViewsWithIds.put(R.id.mine_info_layout, 7);
        sViewsWithIds.put(R.id.mine_info, 8);
        sViewsWithIds.put(R.id.mine_stats_layout, 9);
        sViewsWithIds.put(R.id.mine_follow_count, 10);
        sViewsWithIds.put(R.id.mine_fans_count, 11);
        sViewsWithIds.put(R.id.mine_text11, 12);
        sViewsWithIds.put(R.id.mine_rel5, 13);
        sViewsWithIds.put(R.id.setting_click10, 14);
        sViewsWithIds.put(R.id.mine_push_switch, 15);
        sViewsWithIds.put(R.id.setting_click1, 16);
        sViewsWithIds.put(R.id.setting_click2, 17);
        sViewsWithIds.put(R.id.setting_click3, 18);
        sViewsWithIds.put(R.id.setting_click4, 19);
        sViewsWithIds.put(R.id.setting_click5, 20);
        sViewsWithIds.put(R.id.mine_version, 21);
        sViewsWithIds.put(R.id.setting_click6, 22);
        sViewsWithIds.put(R.id.setting_click7, 23);
        sViewsWithIds.put(R.id.mine_rel8, 24);
        sViewsWithIds.put(R.id.setting_click11, 25);
        sViewsWithIds.put(R.id.mine_friends_count, 26);
    }

    @NonNull
    private final ScrollView rootLayout;
    /**
     * -1 means bindings are pending from construction until executeBindings sets the value to 0.
     */
    private long dirtyBits = -1L;

    public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 covers slot 0 for the root plus slots 1 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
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
        // Accepts any id and value, stores nothing and returns true.
        return true;
    }

    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The twelfth argument, friendsCountText, reads bindings[26]. Every other id slot from 1
        // to 25 is passed in ascending order, and slot 15 is cast to Switch.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[26]
            , (View) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            , (Switch) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            , (View) bindings[19]
            , (View) bindings[20]
            , (TextView) bindings[21]
            , (View) bindings[22]
            , (View) bindings[23]
            , (View) bindings[24]
            , (View) bindings[25]
            );
        // Slot 0 holds the root, cast to ScrollView. Its tag is then cleared before setRootTag
        // attaches this binding.
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
