/*
 * Binds a ChatHomeFragment's tabLayout and viewpager fields to the views with those ids in the
 * given source, and clears both fields on reset so the fragment keeps no views after teardown.
 */
package cn.net.welrono.user.view.fragment.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

import com.google.android.material.tabs.TabLayout;

public class ChatHomeFragment$$ViewInjector<T extends ChatHomeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void reset(T target) {
    target.tabLayout = null;
    target.viewpager = null;
  }
}
