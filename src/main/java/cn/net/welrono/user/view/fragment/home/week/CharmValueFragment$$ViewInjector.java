/*
 * Binds CharmValueFragment's ranking list and the header's name, value and avatar views by id into
 * the fragment's fields, and reset clears all four. Each lookup throws with the quoted description
 * if the layout lacks that id, and castView casts the found view to the field's declared type.
 */
package cn.net.welrono.user.view.fragment.home.week;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

public class CharmValueFragment$$ViewInjector<T extends cn.net.welrono.user.view.fragment.home.week.CharmValueFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
  }

  @Override public void reset(T target) {
    target.listview = null;
    target.tvName = null;
    target.tvValue = null;
    target.ivHead = null;
  }
}
