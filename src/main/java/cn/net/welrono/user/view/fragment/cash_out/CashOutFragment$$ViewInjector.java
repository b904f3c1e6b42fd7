/*
 * Binds the two views CashOutFragment needs from its inflated layout. inject looks up the list and
 * the pull-to-refresh container by id and casts each one into the target's field. reset clears
 * both fields so the fragment stops holding the views once they are torn down.
 */
package cn.net.welrono.user.view.fragment.cash_out;

import android.view.View;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

public class CashOutFragment$$ViewInjector<T extends CashOutFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is the description passed to findRequiredView, which uses it to
        // report a missing id.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");

        view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    }

    @Override
    public void reset(T target) {
        target.recyclerView = null;

        target.xRefreshView = null;
    }
}
