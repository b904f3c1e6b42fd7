/*
 * Binds WeekFragment's pager and its two tab views from the inflated layout, and sends taps on
 * both tabs to the fragment's single click handler. inject finds each view by id, assigns it
 * straight into the target's package-visible fields and attaches the listeners. reset clears the
 * same three fields, so the fragment keeps no views once its view is gone.
 */
package cn.net.welrono.user.view.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class WeekFragment$$ViewInjector<T extends cn.net.welrono.user.view.fragment.home.WeekFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the layout lacks the id, so a renamed
    // or removed view fails at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.checkboxCharm, "field 'checkboxCharm' and method 'onViewClicked'");
    target.checkboxCharm = finder.castView(view, R.id.checkboxCharm, "field 'checkboxCharm'");
    // The debouncing listener drops taps that come too close to the previous one. Both tabs share
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.checkboxContribute, "field 'checkboxContribute' and method 'onViewClicked'");
    target.checkboxContribute = finder.castView(view, R.id.checkboxContribute, "field 'checkboxContribute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void reset(T target) {
    target.viewPager = null;
    target.checkboxCharm = null;
    target.checkboxContribute = null;
  }
}
