/*
 * Binds AboutUsActivity's six view fields from its layout, wires the back view's click to the
 * activity's onViewClicked, and clears those fields again in reset. inject runs when the activity
 * calls ButterKnife.inject(this) after setContentView, so the layout must already contain every
 * listed id.
 */
package cn.net.welrono.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class AboutUsActivity$$ViewInjector<T extends AboutUsActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws, naming the quoted description, if the id is absent. castView casts
    // the view to the field's declared type, so a mismatch between layout and field type fails
    // here when the screen opens.
    target.itplusTopText = finder.castView(finder.findRequiredView(source, R.id.itplus_top_text, "field 'itplusTopText'"), R.id.itplus_top_text, "field 'itplusTopText'");
    target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'"), R.id.tvVersion, "field 'tvVersion'");
    target.ivQrCode = finder.castView(finder.findRequiredView(source, R.id.ivQrCode, "field 'ivQrCode'"), R.id.ivQrCode, "field 'ivQrCode'");
    target.tvQQ = finder.castView(finder.findRequiredView(source, R.id.tvQQ, "field 'tvQQ'"), R.id.tvQQ, "field 'tvQQ'");
    target.tvEmail = finder.castView(finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail'"), R.id.tvEmail, "field 'tvEmail'");
    target.tvCompany = finder.castView(finder.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'"), R.id.tvCompany, "field 'tvCompany'");
    ((View)finder.findRequiredView(source, R.id.itplus_return, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });

  }

  @Override
  public void reset(T target) {
    // Only the fields are nulled here; the click listener set in inject stays on the return view.
    target.itplusTopText = null;
    target.tvVersion = null;
    target.ivQrCode = null;
    target.tvQQ = null;
    target.tvEmail = null;
    target.tvCompany = null;
  }
}
