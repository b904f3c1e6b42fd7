/*
 * Binds ContributionFragment's ranking list and the nine header views for the top three places (an
 * avatar, a name and a value for each) by id into the fragment's package-visible fields. inject
 * does ten lookups in a fixed order, and reset clears exactly the same ten fields, so adding a
 * header view means adding it to both. Each lookup throws with the quoted description when the
 * layout lacks the id, and castView converts the view to the field's type.
 */
package cn.net.welrono.user.view.fragment.home.week;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;

public class ContributionFragment$$ViewInjector<T extends cn.net.welrono.user.view.fragment.home.week.ContributionFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The header views come in groups of three per place (first, second, third), each made up of a
    // head, a name and a value.
    view = finder.findRequiredView(source, R.id.ivFirstHead, "field 'ivFirstHead'");
    target.ivFirstHead = finder.castView(view, R.id.ivFirstHead, "field 'ivFirstHead'");
    view = finder.findRequiredView(source, R.id.tvFirstName, "field 'tvFirstName'");
    target.tvFirstName = finder.castView(view, R.id.tvFirstName, "field 'tvFirstName'");
    view = finder.findRequiredView(source, R.id.tvFirstValue, "field 'tvFirstValue'");
    target.tvFirstValue = finder.castView(view, R.id.tvFirstValue, "field 'tvFirstValue'");
    view = finder.findRequiredView(source, R.id.ivSecondHead, "field 'ivSecondHead'");
    target.ivSecondHead = finder.castView(view, R.id.ivSecondHead, "field 'ivSecondHead'");
    view = finder.findRequiredView(source, R.id.tvSecondName, "field 'tvSecondName'");
    target.tvSecondName = finder.castView(view, R.id.tvSecondName, "field 'tvSecondName'");
    view = finder.findRequiredView(source, R.id.tvSecondValue, "field 'tvSecondValue'");
    target.tvSecondValue = finder.castView(view, R.id.tvSecondValue, "field 'tvSecondValue'");
    view = finder.findRequiredView(source, R.id.ivThirdHead, "field 'ivThirdHead'");
    target.ivThirdHead = finder.castView(view, R.id.ivThirdHead, "field 'ivThirdHead'");
    view = finder.findRequiredView(source, R.id.tvThirdName, "field 'tvThirdName'");
    target.tvThirdName = finder.castView(view, R.id.tvThirdName, "field 'tvThirdName'");
    view = finder.findRequiredView(source, R.id.tvThirdValue, "field 'tvThirdValue'");
    target.tvThirdValue = finder.castView(view, R.id.tvThirdValue, "field 'tvThirdValue'");
  }

  @Override public void reset(T target) {
    // Reached through ButterKnife.reset from the fragment's onDestroyView; after it runs, every
    // bound field is null.
    target.listview = null;
    target.ivFirstHead = null;
    target.tvFirstName = null;
    target.tvFirstValue = null;
    target.ivSecondHead = null;
    target.tvSecondName = null;
    target.tvSecondValue = null;
    target.ivThirdHead = null;
    target.tvThirdName = null;
    target.tvThirdValue = null;
  }
}
