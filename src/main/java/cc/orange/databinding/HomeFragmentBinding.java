/*
 * Holds fifteen views of the home layout for the home page to use directly, which a subclass sets
 * once through the constructor. Three TextViews, a NoticeView and a RecyclerView carry their own
 * types. The other ten are plain views, so only the typed ones can be used without a cast.
 */
package cc.orange.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.utils.ui.NoticeView;

/**
 * Base binding for fragment_home. Each final field holds one view of that layout.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View statusBarView;

    @NonNull
    public final View cityView;

    @NonNull
    public final View homeFragText1;

    @NonNull
    public final TextView tabText1;

    @NonNull
    public final View tabIndicator1;

    @NonNull
    public final View homeFragText2;

    @NonNull
    public final TextView tabText2;

    @NonNull
    public final View tabIndicator2;

    @NonNull
    public final View homeFragText3;

    @NonNull
    public final TextView tabText3;

    @NonNull
    public final View tabIndicator3;

    @NonNull
    public final View homeFragText4;

    @NonNull
    public final View homeFrgImg2;

    @NonNull
    public final NoticeView noticeView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Fifteen arguments follow field order one to one. Ten share the type View, so a misordered
     * caller is still accepted and wires the wrong views. Every argument must be non-null, as the
     * field annotations state.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View statusBarView,
            View cityView,
            View homeFragText1,
            TextView tabText1,
            View tabIndicator1,
            View homeFragText2,
            TextView tabText2,
            View tabIndicator2,
            View homeFragText3,
            TextView tabText3,
            View tabIndicator3,
            View homeFragText4,
            View homeFrgImg2,
            NoticeView noticeView,
            RecyclerView recyclerView) {
        // The ViewDataBinding base is set up first with the component, the root and the
        // observed-field count; then each view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
        this.cityView = cityView;
        this.homeFragText1 = homeFragText1;
        this.tabText1 = tabText1;
        this.tabIndicator1 = tabIndicator1;
        this.homeFragText2 = homeFragText2;
        this.tabText2 = tabText2;
        this.tabIndicator2 = tabIndicator2;
        this.homeFragText3 = homeFragText3;
        this.tabText3 = tabText3;
        this.tabIndicator3 = tabIndicator3;
        this.homeFragText4 = homeFragText4;
        this.homeFrgImg2 = homeFrgImg2;
        this.noticeView = noticeView;
        this.recyclerView = recyclerView;
    }
}
