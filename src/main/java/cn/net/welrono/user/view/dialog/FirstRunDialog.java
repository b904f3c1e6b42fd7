/*
 * Gates app entry on a one-time agreement prompt, stored under the first_run_app preference.
 * checkFirstRun shows the Builder's dialog until the user confirms it. Once confirmed, both the
 * confirm handler and every later launch go to DefaultLoginActivity while the hasDefaultRegist
 * flag is unset, and to MainActivity otherwise, then finish the calling activity. Cancel calls
 * AppExit instead. The two agreement links open BaseLoginAgreementActivity with codes 1 and 2.
 */
package cn.net.welrono.user.view.dialog;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import cn.net.welrono.account.activity.BaseLoginAgreementActivity;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.user.R;
import cn.net.welrono.user.view.activity.DefaultLoginActivity;
import cn.net.welrono.user.view.activity.MainActivity;

import library.ActivityHelper;
import library.SharedPreferencesHelper;

import view.dialog.BaseDialogFragment;

public class FirstRunDialog {

    public static void checkFirstRun(AppCompatActivity activity) {
        // Defaulting to false means a fresh install, or one with cleared data, sees the dialog.
        boolean firstRun = SharedPreferencesHelper.getBoolean(activity, "first_run_app", false);
        if (!firstRun) {
            new FirstRunDialog.Builder(activity)
                    .setAppName(R.string.app_name)
                    .show();
        } else {
            // This is the same routing as in the confirm handler; keep the two in step so first
            // and later launches land on the same screen.
            if(!SharedPreferencesHelper.getBoolean(activity,ClientConstant.hasDefaultRegist)){
                activity.startActivity(new Intent(activity,DefaultLoginActivity.class));
            }else{
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
            // Finishing drops the launching activity, so pressing back on the next screen does not
            // return here.
            activity.finish();
        }
    }

    public final static class Builder extends BaseDialogFragment.Builder<Builder> {

        private final TextView tvContent;
        private final TextView tvUser;
        private final TextView tvPrivacy;
        private final TextView tvConfirm;
        private final TextView tvCancel;

        public Builder(FragmentActivity activity) {
            super(activity);
            // Outside taps and the back key are both blocked, so the confirm and cancel buttons
            // are the only ways out.
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            setContentView(R.layout.dialog_firstrun);

            tvContent = findViewById(R.id.tv_message);
            tvUser = findViewById(R.id.tvUser);
            tvPrivacy = findViewById(R.id.tvPrivacy);
            tvConfirm = findViewById(R.id.tv_message_confirm);
            tvCancel = findViewById(R.id.tvCancel);

            // initView runs after all five views are found, because its listeners dereference
            // them.
            initView();
        }

        private void initView(){
            tvUser.setOnClickListener(v -> {
                BaseLoginAgreementActivity.start(getActivity(),  1);
            });
            tvPrivacy.setOnClickListener(v->{
                BaseLoginAgreementActivity.start(getActivity(), 2);
            });

            tvConfirm.setOnClickListener(v->{
                // The flag is written before routing, so any later launch skips the dialog even if
                // routing fails.
                SharedPreferencesHelper.setBoolean(getContext(), "first_run_app", true);
                dismiss();
                if(!SharedPreferencesHelper.getBoolean(getContext(),ClientConstant.hasDefaultRegist)){
                    getContext().startActivity(new Intent(getContext(),DefaultLoginActivity.class));
                }else{
                    getActivity().startActivity(new Intent(getContext(), MainActivity.class));
                }
                getActivity().finish();
            });

            tvCancel.setOnClickListener(v->{
                getDialog().dismiss();
                // Cancelling never sets first_run_app, so the dialog appears again on the next
                // launch.
                ActivityHelper.getInstance().AppExit(getContext());
                getActivity().finish();
            });

        }


        /**
         * 设置APP名
         */
        public Builder setAppName(String name) {
            tvContent.setText("欢迎使用" + name + ",使用前请仔细阅读");
            return this;
        }

        /**
         * Resolves the string resource and builds the same message as the String overload.
         * tvContent is already set by the constructor.
         */
        public Builder setAppName(@StringRes int id) {
            tvContent.setText("欢迎使用" + getString(id) + ",使用前请仔细阅读");
            return this;
        }
    }
}
