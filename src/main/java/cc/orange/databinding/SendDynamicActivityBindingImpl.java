/*
 * Binds the layout with back, publish and content views: mapBindings fills a four-slot array. The
 * private constructor passes slots 1 to 3 to the base class in that order, keeps the LinearLayout
 * root from slot 0 and finishes with invalidateAll. The layout declares no variables, so
 * executeBindings just clears dirtyBits.
 */
package cc.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cc.orange.R;

/**
 * Implements SendDynamicActivityBinding: views found by id in slots 1 to 3, the root in slot 0.
 */
public class SendDynamicActivityBindingImpl extends SendDynamicActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_back, 1);
        sViewsWithIds.put(R.id.send_publish, 2);
        sViewsWithIds.put(R.id.send_content, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 leaves bindings pending until the first executeBindings.
     */
    private long dirtyBits = -1L;

    public SendDynamicActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, and send_back, send_publish and send_content at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

    private SendDynamicActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to EditText, so if the send_content view is another type, the cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (EditText) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always reports no change.
        return false;
    }
}
