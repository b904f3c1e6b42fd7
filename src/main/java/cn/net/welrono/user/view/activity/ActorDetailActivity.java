/*
 * Shows one actor's profile and the actions on it. The id from the intent is stored in
 * preferences, and then the actor info is fetched. On success the info is cached under
 * "actorInfo", the header is filled, and only then the three-tab pager is built, so fragments
 * created there find both preferences already written. Clicks on tabs, chat and follow all depend
 * on that load. Follow and unfollow results update the button, the cached model and an EventBus
 * event.
 */
package cn.net.welrono.user.view.activity;

import adapter.FragmentAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import api.GenericCallback;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.configuration.constant.BaseConstant;
import cn.net.welrono.models.host.AttentionBean;
import cn.net.welrono.models.user.MemberActorInfo;
import cn.net.welrono.user.R;
import cn.net.welrono.user.application.UserApplication;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.common.CreateLiveStreamPresenter;
import cn.net.welrono.user.view.WrapContentHeightViewPager;
import cn.net.welrono.user.view.fragment.actor.InfoFragment;
import cn.net.welrono.user.view.fragment.actor.PhotoFragment;
import cn.net.welrono.user.view.fragment.actor.VideoFragment;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import library.GlideHelper;
import library.SharedPreferencesHelper;
import library.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import presenter.IPresenter;

/**
 * One actor's page: head, name, level, status and price, then the tabs info (with comments),
 * videos and photos, and the actions follow, message, video call and report. The fragments read
 * the actor from the preferences "actorId" and "actorInfo", which this screen writes first.
 */
public class ActorDetailActivity extends UserBaseActivity implements View.OnClickListener {
    /**
     * Read from the "actorId" extra. It is 0 when the extra is missing or not a number.
     */
    private long actorId;
    /**
     * Null until the info request succeeds. Chat returns early while it is null.
     */
    private MemberActorInfo actorInfo;

    private ImageView ivHead;
    private ImageView ivLevel;
    private TextView tvName;
    private TextView tvStatus;
    private TextView tvPrice;
    private TextView tvFans;
    private TextView tvSignature;
    private TextView tvFollow;
    /**
     * Order matches the pager pages: info at 0, video at 1, photo at 2.
     */
    private TextView[] tabs;
    private WrapContentHeightViewPager viewPager;

    public static void startActorActivity(Context context, long actorId) {
        Intent intent = new Intent(context, ActorDetailActivity.class);
        intent.putExtra("actorId", actorId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actor_detail);
        ivHead = findViewById(R.id.ivHead);
        ivLevel = findViewById(R.id.ivLevel);
        tvName = findViewById(R.id.tvName);
        tvStatus = findViewById(R.id.tvStatus);
        tvPrice = findViewById(R.id.tvPrice);
        tvFans = findViewById(R.id.tvFans);
        tvSignature = findViewById(R.id.tvSignature);
        tvFollow = findViewById(R.id.tvFollow);
        viewPager = findViewById(R.id.viewPager);
        // The order here must match the fragment order in initPager, because selectTab uses array
        // indexes as page positions.
        tabs = new TextView[]{findViewById(R.id.tvTabInfo), findViewById(R.id.tvTabVideo), findViewById(R.id.tvTabPhoto)};
        for (View v : tabs) {
            v.setOnClickListener(this);
        }
        for (int id : new int[]{R.id.itplus_return, R.id.tvReport, R.id.tvFollow, R.id.tvChat, R.id.tvVideoChat}) {
            findViewById(id).setOnClickListener(this);
        }
        // Store-review mode shows no video call.
        findViewById(R.id.tvVideoChat).setVisibility(UserApplication.isVerify() ? View.GONE : View.VISIBLE);
        // The video-call action casts presenters[0] to CreateLiveStreamPresenter, so this slot
        // must hold that presenter.
        presenters = new IPresenter[]{new CreateLiveStreamPresenter(this)};

        // Callers put the id as long or as int.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("actorId");
        // For example, an Integer 42 becomes 42L. A String or a missing extra gives 0.
        actorId = id instanceof Number ? ((Number) id).longValue() : 0;
        // Written before loading so the fragments, which read "actorId" from preferences, see this
        // actor.
        SharedPreferencesHelper.setLong(this, "actorId", actorId);
        loadActor();
    }

