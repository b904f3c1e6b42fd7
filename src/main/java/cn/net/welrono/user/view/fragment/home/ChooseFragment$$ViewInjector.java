/*
 * Binds ChooseFragment's recycler, surface, camera icon, close icon and chooser row to their ids
 * in the source. It sends clicks on ivOpenCamera and llChangeCard to onViewClicked. On reset it
 * nulls the five fields and leaves both click listeners on their views.
 */
package cn.net.welrono.user.view.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;
import cn.net.welrono.user.view.ResizeAbleSurfaceView;

public class ChooseFragment$$ViewInjector<T extends ChooseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.surfaceView, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.surfaceView, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.ivOpenCamera, "field 'ivOpenCamera' and method 'onViewClicked'");
    target.ivOpenCamera = finder.castView(view, R.id.ivOpenCamera, "field 'ivOpenCamera'");
    // DebouncingOnClickListener drops a click that comes too soon after another, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'llChoose'");
    target.llChoose = finder.castView(view, R.id.ll_choose, "field 'llChoose'");
    // llChangeCard gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llChangeCard, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.surfaceView = null;
    target.ivOpenCamera = null;
    target.ivClose = null;
    target.llChoose = null;
  }
}
