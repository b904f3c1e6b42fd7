/*
 * Turns adapter items into checkable tags. setAdapter registers changeAdapter, which rebuilds the
 * children by wrapping each tag view in a TagView. Each click goes to doSelect, which updates
 * mSelectedView and the wrapper's checked state together and then reports. One wrapper is added
 * per position, in order, so child index and adapter position are the same number; doSelect relies
 * on this to find the previous selection.
 */
package cn.net.welrono.user.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter; a click selects or deselects a tag. With a maximum of
 * one, a click moves the selection; with a larger maximum, clicks beyond it are ignored (-1: no
 * maximum). Each change reports the selected positions.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    /**
     * Only a value above zero limits the count; zero behaves like -1.
     */
    private int mSelectedMax = -1;
    /**
     * Holds the selected positions, which double as child indexes for getChildAt.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this::changeAdapter);
        // The set is cleared before the rebuild so that a new adapter starts with nothing
        // selected, while notifyDataChanged keeps the selection.
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        // Selections past the new item count are dropped; for example, {1, 4} with three items
        // becomes {1}. The listener is not told.
        mSelectedView.retainAll(positions(mTagAdapter.getCount()));
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // The wrapper takes the clicks and the tag's margins; the tag follows its checked state.
            TagView container = new TagView(getContext());
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            // The wrapper is what FlowLayout measures. It gets the tag's params converted to
            // MarginLayoutParams, or wrap-content defaults when the tag has none.
            container.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            tagView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Duplicating the parent's state gives the tag the wrapper's pressed and checked
            // drawable state. Turning off the tag's own clicks and focus lets touches reach the
            // wrapper's listener.
            tagView.setDuplicateParentStateEnabled(true);
            tagView.setClickable(false);
            tagView.setFocusable(false);
            container.addView(tagView);
            addView(container);
            final int position = i;
            // Restores the check mark after a rebuild.
            container.setChecked(mSelectedView.contains(position));
            container.setOnClickListener(v -> doSelect(container, position));
        }
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            // With a maximum of one, the old tag is unchecked and replaced. For example, {2}
            // followed by a click on 5 gives {5}.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Integer pre = mSelectedView.iterator().next();
                ((TagView) getChildAt(pre)).setChecked(false);
                mSelectedView.remove(pre);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                // At the limit, a new selection is dropped without notifying the listener.
                return;
            }
            child.setChecked(true);
            mSelectedView.add(position);
        } else {
            child.setChecked(false);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            // The listener gets a copy, so it cannot change the internal set; the copy does not
            // keep selection order.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    private static Set<Integer> positions(int count) {
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < count; i++) set.add(i);
        return set;
    }

    private static class TagView extends FrameLayout implements Checkable {
        private boolean isChecked;
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            // One extra slot is reserved for state_checked, which mergeDrawableStates writes into.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // An unchanged state is skipped, so the drawable is refreshed only on a real change.
            if (isChecked != checked) {
                isChecked = checked;
                // A Checkable tag (e.g. a CheckBox) shows the same state.
                View tag = getChildAt(0);
                if (tag instanceof Checkable) {
                    ((Checkable) tag).setChecked(checked);
                }
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
