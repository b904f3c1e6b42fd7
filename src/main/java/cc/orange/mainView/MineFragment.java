/*
 * Profile and settings screen driven by a login flag read from SharedPrefs when the view is
 * created. onCreateView reads "isLogin_talk", wires the listeners, requests user info for the
 * header and registers on EventBus. Login arrives as a WxInfoEntity event and leads to wxlogin. On
 * success wxlogin stores the token and profile fields, posts IsLoginsEntity(true) and fetches user
 * info again. Logout and account deletion clear the preferences and post IsLoginsEntity(false),
 * which onLoginStatusChanged uses to reset the header. onClick holds most actions behind
 * isLoggedIn.
 */
package cc.orange.mainView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tendcloud.tenddata.TalkingDataGender;
import com.tendcloud.tenddata.TalkingDataProfile;
import com.tendcloud.tenddata.TalkingDataProfileType;
import com.tendcloud.tenddata.TalkingDataSDK;

import cc.orange.OrangeApp;
import cc.orange.R;
import cc.orange.api.ApiService;
import cc.orange.base.BaseFragment;
import cc.orange.databinding.MineFragmentBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.IsLoginsEntity;
import cc.orange.entity.LoginsEntity;
import cc.orange.entity.LoginsGetEntity;
import cc.orange.entity.UserInfoEntity;
import cc.orange.entity.WxInfoEntity;
import cc.orange.utils.ToastUtils;
import cc.orange.utils.dialog.ImagePicker;

