/*
 * Binds the settings layout: the public constructor has mapBindings fill an eleven-slot array from
 * sViewsWithIds. The private constructor passes slots 1 to 10 to the base in ascending order,
 * keeps the LinearLayout root from slot 0, tags it and calls invalidateAll. There are no variables
 * or observed fields, so the whole binding state is the dirtyBits flag, guarded by the object's
 * monitor.
 */
package cc.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cc.orange.R;

/**
 * Implements SettingActivityBinding: views found by id in slots 1 to 10, the root in slot 0.
 */
public class SettingActivityBindingImpl extends SettingActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot order matches the base constructor: setting_push_switch at slot 2 becomes the
        // Switch, and setting_version at slot 8 becomes the TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_back, 1);
        sViewsWithIds.put(R.id.setting_push_switch, 2);
        sViewsWithIds.put(R.id.setting_click1, 3);
        sViewsWithIds.put(R.id.setting_click2, 4);
        sViewsWithIds.put(R.id.setting_click3, 5);
        sViewsWithIds.put(R.id.setting_click4, 6);
        sViewsWithIds.put(R.id.setting_click5, 7);
        sViewsWithIds.put(R.id.setting_version, 8);
        sViewsWithIds.put(R.id.setting_click6, 9);
        sViewsWithIds.put(R.id.setting_click7, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    private long dirtyBits = -1L;

    public SettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the root slot plus ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
            // Any nonzero value counts as pending, including the starting -1 and the 1 set by
            // invalidateAll.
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
        // Accepts every id and value without storing them and returns true.
        return true;
    }

    private SettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (Switch) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
