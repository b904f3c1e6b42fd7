/*
 * Binds ReportActivity's views. Each id is looked up in source and cast into its field, and the
 * add-picture, return and submit views get debounced listeners that all call onViewClicked, which
 * switches on the view id. reset nulls the five field references but leaves the listeners
 * attached.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class ReportActivity$$ViewInjector<T extends cn.net.welrono.user.view.activity.ReportActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'");
    target.itplusTopText = finder.castView(view, R.id.itplus_top_text, "field 'itplusTopText'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    // One lookup serves both the field and the listener, so ivAddPic is the only view here that is
    // both stored in a field and clickable.
    view = finder.findRequiredView(source, R.id.ivAddPic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = finder.castView(view, R.id.ivAddPic, "field 'ivAddPic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onViewClicked(view);
        }
      });
    // Id listview fills field listView and gridview fills gridView; the activity uses them for
    // report categories and chosen pictures.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.itplus_return, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onViewClicked(view);
        }
      });
    // The submit view has no field; it is used only as a click source.
    view = finder.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onViewClicked(view);
        }
      });
  }

  @Override public void reset(T target) {
    target.itplusTopText = null;
    target.etContent = null;
    target.ivAddPic = null;
    target.listView = null;
    target.gridView = null;
  }
}
