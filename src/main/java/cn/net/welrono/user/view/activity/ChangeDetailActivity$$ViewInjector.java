/*
 * Binds ChangeDetailActivity's six view fields and sends clicks from the back arrow, the clear
 * area and the header's right-hand text to its onViewClicked. Each id must be present in the
 * layout, or findRequiredView fails injection. The activity adds itself as text watcher only after
 * injection, because that needs etContent, and the watcher reads rlCancel, which this class also
 * sets.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class ChangeDetailActivity$$ViewInjector<T extends ChangeDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itplus_return, "field 'itplusReturn' and method 'onViewClicked'");
    target.itplusReturn = finder.castView(view, R.id.itplus_return, "field 'itplusReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.itplusTopText = finder.castView(finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'"), R.id.itplus_top_text, "field 'itplusTopText'");
    // The header bar is bound as a RelativeLayout field but gets no listener.
    target.itplusHeadBar = finder.castView(finder.findRequiredView(source, R.id.itplus_head_bar, "field 'itplusHeadBar'"), R.id.itplus_head_bar, "field 'itplusHeadBar'");
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.etContent, "field 'etContent'"), R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
    target.rlCancel = finder.castView(view, R.id.rl_cancel, "field 'rlCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The header's right-hand text acts as the save action in the activity.
    view = finder.findRequiredView(source, R.id.itplus_right_textview, "field 'itplusRightTextview' and method 'onViewClicked'");
    target.itplusRightTextview = finder.castView(view, R.id.itplus_right_textview, "field 'itplusRightTextview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Clears the six fields; the click listeners and the activity's text watcher stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.itplusReturn = null;
    target.itplusTopText = null;
    target.itplusHeadBar = null;
    target.etContent = null;
    target.rlCancel = null;
    target.itplusRightTextview = null;
  }
}
