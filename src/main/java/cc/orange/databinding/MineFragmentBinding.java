/*
 * Declares the views of the profile screen, which a subclass finds and passes in. They are an
 * avatar, name, sex and id, an info text, follow, fans and friends counts, a push Switch, a
 * version text, and a set of rows kept as plain View. The constructor forwards the component, root
 * and local field count to ViewDataBinding. It then stores each of the 26 views in the final field
 * of the same name.
 */
package cc.orange.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_mine. Each final field holds one view of that layout.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View mineImg11;

    @NonNull
    public final View userTagLayout;

    @NonNull
    public final ImageView sexImage;

    @NonNull
    public final TextView idText;

    @NonNull
    public final View userInfoLayout;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final View userStatsLayout;

    @NonNull
    public final TextView followCountText;

    @NonNull
    public final TextView fansCountText;

    /**
     * Filled from the implementation's last array slot, slot 26, even though it is twelfth in this
     * constructor's argument list.
     */
    @NonNull
    public final TextView friendsCountText;

    @NonNull
    public final View mineText11;

    @NonNull
    public final View mineRel5;

    @NonNull
    public final View settingClick10;

    /**
     * Typed as android.widget.Switch, so the layout view at this position must be a Switch or the
     * cast in the implementation fails.
     */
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

    /**
     * versionText and the settingClick1 to settingClick7 rows match fields of
     * SettingActivityBinding, but here mapBindings finds them in this layout's own view tree.
     */
    @NonNull
    public final TextView versionText;

    @NonNull
    public final View settingClick6;

    @NonNull
    public final View settingClick7;

    @NonNull
    public final View mineRel8;

    @NonNull
    public final View settingClick11;

    /**
     * The 26 view arguments are positional and must be passed in exactly this order. Many
     * neighbouring parameters share the type View, so swapping two of them still compiles.
     */
    protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarImage,
            TextView nameText,
            View mineImg11,
            View userTagLayout,
            ImageView sexImage,
            TextView idText,
            View userInfoLayout,
            TextView infoText,
            View userStatsLayout,
            TextView followCountText,
            TextView fansCountText,
            TextView friendsCountText,
            View mineText11,
            View mineRel5,
            View settingClick10,
            Switch pushSwitch,
            View settingClick1,
            View settingClick2,
            View settingClick3,
            View settingClick4,
            View settingClick5,
            TextView versionText,
            View settingClick6,
            View settingClick7,
            View mineRel8,
            View settingClick11) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.mineImg11 = mineImg11;
        this.userTagLayout = userTagLayout;
        this.sexImage = sexImage;
        this.idText = idText;
        this.userInfoLayout = userInfoLayout;
        this.infoText = infoText;
        this.userStatsLayout = userStatsLayout;
        this.followCountText = followCountText;
        this.fansCountText = fansCountText;
        this.friendsCountText = friendsCountText;
        this.mineText11 = mineText11;
        this.mineRel5 = mineRel5;
        this.settingClick10 = settingClick10;
        this.pushSwitch = pushSwitch;
        this.settingClick1 = settingClick1;
        this.settingClick2 = settingClick2;
        this.settingClick3 = settingClick3;
        this.settingClick4 = settingClick4;
        this.settingClick5 = settingClick5;
        this.versionText = versionText;
        this.settingClick6 = settingClick6;
        this.settingClick7 = settingClick7;
        this.mineRel8 = mineRel8;
        this.settingClick11 = settingClick11;
    }
}
