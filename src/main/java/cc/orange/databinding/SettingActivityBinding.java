/*
 * Declares the views of the settings screen: a back view, a push Switch, a version text and seven
 * rows kept as plain View. The constructor forwards the component, root and local field count to
 * ViewDataBinding. It then stores each argument in the final field of the same name.
 */
package cc.orange.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_setting. Each final field holds one view of that layout.
 */
public abstract class SettingActivityBinding extends ViewDataBinding {
    @NonNull
    public final View settingBack;

    @NonNull
    public final Switch pushSwitch;

    @NonNull
    public final View settingClick1;

    @NonNull
    public final View settingClick2;

    @NonNull
    public final View settingClick3;

    @NonNull
    public final View settingClick4;

    @NonNull
    public final View settingClick5;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final View settingClick6;

    @NonNull
    public final View settingClick7;

    /**
     * The arguments are positional and most share the type View, so a caller that swaps two
     * settingClick views still compiles. SettingActivityBindingImpl passes them from slots 1 to 10
     * in this order.
     */
    protected SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View settingBack,
            Switch pushSwitch,
            View settingClick1,
            View settingClick2,
            View settingClick3,
            View settingClick4,
            View settingClick5,
            TextView versionText,
            View settingClick6,
            View settingClick7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingBack = settingBack;
        this.pushSwitch = pushSwitch;
        this.settingClick1 = settingClick1;
        this.settingClick2 = settingClick2;
        this.settingClick3 = settingClick3;
        this.settingClick4 = settingClick4;
        this.settingClick5 = settingClick5;
        this.versionText = versionText;
        this.settingClick6 = settingClick6;
        this.settingClick7 = settingClick7;
    }
}
