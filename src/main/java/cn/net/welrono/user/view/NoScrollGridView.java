package cn.net.welrono.user.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A grid that shows all its rows (for use inside a scrolling parent); same as CoustomGridView.
 */
public class NoScrollGridView extends CoustomGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
