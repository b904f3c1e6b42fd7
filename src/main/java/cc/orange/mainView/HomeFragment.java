/*
 * Shows a feed of video entries in a RecyclerView, loaded per tab or per city, above a rotating
 * notice banner. onCreateView binds the layout, wires the adapter and click handlers through init,
 * loads list "3" and the notices, then registers on EventBus. Each tab click or city selection
 * empties the shared data list, refreshes the adapter and sends a request whose callback appends
 * the server entries plus one placeholder entry with age -1. Item clicks skip placeholders and
 * open a conversation only while the stored login flag is set. A sticky height event sizes the
 * status-bar spacer, and onPause/onResume report page timing to TalkingData.
 */
package cc.orange.mainView;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tendcloud.tenddata.TalkingDataSDK;

import cc.orange.R;
import cc.orange.adapter.HomeAdapter;
import cc.orange.api.ApiService;
import cc.orange.base.BaseFragment;
import cc.orange.databinding.HomeFragmentBinding;
import cc.orange.entity.HightEntity;
import cc.orange.entity.IsLoginsEntity;
import cc.orange.entity.MsgInfosVideoEntity;
import cc.orange.entity.NoticeEntity;
import cc.orange.utils.ToastUtils;
import cc.orange.utils.dialog.CityPicker;

