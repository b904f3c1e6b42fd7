/*
 * Shows a layout-based dialog inside a DialogFragment, so the fragment manager owns its showing
 * and dismissal. Builder collects the layout and window options, builds one BaseDialog on its
 * first show() and hands it to a new BaseDialogFragment through the fragment's mDialog field,
 * which onCreateDialog returns. That field is not part of the fragment's saved state, so a
 * fragment the system recreates finds it null and removes itself. Builder.dismiss() goes through
 * the fragment while it is added and closes the dialog directly otherwise.
 */
package view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment host of a BaseDialog, so the dialog follows the activity's fragment lifecycle. Dialogs
 * are made with {@link Builder}.
 */
public class BaseDialogFragment extends DialogFragment {
    private BaseDialog mDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mDialog == null) {
            // Restored by the system without its builder: nothing to show.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return mDialog;
    }

    /**
     * Builds a dialog from a layout. The layout is inflated by setContentView, so findViewById
     * works right after it; the window options may be set in any order and apply at show().
     */
    public static class Builder<B extends Builder> {
        private final FragmentActivity mActivity;
        private View mContentView;
        private int mAnimStyle;
        private boolean mDimEnabled = true;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private BaseDialog mDialog;
        private BaseDialogFragment mFragment;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public B setContentView(int layoutId) {
            // The throwaway FrameLayout parent lets the inflater keep the root's layout
            // attributes, while attachToRoot false leaves the view unattached.
            mContentView = LayoutInflater.from(mActivity).inflate(layoutId, new FrameLayout(mActivity), false);
            return self();
        }

        public B setAnimStyle(int styleRes) {
            mAnimStyle = styleRes;
            return self();
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mDimEnabled = enabled;
            return self();
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return self();
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return self();
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            return (V) mContentView.findViewById(id);
        }

        public String getString(int resId) {
            return mActivity.getString(resId);
        }

        public Context getContext() {
            return mActivity;
        }

        public FragmentActivity getActivity() {
            return mActivity;
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        /**
         * Creates the dialog with the options set so far and shows it through a BaseDialogFragment.
         */
        public BaseDialog show() {
            // The dialog is built only on the first show(); options changed after that do not
            // reach it.
            if (mDialog == null) {
                mDialog = new BaseDialog(mActivity);
                // A view that still has a parent cannot be set as the dialog's content, so it is
                // detached first.
                if (mContentView.getParent() != null) {
                    ((ViewGroup) mContentView.getParent()).removeView(mContentView);
                }
                mDialog.setContentView(mContentView);
                mDialog.setCancelable(mCancelable);
                mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
                if (mDialog.getWindow() != null) {
                    if (mAnimStyle != 0) {
                        mDialog.getWindow().setWindowAnimations(mAnimStyle);
                    }
                    if (!mDimEnabled) {
                        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                }
            }
            // A fresh fragment is made once the previous one is no longer added, for example after
            // dismiss(), and it reuses the cached dialog.
            if (mFragment == null || !mFragment.isAdded()) {
                mFragment = new BaseDialogFragment();
                mFragment.mDialog = mDialog;
                // DialogFragment applies its own cancelable flag to the dialog it shows, so the
                // builder's value is copied here as well.
                mFragment.setCancelable(mCancelable);
                mFragment.show(mActivity.getSupportFragmentManager(), mFragment.getClass().getName());
            }
            return mDialog;
        }

        public void dismiss() {
            if (mFragment != null && mFragment.isAdded()) {
                mFragment.dismissAllowingStateLoss();
            } else if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
