package view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The dialog that BaseDialogFragment.Builder builds: no title and a transparent window, so the
 * content layout draws its own frame.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * Window animation styles for BaseDialogFragment.Builder.setAnimStyle.
     */
    public interface AnimStyle {
        /** slides in from the bottom edge */
        int BOTTOM = android.R.style.Animation_InputMethod;
    }

    public BaseDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
