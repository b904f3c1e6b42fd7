/*
 * Builds a ConversationBinding from twelve mapped views plus the root, all found in one
 * mapBindings pass. Unlike the other bindings here, it keeps no root field of its own: slot 0 goes
 * to the superclass constructor along with the rest. The rebind cycle only sets and clears
 * dirtyBits.
 */
package cc.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.R;

public class TalkFragmentBindingImpl extends ConversationBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 12; talk_tab_1 sits in slot 4 even though it is listed after talk_tab_2
     * and talk_tab3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_talk, 1);
        sViewsWithIds.put(R.id.talk_tab_2, 2);
        sViewsWithIds.put(R.id.talk_tab3, 3);
        sViewsWithIds.put(R.id.talk_tab_1, 4);
        sViewsWithIds.put(R.id.talktab_top, 5);
        sViewsWithIds.put(R.id.talk_msg_notice, 6);
        sViewsWithIds.put(R.id.talk_edits2, 7);
        sViewsWithIds.put(R.id.edit_btn, 8);
        sViewsWithIds.put(R.id.input_panel_emoji_btn, 9);
        sViewsWithIds.put(R.id.talk_send, 10);
        sViewsWithIds.put(R.id.conver_rel1, 11);
        sViewsWithIds.put(R.id.talk_msg_list, 12);
    }

    /**
     * -1 marks the binding pending from creation until executeBindings first runs.
     */
    private long dirtyBits = -1L;

    public TalkFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 and the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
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
        // Schedules executeBindings, which only resets dirtyBits to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private TalkFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. bindings[8], the edit_btn
        // view, must be an EditText, and bindings[0], the root, is passed eleventh as a
        // RelativeLayout.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[11]
            , (EditText) bindings[8]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[12]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[1]
            );
        // Clears the plain tag on conversationRoot before setRootTag links this binding to root.
        this.conversationRoot.setTag(null);
        setRootTag(root);
        // Comes last, so the requested pass runs on a fully built binding.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }
}
