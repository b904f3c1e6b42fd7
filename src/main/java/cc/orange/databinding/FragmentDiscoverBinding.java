/*
 * Holds five views of the discover layout, four plain views and a ViewPager2, which a subclass
 * sets once through the constructor.
 */
package cc.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base binding for fragment_discover. Each final field holds one view of that layout.
 */
public abstract class FragmentDiscoverBinding extends ViewDataBinding {
    @NonNull
    public final View topSpace;

    @NonNull
    public final View firstTab;

    @NonNull
    public final View secondTab;

    @NonNull
    public final View publishButton;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments map to fields in order. Because four share the type View, a swapped order still
     * builds and binds the wrong views.
     */
    protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View topSpace,
            View firstTab,
            View secondTab,
            View publishButton,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topSpace = topSpace;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.publishButton = publishButton;
        this.viewPager = viewPager;
    }
}
