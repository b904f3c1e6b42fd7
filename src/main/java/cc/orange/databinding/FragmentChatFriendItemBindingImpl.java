/*
 * Builds the friend-list binding from an inflated root. One pass of mapBindings fills a nine-slot
 * array from the id table and the include table, and the private constructor casts each slot into
 * the base fields. A dirty-bit field tracks pending work. executeBindings has no variables to
 * apply, so it only clears the bits and runs the included note's bindings.
 */
package cc.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements FragmentChatFriendItemBinding: views found by id in slots 1 to 7, the included empty
 * note in slot 8, the root in slot 0.
 */
public class FragmentChatFriendItemBindingImpl extends FragmentChatFriendItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root at 0, seven views with ids at 1 to 7, and the include at 8.
        // setIncludes says the view in slot 7 contains layout_chat_empty, whose binding lands in
        // slot 8.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(7, new String[] {"layout_chat_empty"}, new int[] {8},
                new int[] {R.layout.layout_chat_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_friend_refresh, 1);
        sViewsWithIds.put(R.id.chat_friend_list, 2);
        sViewsWithIds.put(R.id.chat_friend_recommend_title, 3);
        sViewsWithIds.put(R.id.chat_friend_change_icon, 4);
        sViewsWithIds.put(R.id.chat_friend_change, 5);
        sViewsWithIds.put(R.id.chat_friend_recommend, 6);
        sViewsWithIds.put(R.id.chat_friend_empty, 7);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 marks every bit dirty before the first bind; invalidateAll later sets it to 1, and
     * executeBindings clears it.
     */
    private long dirtyBits = -1L;

    public FragmentChatFriendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyBits = 0L;
        }
        executeBindingsOn(emptyInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyBits != 0) {
                return true;
            }
        }
        // With no work pending here, the answer rests on the included note's binding.
        return emptyInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyBits = 1L;
        }
        emptyInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private FragmentChatFriendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (RecyclerView) bindings[6]
            , (View) bindings[7]
            , (LayoutChatEmptyBinding) bindings[8]
            );
        // Slot 0 is the root. Its tag is cleared and then set to this binding, so the root can
        // later be mapped back to it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
