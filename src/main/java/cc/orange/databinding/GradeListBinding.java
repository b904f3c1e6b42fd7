/*
 * Holds the grade screen's back view and RecyclerView. A subclass passes both once through the
 * constructor, and they are never reassigned.
 */
package cc.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for activity_grade_list. Each final field holds one view of that layout.
 */
public abstract class GradeListBinding extends ViewDataBinding {
    @NonNull
    public final View backButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The ViewDataBinding base receives the component, the root and the observed-field count
     * first.
     */
    protected GradeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View backButton,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }
}