    private void loadActor() {
        MemberLogic.api_member_actor_info(this, actorId, MemberActorInfo.class, new GenericCallback() {
            @Override
            public void onSuccess(Object object) {
                // The answer can arrive after the screen has closed. Touching its views or
                // building fragments then is skipped.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                actorInfo = (MemberActorInfo) object;
                // Must precede initPager, since the fragments read "actorInfo" from preferences.
                SharedPreferencesHelper.setObject(ActorDetailActivity.this, actorInfo, "actorInfo");
                showActor(actorInfo.getInfo());
                initPager();
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.failed(ActorDetailActivity.this, message);
            }
        });
    }

    private void showActor(MemberActorInfo.InfoBean info) {
        GlideHelper.getInstance().LoadContextBitmap(this, info.getHead_image_path(), ivHead, R.drawable.default_head_girl, R.drawable.default_head_girl, null);
        GlideHelper.getInstance().LoadContextBitmap(this, info.getLevel_logo_path(), ivLevel, 0, 0, null);
        tvName.setText(info.getUser_name());
        tvStatus.setText(info.getActor_status_name());
        // Shows the per-minute price in diamonds.
        tvPrice.setText(info.getChatdiamonds_cost() + "钻/分钟");
        tvFans.setText("粉丝 " + info.getFans_number() + "  评分 " + info.getStar_level());
        tvSignature.setText(info.getSignature());
        showFollow(info.isAttention());
    }

    private void showFollow(boolean attention) {
        tvFollow.setText(attention ? R.string.followed : R.string.follow);
        // The selected state lets the layout style the followed and not-followed looks
        // differently.
        tvFollow.setSelected(attention);
    }

    /** The three tabs; each fragment registers its page with the pager, which takes the height of the page shown. */
    private void initPager() {
        InfoFragment infoFragment = new InfoFragment();
        VideoFragment videoFragment = new VideoFragment();
        PhotoFragment photoFragment = new PhotoFragment();
        // Each fragment gets the pager so it can register its page view, which the pager measures
        // for its height.
        infoFragment.setViewPager(viewPager);
        videoFragment.setViewPager(viewPager);
        photoFragment.setViewPager(viewPager);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(infoFragment);
        fragments.add(videoFragment);
        fragments.add(photoFragment);
        // A limit of 2 keeps all three pages alive, so their registered views stay valid when
        // switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with swipes as well as tab clicks.
                selectTab(position);
            }
        });
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.itplus_return) {
            finish();
        } else if (id == R.id.tvTabInfo || id == R.id.tvTabVideo || id == R.id.tvTabPhoto) {
            // The adapter is set only after the actor loads. Tab clicks before that do nothing.
            if (viewPager.getAdapter() != null) {
                // Info maps to 0, video to 1, and anything else in this branch (photo) to 2.
                viewPager.setCurrentItem(id == R.id.tvTabInfo ? 0 : id == R.id.tvTabVideo ? 1 : 2);
            }
        } else if (id == R.id.tvFollow) {
            follow();
        } else if (id == R.id.tvChat) {
            if (actorInfo == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putLong("user_id", actorId);
            bundle.putString("user_name", actorInfo.getInfo().getUser_name());
            bundle.putString("head_image_path", actorInfo.getInfo().getHead_image_path());
            Intent intent = new Intent(this, UserChatActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.tvVideoChat) {
            ((CreateLiveStreamPresenter) presenters[0]).callActor(actorId);
        } else if (id == R.id.tvReport) {
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra("actor_id", actorId);
            // The report is not tied to an order, so 0 is passed as an int.
            intent.putExtra("order_id", 0);
            startActivity(intent);
        }
    }

    /** Follows or unfollows; the answer says which holds now. A caller waiting for a result gets RESULT_OK. */
    private void follow() {
        // The server toggles the follow state; the answer carries the state that now holds.
        MemberLogic.api_member_attention(this, actorId, AttentionBean.class, new GenericCallback() {
            @Override
            public void onSuccess(Object object) {
                boolean attention = ((AttentionBean) object).isAttention();
                ToastHelper.success(ActorDetailActivity.this, attention ? "已关注" : "已取消");
                showFollow(attention);
                if (actorInfo != null) {
                    // Keeps the cached model in step, so later reads of actorInfo see the new
                    // follow state.
                    actorInfo.getInfo().setAttention(attention);
                }
                EventBus.getDefault().post(BaseConstant.操作关注);
                setResult(RESULT_OK);
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.failed(ActorDetailActivity.this, message);
            }
        });
    }
}
