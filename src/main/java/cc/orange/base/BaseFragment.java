package cc.orange.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.app.lib.common.utils.SharedPrefs;

/** Base of the app's tab pages: loading dialog and login token. */
public class BaseFragment extends Fragment {

    private final Loading loading = new Loading();

    public void showLoading(Context context) {
        loading.show(context);
    }

    public void dismissLoading() {
        loading.dismiss();
    }

    public void hideLoading() {
        loading.dismiss();
    }

    /** The token saved at login, "" when logged out. */
    public String getToken() {
        return new SharedPrefs().getString("token_talk", "");
    }

    @Override
    public void onDestroyView() {
        loading.dismiss();
        super.onDestroyView();
    }
}
