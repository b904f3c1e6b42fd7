/*
 * Binds the video layout: mapBindings fills a ten-slot array with the RelativeLayout root and nine
 * views found by id. The private constructor casts slots 1 to 9 to the types the base expects,
 * keeps the root, tags it and calls invalidateAll. The layout declares no variables, so
 * executeBindings only zeroes dirtyBits.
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

import cn.jzvd.JzvdStd;

/**
 * Implements VideoActivityBinding: views found by id in slots 1 to 9, the root in slot 0.
 */
public class VideoActivityBindingImpl extends VideoActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The id order decides which field each view lands in. msga_rel5 at slot 3 becomes
        // backLayout, video_img2 at slot 5 becomes messageButton, and video_click2 at slot 6 is
        // cast to ImageView for likeIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.video_overlay, 2);
        sViewsWithIds.put(R.id.msga_rel5, 3);
        sViewsWithIds.put(R.id.video_avatar, 4);
        sViewsWithIds.put(R.id.video_img2, 5);
        sViewsWithIds.put(R.id.video_click2, 6);
        sViewsWithIds.put(R.id.video_like_num, 7);
        sViewsWithIds.put(R.id.video_name, 8);
        sViewsWithIds.put(R.id.video_title, 9);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 means bindings are pending from construction until the first executeBindings.
     */
    private long dirtyBits = -1L;

    public VideoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is slot 0 for the root plus slots 1 to 9.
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

    private VideoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (JzvdStd) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the rebind request comes after the root has been tagged with this
        // binding.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