import com.app.lib.common.utils.AppInfo;
import com.app.lib.common.utils.AppVersion;
import com.app.lib.common.utils.SharedPrefs;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private MineFragmentBinding binding;

    /**
     * Mirrors the stored login flag. It is set from preferences in onCreateView, set true when
     * wxlogin succeeds, and set false only when this subscriber receives a logout event.
     */
    private boolean isLoggedIn = false;

    /**
     * Asks the server to delete the account. Only code 0 clears the preferences, posts the logout
     * event and confirms with a toast. A non-zero code shows nothing, and an error only hides the
     * loading indicator.
     */
    private void delAccount() {
        RetrofitFactory.create(ApiService.class).deleteAccount(getToken()).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onStart(Call<BaseEntity> call) {
                showLoading(getActivity());
            }

            @Override
            public void onError(Call<BaseEntity> call, HttpError error) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    SharedPrefs sharedPrefs = new SharedPrefs();
                    // The preferences are cleared before the event is posted, so subscribers that
                    // read SharedPrefs while handling it see the cleared values.
                    sharedPrefs.clear();
                    EventBus.getDefault().post(new IsLoginsEntity(false));
                    ToastUtils.show("账号注销成功");
                }
            }
        });
    }

    private void init() {

        binding.mineText11.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
        binding.mineRel5.setOnClickListener(this);
        binding.mineRel8.setOnClickListener(this);
        binding.nameText.setOnClickListener(this);
        binding.mineImg11.setOnClickListener(this);

        binding.settingClick10.setOnClickListener(this);
        // The version label is the app version name prefixed with "v", for example "v1.2.0".
        binding.versionText.setText("v" + AppInfo.getVersionName());
        binding.settingClick1.setOnClickListener(this);
        binding.settingClick2.setOnClickListener(this);
        binding.settingClick3.setOnClickListener(this);
        binding.settingClick4.setOnClickListener(this);
        binding.settingClick5.setOnClickListener(this);
        binding.settingClick6.setOnClickListener(this);
        binding.settingClick7.setOnClickListener(this);
        binding.settingClick11.setOnClickListener(this);
        SharedPrefs sharedPrefs = new SharedPrefs();
        boolean isCheck = sharedPrefs.getBoolean("putswitch_talk", false);
        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not write the preference back.
        binding.pushSwitch.setChecked(isCheck);
        binding.pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is written at once under "putswitch_talk", using the SharedPrefs
                // instance created in init.
                sharedPrefs.put("putswitch_talk", binding.pushSwitch.isChecked());
            }
        });
    }


    @Override
    public void onClick(View v) {
        // While logged out, only clicks from mine_img1, mine_img1_1 and mine_text1 get past this
        // gate. All others show a login toast and stop here.
        if (!isLoggedIn && v.getId() != R.id.mine_img1 && v.getId() != R.id.mine_img1_1 && v.getId() != R.id.mine_text1) {
            ToastUtils.show("请先登录");
            return;
        }
        // Views that got this listener in init but have no case below pass the gate when logged in
        // and then do nothing.
        switch (v.getId()) {
            case R.id.mine_rel5:
            case R.id.setting_click10:
                startActivity(new Intent(getActivity(), MyGradeActivity.class));
                break;

            case R.id.mine_img1:
            case R.id.mine_img1_1:
            case R.id.mine_text1:
                // These three views open the login screen only while logged out. When logged in
                // they do nothing.
                if (!isLoggedIn)
                    startActivity(new Intent(getActivity(), LonginWxActivity.class));
                break;
            case R.id.mine_rel8:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;

            case R.id.mine_text11:
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;

            case R.id.setting_click1:
                // The web pages are built from OrangeApp.baseUrl() plus a fixed path, and each
                // carries its own title.
                WebViewActivity.start(getActivity(), "用户协议", OrangeApp.baseUrl() + "xieyi20");
                break;

            case R.id.setting_click11:
                // Type 2 is the logout confirmation. Type 1, used by setting_click7, is the
                // account deletion confirmation.
                showDialog(2);
                break;

            case R.id.setting_click2:
                WebViewActivity.start(getActivity(), "隐私政策", OrangeApp.baseUrl() + "yonghu20");
                break;


            case R.id.setting_click3:
                startActivity(new Intent(getActivity(), Conversation4KFActivity.class));
                break;


            case R.id.setting_click5:
                // Type 1 makes reqGetUser also compare the server's version code with the
                // installed one.
                reqGetUser(1);
                break;

            case R.id.setting_click6:
                WebViewActivity.start(getActivity(), "应用权限说明", OrangeApp.baseUrl() + "yingyong20");
                break;

            case R.id.setting_click7:
                showDialog(1);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        SharedPrefs sharedPrefs = new SharedPrefs();
        // The flag is read only here; later changes arrive through wxlogin or the logout event.
        isLoggedIn = sharedPrefs.getBoolean("isLogin_talk", false);
        init();
        // Runs whether or not the user is logged in. A non-zero response code only shows the
        // server message.
        reqGetUser(0);
        // Registration comes after init so that handlers writing to binding find it in place.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        if (!isHidden()) {
            TalkingDataSDK.onPageEnd(getActivity().getApplicationContext(), toString());
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            TalkingDataSDK.onPageBegin(getActivity().getApplicationContext(), toString());
        }
    }

    /**
     * Type 1 asks about deleting the account and any other value asks about logging out. The
     * confirm text is attached as the negative button and the cancel text as the positive one,
     * which decides where each sits in the dialog. Cancel does nothing.
     */
    private void showDialog(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        if (type == 1)
            builder.setMessage("确定要注销账号吗？账号注销后，您的所有信息将被清除");
        else {
            builder.setMessage("确定要退出登录吗？");
        }
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 1) {
                    // Deletion waits for the server. The local state is cleared only in
                    // delAccount's success callback.
                    delAccount();
                } else {
                    // Logout is local only: the preferences are cleared and the event is posted
                    // with no server call.
                    SharedPrefs sharedPrefs = new SharedPrefs();
                    sharedPrefs.clear();
                    EventBus.getDefault().post(new IsLoginsEntity(false));
                    ToastUtils.show("账号已退出");
                }
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * Only a logged-out event changes anything. It blanks the name and ID texts, hides the tag,
     * sex, info and stats layouts that reqGetUser shows, and loads the black color into the avatar
     * through Glide. A logged-in event is ignored because wxlogin updates the header itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChanged(IsLoginsEntity isLoginsEntity) {
        if (!isLoginsEntity.isLogins()) {
            isLoggedIn = false;
            binding.avatarImage.setImageResource(0);
            binding.nameText.setText("请先登录");
            binding.idText.setText("");
            binding.infoText.setText("");
            binding.userTagLayout.setVisibility(View.GONE);
            binding.sexImage.setVisibility(View.GONE);
            binding.userInfoLayout.setVisibility(View.GONE);
            binding.userStatsLayout.setVisibility(View.GONE);
            Glide.with(getActivity()).load(R.color.black).into(binding.avatarImage);
        }
    }

    /**
     * A sex of 0 logs in at once. Any other value first shows the ImagePicker anchored on the
     * avatar, and only the choice "2" goes on to log in. Any other choice and cancel do nothing,
     * so the user stays logged out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxInfoReceived(WxInfoEntity wxInfoEntity) {
        if (wxInfoEntity.getSex() == 0) {
            wxlogin(wxInfoEntity.getOpenid(), wxInfoEntity.getNickname(), wxInfoEntity.getHeadimgurl(), "1");
        } else {
            ImagePicker.show(getActivity(), binding.avatarImage, new ImagePicker.ImagePickListener() {
                @Override
                public void onImagePicked(String choice) {
                    if (choice.equals("2")) {
                        wxlogin(wxInfoEntity.getOpenid(), wxInfoEntity.getNickname(), wxInfoEntity.getHeadimgurl(), "1");
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    private void wxlogin(String openid, String nickname, String headimgurl, String sex) {
        // The four values are serialized with Gson into a JSON request body sent as
        // application/json.
        LoginsGetEntity loginsGetEntity = new LoginsGetEntity(openid, nickname, headimgurl, sex);
        Gson gson = new Gson();
        String loginsUser = gson.toJson(loginsGetEntity);
        RequestBody postJson = RequestBody.create(MediaType.parse("application/json"), loginsUser);
        RetrofitFactory.create(ApiService.class).login(postJson)
                .enqueue(new Callback<LoginsEntity>() {
                    @Override
                    public void onStart(Call<LoginsEntity> call) {
                        showLoading(getActivity());
                    }

                    @Override
                    public void onError(Call<LoginsEntity> call, HttpError error) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(Call<LoginsEntity> call, LoginsEntity response) {
                        dismissLoading();
                        if (response.getCode() == 0) {
                            SharedPrefs sharedPrefs = new SharedPrefs();
                            // The returned data is stored as the token under "token_talk", and the
                            // login flag is set in both the preferences and the field.
                            sharedPrefs.put("token_talk", response.getData());
                            sharedPrefs.put("isLogin_talk", true);
                            isLoggedIn = true;
                            Glide.with(getActivity()).load(headimgurl).into(binding.avatarImage);
                            sharedPrefs.put("name_talk", nickname);
                            sharedPrefs.put("openid_talk", openid);
                            sharedPrefs.put("url_talk", headimgurl);
                            binding.nameText.setText(nickname);
                            ToastUtils.show("登录成功");
                            // The event is posted before user info is fetched, so subscribers hear
                            // of the login before the header refresh finishes.
                            EventBus.getDefault().post(new IsLoginsEntity(true));
                            // Fetching again fills the ID, counts and sex icon and stores
                            // "id_talk", which HomeFragment sends with its list requests.
                            reqGetUser(0);

                            TalkingDataProfile profile = TalkingDataProfile.createProfile();
                            profile.setName(nickname);
                            profile.setType(TalkingDataProfileType.WEIXIN);
                            // Sex "0" selects TalkingDataGender.MALE and anything else
                            // TalkingDataGender.FEMALE; both callers in this class pass "1".
                            profile.setGender(sex.equals("0") ? TalkingDataGender.MALE : TalkingDataGender.FEMALE);
                            TalkingDataSDK.onLogin(openid, profile);
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }


    /**
     * Loads the profile with the current token and fills the header. Type 0 only refreshes. Type 1
     * also compares the server's version code with the installed one. Example: server 12 against
     * installed 11 shows the new-version toast, and 11 against 11 shows the up-to-date toast.
     */
    private void reqGetUser(int type) {
        RetrofitFactory.create(ApiService.class).getUserInfo(getToken())
                .enqueue(new Callback<UserInfoEntity>() {

                    @Override
                    public void onStart(Call<UserInfoEntity> call) {
                        showLoading(getActivity());
                    }

                    @Override
                    public void onError(Call<UserInfoEntity> call, HttpError error) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(Call<UserInfoEntity> call, UserInfoEntity response) {
                        dismissLoading();
                        if (response.getCode() == 0) {
                            SharedPrefs sharedPrefs = new SharedPrefs();
                            Glide.with(getActivity()).load(response.getData().getHeadPhoto()).into(binding.avatarImage);
                            sharedPrefs.put("name_talk", response.getData().getName());
                            sharedPrefs.put("openid_talk", response.getData().getOpenId());
                            sharedPrefs.put("url_talk", response.getData().getHeadPhoto());
                            // The numeric id is stored as a string under "id_talk" for
                            // HomeFragment's video list requests.
                            sharedPrefs.put("id_talk", "" + response.getData().getId());

                            binding.nameText.setText(response.getData().getName());
                            // The displayed ID is the user's number prefixed with "ID", for
                            // example 1234 becomes "ID1234".
                            binding.idText.setText("ID" + response.getData().getNumber());
                            binding.followCountText.setText("" + response.getData().getGzNum());
                            binding.fansCountText.setText("" + response.getData().getFsNum());
                            binding.friendsCountText.setText("" + response.getData().getLfNum());

                            // Shows the layouts that the logout handler hides.
                            binding.userTagLayout.setVisibility(View.VISIBLE);
                            binding.sexImage.setVisibility(View.VISIBLE);
                            binding.userInfoLayout.setVisibility(View.VISIBLE);
                            binding.userStatsLayout.setVisibility(View.VISIBLE);
                            // A sex of 0 picks the sex0 icon; any other value picks sex1.
                            binding.sexImage.setImageResource(response.getData().getSex() == 0 ? R.drawable.icon_mine_sex0 : R.drawable.icon_mine_sex1);

                            if (type == 1) {
                                if (response.getData().getVersionCode() > AppVersion.getVersionCode()) {
                                    ToastUtils.show("发现新版本");
                                } else
                                    ToastUtils.show("当前以是最新版本");
                            }
                        } else {
                            ToastUtils.show(response.getMsg());
                        }

                    }
                });
    }
}
