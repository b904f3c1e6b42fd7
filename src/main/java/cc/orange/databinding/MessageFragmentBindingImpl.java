/*
 * Binds the message screen layout: the public constructor has mapBindings fill a seven-slot array
 * from sViewsWithIds. The private constructor casts slots 1 to 6 into the base fields, keeps the
 * LinearLayout root from slot 0, tags it and calls invalidateAll. With no variables or observed
 * fields, executeBindings only clears dirtyBits.
 */
package cc.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import cc.orange.R;

/**
 * Implements MessageFragmentBinding: views found by id in slots 1 to 6, the root in slot 0.
 */
public class MessageFragmentBindingImpl extends MessageFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots in the order the base constructor expects. The conversation tab and
        // indicator take slots 2 and 3, the notification tab and indicator take 4 and 5, and the
        // pager takes 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_status_bar, 1);
        sViewsWithIds.put(R.id.message_conversation_tab, 2);
        sViewsWithIds.put(R.id.message_conversation_indicator, 3);
        sViewsWithIds.put(R.id.message_notification_tab, 4);
        sViewsWithIds.put(R.id.message_notification_indicator, 5);
        sViewsWithIds.put(R.id.message_pager, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long dirtyBits = -1L;

    public MessageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
        // The flag is set while holding the lock, but requestRebind is called only after the lock
        // is released.
        synchronized(this) {
            dirtyBits = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private MessageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (ViewPager2) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after the root is tagged, so the first rebind request follows
        // full setup.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
