/*
 * Binds FansFollowActivity's pager and tab views through ButterKnife. inject stores the ViewPager.
 * For the back view and the fans and follow tabs, it stores each view and gives it a debounced
 * click listener that forwards to onViewClicked. The friends tab is not bound here. reset clears
 * all four stored fields but leaves the listeners in place.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class FansFollowActivity$$ViewInjector<T extends FansFollowActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        View view;
        // One required lookup serves both the field and the listener, so its error text names both
        // uses.
        view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
        target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
        ((android.view.View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        // Passes the clicked view so the activity can switch on its id.
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvFans, "field 'tvFans' and method 'onViewClicked'");
        target.tvFans = finder.castView(view, R.id.tvFans, "field 'tvFans'");
        ((android.view.View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvFollow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = finder.castView(view, R.id.tvFollow, "field 'tvFollow'");
        ((android.view.View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
    }

    /**
     * Listeners set in inject stay on the views after the fields are cleared.
     */
    @Override public void reset(T target) {
        target.viewPager = null;
        target.itplusReturn = null;
        target.tvFans = null;
        target.tvFollow = null;
    }
}