import com.app.lib.common.utils.SharedPrefs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The one backing list shared by homeAdapter and every request callback. It is changed in
     * place and never replaced, because the adapter was built with this reference, so every change
     * must be followed by notifyDataSetChanged for the screen to match.
     */
    private ArrayList<MsgInfosVideoEntity.Data> data = new ArrayList<>();
    private HomeAdapter homeAdapter;

    private HomeFragmentBinding binding;

    private void init() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeAdapter = new HomeAdapter(data, 1);
        binding.recyclerView.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // entries with age -1 are inserted placeholders
                if (data.get(position).getAge() == -1) {
                    return;
                }
                SharedPrefs sharedPrefs = new SharedPrefs();
                // Login is checked from the "isLogin_talk" preference at click time, not cached,
                // so a login finished on another screen takes effect without reloading the list.
                if (sharedPrefs.getBoolean("isLogin_talk", false)) {
                    Intent intent = new Intent(getActivity(), ConversationListActivity.class);
                    // The woman id from the entry's video is concatenated with "" so it travels as
                    // a String extra; the name goes alongside so the conversation screen has both.
                    intent.putExtra("uid", "" + data.get(position).getSocVideo().getWomanId());
                    intent.putExtra("name", data.get(position).getWomanName());
                    startActivity(intent);
                } else {
                    ToastUtils.show("请先登录");
                    // When not logged in, the toast is followed by opening the login screen; the
                    // click is not replayed after login.
                    startActivity(new Intent(getActivity(), LonginWxActivity.class));
                }
            }
        });

        binding.homeFragText1.setOnClickListener(this);
        binding.homeFragText2.setOnClickListener(this);
        binding.homeFragText3.setOnClickListener(this);
        binding.homeFragText4.setOnClickListener(this);
        binding.homeFrgImg2.setOnClickListener(this);
    }


    /**
     * Fetches the notices once. On code 0 each notice string is collected in server order and
     * handed to noticeView, which cycles through them with the down-up animations every 5000 ms. A
     * non-zero code shows the server message and leaves the banner as it was; a network error only
     * hides the loading indicator.
     */
    private void NoticeReq() {
        RetrofitFactory.create(ApiService.class).getNotice().enqueue(new Callback<NoticeEntity>() {

            @Override
            public void onStart(Call<NoticeEntity> call) {
                showLoading(getActivity());
            }

            @Override
            public void onError(Call<NoticeEntity> call, HttpError error) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<NoticeEntity> call, NoticeEntity response) {
                dismissLoading();
                if (response.getCode() == 0) {
                    List<String> notices = new ArrayList<>();
                    for (int i = 0; i < response.getData().size(); i++) {
                        notices.add(response.getData().get(i).getNotice());
                    }
                    binding.noticeView.withInAnimation(R.anim.animation_down_up_in_animation)
                            .withOutAnimation(R.anim.animation_down_up_out_animation)
                            .withTexts(notices.toArray(new String[0]))
                            .start(5000L);
                } else {
                    ToastUtils.show(response.getMsg());
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Tabs 1, 2 and 3 request list numbers "3", "1" and "2" and highlight style index 1, 2 and
        // 3. The ranking image only opens another screen and leaves the list untouched.
        switch (v.getId()) {
            case R.id.home_frg_img2:
                startActivity(new Intent(getActivity(), RankingActivity.class));
                break;

            case R.id.home_frag_text1:
                // Clearing must come before the request, because the callbacks use addAll rather
                // than replacing the list. Without the clear, the new results would be appended
                // after the previous tab's entries. Notifying right away also blanks the list
                // while the request is in flight.
                data.clear();
                homeAdapter.notifyDataSetChanged();
                videoListReq("3");
                updateFont(1);
                break;

            case R.id.home_frag_text2:
                data.clear();
                homeAdapter.notifyDataSetChanged();
                videoListReq("1");
                updateFont(2);
                break;

            case R.id.home_frag_text3:
                data.clear();
                homeAdapter.notifyDataSetChanged();
                videoListReq("2");
                updateFont(3);
                break;

            // City selection also clears and reloads, through cityVideoListReq, and leaves the tab
            // style as it was.
            case R.id.home_frag_text4:
                // The picker is anchored on cityView. Only onCitySelected acts; onCityChanged and
                // onCancel leave the list as it is.
                CityPicker.show(getActivity(), binding.cityView, new CityPicker.CityPickerListener() {
                    @Override
                    public void onCityChanged(String selectedCity) {

                    }

                    @Override
                    public void onCitySelected(String selectedCity) {
                        data.clear();
                        homeAdapter.notifyDataSetChanged();
                        cityVideoListReq(selectedCity);
                        // The picker is dismissed after the city request has been sent, not when
                        // the results arrive.
                        CityPicker.dismiss();

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before init, the first requests and the EventBus registration,
        // because all of them touch binding fields.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        init();
        // The first load uses "3", the same list the first tab requests. updateFont is not called
        // here, so the initial tab styling comes from the layout.
        videoListReq("3");
        NoticeReq();

        // Registration comes after the binding is set, because EventBus delivers a pending sticky
        // HightEntity during register and onHeightEvent writes to binding.statusBarView.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in onCreateView, so a recreated view
        // registers only once and no events reach a destroyed binding.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called with toString() as the key. The pause-side and resume-side calls are skipped while the
     * fragment is hidden.
     */
    @Override
    public void onPause() {
        if (!isHidden()) {
            // The page end is reported before super.onPause, and the page begin after
            // super.onResume.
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
     * Works like videoListReq but filters by the chosen city name and reads "id_talk" with an
     * explicit "" default. It places the placeholder at index 4 instead of 3. Example: 6 entries
     * give a 7-item list with the placeholder as the fifth row. 3 entries give the placeholder as
     * the last row.
     */
    private void cityVideoListReq(String selectedCity) {
        SharedPrefs sharedPrefs = new SharedPrefs();
        String id = sharedPrefs.getString("id_talk", "");
        RetrofitFactory.create(ApiService.class).getVideoListByCity(getToken(), selectedCity, id)
                .enqueue(new Callback<MsgInfosVideoEntity>() {
                    @Override
                    public void onStart(Call<MsgInfosVideoEntity> call) {
                        showLoading(getActivity());
                    }

                    @Override
                    public void onError(Call<MsgInfosVideoEntity> call, HttpError error) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(Call<MsgInfosVideoEntity> call, MsgInfosVideoEntity response) {
                        dismissLoading();
                        if (response.getCode() == 0) {
                            data.addAll(response.getData());
                            // The size checks run on the whole list after addAll, which equals the
                            // response count only because the caller cleared the list first. With
                            // 0 entries a toast is shown and no placeholder is added.
                            if (data.size() == 0) {
                                ToastUtils.show("暂无数据");
                            } else if (data.size() > 4) {
                                MsgInfosVideoEntity.Data videoinfo = new MsgInfosVideoEntity.Data();
                                videoinfo.setAge(-1);
                                data.add(4, videoinfo);
                            } else {
                                MsgInfosVideoEntity.Data videoinfo = new MsgInfosVideoEntity.Data();
                                videoinfo.setAge(-1);
                                data.add(videoinfo);
                            }
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                        // The adapter is refreshed on both the code 0 and the non-zero branch, but
                        // not in onError, where the list stays cleared.
                        homeAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sends the list number together with the user id stored under "id_talk", which reqGetUser in
     * MineFragment saves. Example: 5 entries give the placeholder at index 3, so it is the fourth
     * of 6 rows. Exactly 4 entries give the placeholder appended at index 4.
     */
    private void videoListReq(String number) {
        SharedPrefs sharedPrefs = new SharedPrefs();
        // Unlike cityVideoListReq, this read uses the one-argument getString with no explicit
        // default.
        String id = sharedPrefs.getString("id_talk");


        RetrofitFactory.create(ApiService.class).getVideoList(getToken(), number, id)
                .enqueue(new Callback<MsgInfosVideoEntity>() {
                    @Override
                    public void onStart(Call<MsgInfosVideoEntity> call) {
                        showLoading(getActivity());
                    }

                    @Override
                    public void onError(Call<MsgInfosVideoEntity> call, HttpError error) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(Call<MsgInfosVideoEntity> call, MsgInfosVideoEntity response) {
                        dismissLoading();
                        if (response.getCode() == 0) {
                            data.addAll(response.getData());
                            if (data.size() == 0) {
                                ToastUtils.show("暂无数据");
                            } else if (data.size() > 4) {
                                MsgInfosVideoEntity.Data videoinfo = new MsgInfosVideoEntity.Data();
                                videoinfo.setAge(-1);
                                data.add(3, videoinfo);
                            } else {
                                MsgInfosVideoEntity.Data videoinfo = new MsgInfosVideoEntity.Data();
                                videoinfo.setAge(-1);
                                data.add(videoinfo);
                            }
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                        homeAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sticky, so a height posted before this fragment registered still arrives. Heights of 0 or
     * less are ignored and keep the layout's own height. The spacer gets full width and the given
     * height through RelativeLayout params, which match a RelativeLayout parent.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHeightEvent(HightEntity hight) {

        if (hight.getHight() > 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, hight.getHight());
            binding.statusBarView.setLayoutParams(layoutParams);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChanged(IsLoginsEntity isLoginsEntity) {

    }

    /**
     * The tab whose index equals locate gets 22sp text and a visible indicator. The other two get
     * 17sp and GONE. A value outside 1–3 leaves all three at 17sp with no indicator.
     */
    private void updateFont(int locate) {
        binding.tabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, locate == 1 ? 22 : 17);
        binding.tabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, locate == 2 ? 22 : 17);
        binding.tabText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, locate == 3 ? 22 : 17);
        binding.tabIndicator1.setVisibility(locate == 1 ? View.VISIBLE : View.GONE);
        binding.tabIndicator2.setVisibility(locate == 2 ? View.VISIBLE : View.GONE);
        binding.tabIndicator3.setVisibility(locate == 3 ? View.VISIBLE : View.GONE);

    }
}
