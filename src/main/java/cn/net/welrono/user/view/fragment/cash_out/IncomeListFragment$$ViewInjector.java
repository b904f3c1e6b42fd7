/*
 * Binds the single list view from IncomeListFragment's layout into its recyclerView field by id
 * and cast. reset sets that field back to null when the view is destroyed.
 */
package cn.net.welrono.user.view.fragment.cash_out;

import android.view.View;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

public class IncomeListFragment$$ViewInjector<T extends IncomeListFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void reset(T target) {
        target.recyclerView = null;
    }
}
