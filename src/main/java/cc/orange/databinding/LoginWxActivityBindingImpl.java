/*
 * Binds the login screen layout: mapBindings fills a ten-slot array with the root and nine views
 * found by id. The private constructor casts each slot to its type and passes all ten, root last,
 * to the base constructor. Unlike the other bindings here, the root is not kept in a private
 * field, and the constructor reaches it through loginRoot instead. dirtyBits alone tracks pending
 * work because the layout has no variables.
 */
package cc.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cc.orange.R;

/**
 * Implements LoginWxActivityBinding: views found by id in slots 1 to 9, the root in slot 0.
 */
public class LoginWxActivityBindingImpl extends LoginWxActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.wx_icon_one, 3);
        sViewsWithIds.put(R.id.wx_icon_two, 4);
        sViewsWithIds.put(R.id.wx_icon_three, 5);
        sViewsWithIds.put(R.id.wx_icon_four, 6);
        sViewsWithIds.put(R.id.login_title, 7);
        sViewsWithIds.put(R.id.login_button_text, 8);
        sViewsWithIds.put(R.id.wx_logo_image, 9);
    }

    /**
     * Begins at -1, so a binding is pending from construction. executeBindings resets it to 0 and
     * invalidateAll sets it to 1.
     */
    private long dirtyBits = -1L;

    public LoginWxActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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

    private LoginWxActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the RelativeLayout root, passed as the final argument after the nine id
        // slots. The cast throws ClassCastException at construction if the layout's root is
        // another type.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[0]
            );
        // The root's tag is cleared before setRootTag attaches this binding to the root.
        this.loginRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
