package cn.net.welrono.user.view.fragment.actor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

/**
 * Binds the two views VideoFragment uses.
 */
public class VideoFragment$$ViewInjector<T extends VideoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an exception when the layout lacks this id.
    target.tvNoData = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Called from onDestroyView. It clears both view references.
   */
  @Override public void reset(T target) {
    target.tvNoData = null;
    target.recyclerView = null;
  }
}
