/*
 * Declares the views of the video screen: a JzvdStd player, an overlay view, a back view, avatar
 * and like icons, a message view, and texts for the like count, name and title. The constructor
 * forwards the component, root and field count to ViewDataBinding and stores each view in a final
 * field.
 */
package cc.orange.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

/**
 * Base binding for activity_video. Each final field holds one view of that layout.
 */
public abstract class VideoActivityBinding extends ViewDataBinding {
    /**
     * JzvdStd comes from the cn.jzvd library, and the view at this position in the layout must be
     * that player class for the implementation's cast to succeed.
     */
    @NonNull
    public final JzvdStd player;

    @NonNull
    public final View overlayView;

    @NonNull
    public final View backLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final View messageButton;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    protected VideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JzvdStd player,
            View overlayView,
            View backLayout,
            ImageView avatarImage,
            View messageButton,
            ImageView likeIcon,
            TextView likeCount,
            TextView nameText,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.player = player;
        this.overlayView = overlayView;
        this.backLayout = backLayout;
        this.avatarImage = avatarImage;
        this.messageButton = messageButton;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
        this.nameText = nameText;
        this.titleText = titleText;
    }
}
