/*
 * Binds HomeFragment's tab labels, underline indicators, pager and VIP icon from an inflated view,
 * and sends clicks on the four tab containers to HomeFragment.onViewClicked. inject runs when
 * HomeFragment calls ButterKnife.inject after inflating its layout, so the fields can be used from
 * then on. reset clears the same ten fields and is called from HomeFragment.onDestroyView.
 */
package cn.net.welrono.user.view.fragment.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      // findRequiredView fails with the quoted description if the id is missing from the layout,
      // and castView converts the view to the declared field type. A layout change that drops or
      // retypes one of these ids therefore breaks injection here.
      target.tvWeek = finder.castView(finder.findRequiredView(source, R.id.tvWeek, "field 'tvWeek'"), R.id.tvWeek, "field 'tvWeek'");
      target.tvChoose = finder.castView(finder.findRequiredView(source, R.id.tvChoose, "field 'tvChoose'"), R.id.tvChoose, "field 'tvChoose'");
      target.tvChat = finder.castView(finder.findRequiredView(source, R.id.tvChat, "field 'tvChat'"), R.id.tvChat, "field 'tvChat'");
      target.tvNearby = finder.castView(finder.findRequiredView(source, R.id.tvNearby, "field 'tvNearby'"), R.id.tvNearby, "field 'tvNearby'");
      target.lineWeek = finder.castView(finder.findRequiredView(source, R.id.lineWeek, "field 'lineWeek'"), R.id.lineWeek, "field 'lineWeek'");
      target.lineChoose = finder.castView(finder.findRequiredView(source, R.id.lineChoose, "field 'lineChoose'"), R.id.lineChoose, "field 'lineChoose'");
      target.lineChat = finder.castView(finder.findRequiredView(source, R.id.lineChat, "field 'lineChat'"), R.id.lineChat, "field 'lineChat'");
      target.lineNearby = finder.castView(finder.findRequiredView(source, R.id.lineNearby, "field 'lineNearby'"), R.id.lineNearby, "field 'lineNearby'");
      target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
      target.ivVipBox = finder.castView(finder.findRequiredView(source, R.id.iv_vip_box, "field 'ivVipBox'"), R.id.iv_vip_box, "field 'ivVipBox'");
      // The four containers share one handler. Each listener passes the clicked view so that
      // onViewClicked can tell the tabs apart by id, and DebouncingOnClickListener filters rapid
      // repeated taps before doClick runs.
      View view;
      view = finder.findRequiredView(source, R.id.llWeek, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.llChooseChat, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.llChat, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.llNearby, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
      target.tvWeek = null;
      target.tvChoose = null;
      target.tvChat = null;
      target.tvNearby = null;
      target.lineWeek = null;
      target.lineChoose = null;
      target.lineChat = null;
      target.lineNearby = null;
      target.viewPager = null;
      target.ivVipBox = null;
  }
}
