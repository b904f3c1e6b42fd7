// Stand-in for androidx.databinding:databinding-runtime (no registry serves it): layout id -> binding class.
package androidx.databinding;

import android.view.View;

/** Builds the binding of a layout; each app supplies one as {@code <package>.DataBinderMapperImpl}. */
public abstract class DataBinderMapper {
    /** @return the binding of {@code view}, the root of layout {@code layoutId}, or null if the layout has none */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
