/*
 * Starts the user app's process-wide services and then, for most activities, overlays a rotating
 * banner of hard-coded notice entries. onCreate applies UserConfig, initializes the push, share
 * and IM SDKs, asks the server whether the APK's market channel is verified, and then either
 * registers a guest or restores the existing login. A lifecycle callback inflates a banner into
 * each eligible activity's decor view and records it in a map keyed by activity. Each finished
 * flip advances a shared index. When a round ends, every banner is removed and, up to three
 * rounds, rebuilt after a delay with the next data set.
 */
package cn.net.welrono.user.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.multidex.MultiDex;

import application.MainApplication;

import cn.jpush.android.api.JPushInterface;
import cn.net.welrono.account.activity.BaseRegisterAgreementActivity;
import cn.net.welrono.models.WindowBean;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.DemoCache;
import cn.net.welrono.user.R;
import cn.net.welrono.user.avchat.AVChatKit;
import cn.net.welrono.user.common.LoginSever;
import cn.net.welrono.user.common.RegisterGuestUtil;
import cn.net.welrono.user.common.UpdateGeoUtil;
import cn.net.welrono.user.view.activity.ChatDialogActivity;
import cn.net.welrono.user.view.activity.DefaultLoginActivity;
import cn.net.welrono.user.view.activity.LoginActivity;
import cn.net.welrono.user.view.activity.MainActivity;
import cn.net.welrono.user.view.activity.MyVideoChatActivity;
import cn.net.welrono.user.view.activity.SplashActivity;

import com.leon.channel.helper.ChannelReaderUtil;
import com.mob.MobSDK;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.util.NIMUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import library.DeviceHelper;
import library.ImageHelper;

import net.BaseApiService;
import net.BaseObserver;
import net.RetrofitManager;
import net.RxScheduler;
import net.bean.AppVerify;

public class UserApplication extends MainApplication {

    /**
     * Position in windowBeanList shared by every banner; it advances once per finished flip-in
     * animation and marks the first entry added when a banner is built, so a banner created
     * mid-round starts where the rotation is.
     */
    private int currentViewIndex;
    /**
     * Flipper of the most recently built banner only; flippers of earlier banners are reachable
     * only through map.
     */
    private ViewFlipper viewFlipper;
    /**
     * Entries shown by the banner; one of the three addXxxData methods clears and refills it each
     * time a banner is built.
     */
    private List<WindowBean> windowBeanList = new ArrayList<>();
    /**
     * Set when a round has played to its end and cleared by the delayed rebuild; together with
     * newCreate it hides banners on activities created during the pause.
     */
    public  boolean      showComplete;
    /**
     * Chooses the data set (1, 2 or 3) for the next build and is incremented after each finished
     * round; at 4 or more the list keeps the last set.
     */
    private int          initDataIndex = 1;
    /**
     * Root of the most recently inflated banner, replaced on every createTopView call.
     */
    View view;
    /**
     * Banner root for each activity that currently shows one; its entry is removed in
     * onActivityDestroyed and overwritten when that activity's banner is rebuilt.
     */
    HashMap<Activity, View> map = new HashMap<>();
    /**
     * True when createTopView is reached from onActivityCreated, false when it is reached from the
     * delayed rebuild.
     */
    public boolean newCreate;
    /**
     * Pause between the end of a round and the rebuild: 45000 ms, i.e. 45 s.
     */
    private long delayMills = 45000;
    /**
     * Rounds played so far; rebuilds are scheduled only while it is below 3, so at most two more
     * rounds follow the first.
     */
    private int palyCounts = 1;

    /**
     * Result of the market verification request; it stays false if the channel is empty or the
     * request fails.
     */
    private static boolean isVerify = false;

    public static boolean isVerify() {
        return isVerify;
    }

    /** The application context (VideoChatManager makes its player with it). */
    public static Context getContext() {
        return DemoCache.getContext();
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate so the shared Config values are already set when the base
        // class initializes.
        UserConfig.init(this);
        super.onCreate();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        MobSDK.init(this);
        initNIM();
        String processName = getProcessName(this);
        // Channel written into the installed APK; an empty or null value skips the verification
        // request.
        String channel = ChannelReaderUtil.getChannel(this);
        if (!TextUtils.isEmpty(channel)) {
            if (channel.startsWith("m")) {
                // replace removes every "m", not just the leading one: "m360" becomes "360", and
                // "mam" becomes "a".
                channel = channel.replace("m", "");
            }
            // Asynchronous request; onSuccess runs on the main thread, and onFail ignores the
            // error, so isVerify keeps its previous value.
            RetrofitManager.build().create(BaseApiService.class).get_market_verify_status(channel)
                    .compose(RxScheduler.observeOnMainThread())
                    .subscribe(new BaseObserver<AppVerify>() {
                        @Override
                        public void onFail(int code, String msg) {

                        }

                        @Override
                        public void onSuccess(AppVerify response) {
                            isVerify = response.isIs_verified();
                        }
                    });
        }

        // With no stored access token, only the process whose name equals the package name
        // registers a guest; if getProcessName returns null, the equals check fails and nothing
        // happens here.
        if (TextUtils.isEmpty(ClientUser.getInstance().getAcctoken(this)) && getPackageName().equals(processName)) {
            // Login and the location update run only after RegisterGuestUtil invokes this
            // callback, and they always run on the main looper.
            RegisterGuestUtil.registerGuest(this, () -> new Handler(Looper.getMainLooper()).post(() -> {
                LoginSever.doLogin(getApplicationContext());
                UpdateGeoUtil.UpdateGeo(getApplicationContext());
            }));
        } else if (NIMUtil.isMainProcess(this)) {
            registerOnlineStatusObserver();
            LoginSever.loginInfo(this);
        }
        // Registered in every process, whichever branch above ran.
        initLifyCycle();
    }

    /**
     * Sets DemoCache's context first because getContext() reads it. It then initializes NIMClient
     * with LoginSever's login info and sets up the call kit and notifications only in the main
     * process.
     */
    private void initNIM() {
        DemoCache.setContext(this);
        NIMClient.init(getApplicationContext(), LoginSever.loginInfo(this), null);
        if (NIMUtil.isMainProcess(this)) {
            initAVChatKit();
            NIMClient.toggleNotification(true);
        }
    }

    /**
     * Finds the current process name by matching this pid in the running-process list; returns
     * null when the list is null or no entry matches.
     */
    private String getProcessName(Context cxt) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == android.os.Process.myPid() && procInfo.processName != null) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * Configures the call kit with MainActivity as entranceActivity and the app logo as
     * notification icon; its logout hook does nothing.
     */
    private void initAVChatKit() {
        AVChatOptions options = new AVChatOptions() {

            @Override
            public void logout(Context context) {
            }
        };
        options.entranceActivity = MainActivity.class;
        options.notificationIconRes = R.mipmap.ic_app_logo_user;
        AVChatKit.init(options);
    }

    private void registerOnlineStatusObserver() {
        // The final true registers the observer; every status change, including a kick-out, is
        // only logged.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                if (code == StatusCode.KICKOUT) {
                }
                Log.d("yunxin", "用户端自动登录：" + code);
            }
        }, true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed after super.attachBaseContext because MultiDex needs the attached base context
        // to load the extra dex files.
        MultiDex.install(this);
    }

    /**
     * 获取MainActivity界面的广播View
     *
     * @return MainActivity的广播View
     */
    public View getMainActivityBroadcastView() {
        // Returns the banner of the first MainActivity key found, or null if none has a banner;
        // HashMap order is unspecified, so with several MainActivity instances any of their
        // banners may come back.
        Iterator<Activity> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity instanceof MainActivity) {
                return map.get(activity);
            }
        }
        return null;
    }


    private void initLifyCycle() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Compares exact class names, so only these classes are skipped; subclasses of
                // them still get a banner.
                if (!activity.getClass().getName().equals(DefaultLoginActivity.class.getName())
                        && !activity.getClass().getName().equals(ChatDialogActivity.class.getName())
                        && !activity.getClass().getName().equals(MyVideoChatActivity.class.getName())
                        && !activity.getClass().getName().equals(SplashActivity.class.getName())
                        && !activity.getClass().getName().equals(LoginActivity.class.getName())
                        && !activity.getClass().getName().equals(BaseRegisterAgreementActivity.class.getName())
                ) {
                    // Marks the build as coming from a fresh activity so createTopView can hide it
                    // while a round is paused.
                    newCreate = true;
                    createTopView(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Restarts only the flipper of the last banner built, whichever activity is
                // resumed.
                if (viewFlipper != null) {
                    viewFlipper.startFlipping();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Dropping the entry keeps the removal and rebuild loops in handleTopView away
                // from destroyed activities.
                if (map != null) {
                    map.remove(activity);
                }
            }
        });
    }

    /**
     * Builds a new banner for the activity and attaches it to the decor view. Example: with 8
     * entries and currentViewIndex 3, entries 3 to 7 become five flipper children, so the banner
     * continues the shared rotation instead of starting over.
     */
    private void createTopView(Activity activity) {
        // An activity that is already finishing gets no banner and no map entry.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        this.view = LayoutInflater.from(activity).inflate(R.layout.base_top_broadcast, null);
        viewFlipper = view.findViewById(R.id.viewFlipper);
        // Values other than 1, 2 or 3 refill nothing, so the list keeps the previous set.
        if (initDataIndex == 1) {
            addFirstData();
        } else if (initDataIndex == 2) {
            addSecondData();
        } else if (initDataIndex == 3) {
            addThirdData();
        }
        // The listener goes on this flipper's in-animation, so the flips of every banner advance
        // the same currentViewIndex.
        addListener();
        // Stored before children are added, so the removal and rebuild loops in handleTopView find
        // this banner.
        map.put(activity, view);
        for (int i = currentViewIndex; i < windowBeanList.size(); i++) {
            View viewFlipperContent = LayoutInflater.from(getApplicationContext()).inflate(R.layout.viewflipper_contant_layout, null);
            TextView tvFromName = viewFlipperContent.findViewById(R.id.tvFromName);
            ImageView ivHead = viewFlipperContent.findViewById(R.id.ivHead);
            TextView tvGift = viewFlipperContent.findViewById(R.id.tvGift);
            ImageView ivNotice = viewFlipperContent.findViewById(R.id.ivNotice);
            tvFromName.setText(windowBeanList.get(i).getFrom());
            tvGift.setText(windowBeanList.get(i).getGift());
            // A head of 0 means no image resource, so the avatar is hidden.
            if (windowBeanList.get(i).getHead() == 0) {
                ivHead.setVisibility(View.GONE);
            } else {
                ivHead.setVisibility(View.VISIBLE);
                ivHead.setImageResource(windowBeanList.get(i).getHead());
            }
            // Type 1 entries hide the notice icon; every other type shows it.
            if (windowBeanList.get(i).getType() == 1) {
                ivNotice.setVisibility(View.GONE);
            } else {
                ivNotice.setVisibility(View.VISIBLE);
            }
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                viewFlipper.addView(viewFlipperContent);
            }
        }

        viewFlipper.startFlipping();

        // The banner is 252 x 34 dp.
        FrameLayout.LayoutParams layoutFrameParams = new FrameLayout.LayoutParams(DeviceHelper.dip2px(getApplicationContext(), 252), DeviceHelper.dip2px(getApplicationContext(), 34));
        int statusBarHeight = DeviceHelper.getStatusBarHeight(activity);
        // Top margin is 90 dp plus the status bar: a 72 px status bar at density 3 is 24 dp,
        // giving 114 dp, which dip2px turns back into 342 px.
        int topMarginDp = 90 + DeviceHelper.px2dip(activity, statusBarHeight);
        layoutFrameParams.topMargin = DeviceHelper.dip2px(activity, topMarginDp);
        layoutFrameParams.leftMargin = ImageHelper.dp2px(getApplicationContext(), 15);
        layoutFrameParams.rightMargin = ImageHelper.dp2px(getApplicationContext(), 15);
        // The decor view is cast to FrameLayout so the banner floats over the activity's content
        // without changing its layout.
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        decorView.addView(view, layoutFrameParams);

        Animation inAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_right_in);
        // Fill-after keeps the end state of the 1 s slide-in.
        inAnimation.setFillAfter(true);
        inAnimation.setDuration(1000);
        view.startAnimation(inAnimation);

        //这块是为了界面小广播不动的作用。showComplete意味着是否播放完毕，newCreate意味着是否新启动Activity
        if (showComplete && newCreate) {
            // Example: after a round ends, showComplete is true, and an activity created during
            // the 45 s pause has newCreate true, so its banner is built but hidden until the
            // delayed rebuild clears both flags.
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

    }

    private void addListener() {
        // The in-animation comes from the flipper layout; each time it ends, one flip has
        // completed.
        viewFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handleTopView();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Advances the shared index after each flip. With 8 entries the round ends when the index
     * reaches 7, not 8. The index returns to 0, every banner is removed in a later main-thread
     * message, and initDataIndex moves to the next set; unless three rounds have played, a rebuild
     * is scheduled 45 s later.
     */
    private void handleTopView() {
        currentViewIndex++;
        if (currentViewIndex == windowBeanList.size() - 1) {
            currentViewIndex = 0;
            // Posting runs the removal after the current animation callback returns, not inside
            // it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Iterator<Activity> iterator = map.keySet().iterator();
                    while (iterator.hasNext()) {
                        Activity activity = iterator.next();
                        Animation inAnimationRemove = AnimationUtils.loadAnimation(activity, R.anim.slide_right_in);
                        inAnimationRemove.setFillAfter(true);
                        inAnimationRemove.setDuration(1000);
                        map.get(activity).startAnimation(inAnimationRemove);
                        FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView();
                        frameLayout.removeView(map.get(activity));
                    }
                    // Incremented after the removal, so the next build picks the following data
                    // set.
                    initDataIndex++;
                }
            });
            showComplete = true;
            // palyCounts starts at 1 and rises once per rebuild, so rebuilds follow rounds 1 and 2
            // only; after that showComplete stays true and banners on newly created activities
            // stay hidden.
            if (palyCounts < 3) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared so rebuilt banners are visible; only the next onActivityCreated
                        // sets newCreate again.
                        newCreate = false;
                        //有了新数据更新视图
                        showComplete = false;
                        Iterator<Activity> iterator = map.keySet().iterator();
                        while (iterator.hasNext()) {
                            Activity activity = iterator.next();
                            // Rebuilds the banner in each activity still in the map and replaces
                            // its map value; currentViewIndex is 0 here, so each new banner holds
                            // the whole list.
                            createTopView(activity);
                        }
                        palyCounts++;
                    }
                }, delayMills);
            }
        }
    }

    /**
     * First set of eight entries; clearing first keeps repeated builds from piling up entries.
     */
    private void addFirstData() {
        windowBeanList.clear();
        windowBean1 = new WindowBean();
        windowBean1.setFrom("尘世爱情");
        windowBean1.setGift("送小可爱1个1314婚戒");
        windowBean1.setType(1);
        windowBean1.setHead(R.drawable.gift_ico_1);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("失宠的猫");
        windowBean1.setGift("成功充值成为VIP会员");
        windowBean1.setHead(R.drawable.ico_1);
        windowBean1.setType(2);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("傲风");
        windowBean1.setGift("送贝贝4个么么哒");
        windowBean1.setHead(R.drawable.gift_ico_2);
        windowBean1.setType(1);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("岁月愁");
        windowBean1.setGift("送小可爱1颗蓝宝石");
        windowBean1.setType(1);
        windowBean1.setHead(R.drawable.gift_ico_3);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("九八野马");
        windowBean1.setGift("成功充值成为VIP会员");
        windowBean1.setHead(R.drawable.ico_2);
        windowBean1.setType(2);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("隐身守候");
        windowBean1.setGift("成功充值成为VIP会员");
        windowBean1.setHead(R.drawable.ico_3);
        windowBean1.setType(2);
        windowBeanList.add(windowBean1);

        // A head of 0 and an empty gift make this a text-only line; type 2 shows the notice icon.
        windowBean1 = new WindowBean();
        windowBean1.setFrom("送话费活动最后24小时！！！");
        windowBean1.setType(2);
        windowBean1.setGift("");
        windowBean1.setHead(0);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("爱一瞬间的悲伤");
        windowBean1.setGift("送果果1颗蓝宝石");
        windowBean1.setType(1);
        windowBean1.setHead(R.drawable.gift_ico_4);
        windowBeanList.add(windowBean1);
    }

    /**
     * Scratch reference that the three data methods reuse while building entries.
     */
    private WindowBean windowBean1;

    /**
     * Second set of eight entries, used once the first round has finished.
     */
    private void addSecondData() {
        windowBeanList.clear();
        windowBean1 = new WindowBean();
        windowBean1.setFrom("风软一江水");
        windowBean1.setGift("送小仙女姐姐1根大黄瓜");
        windowBean1.setType(1);
        windowBean1.setHead(R.drawable.gift_ico_5);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("温柔的废话");
        windowBean1.setGift("成功充值成为VIP会员");
        windowBean1.setHead(R.drawable.ico_4);
        windowBean1.setType(2);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("不异常但却是唯一");
        windowBean1.setGift("成功充值成为VIP会员");
        windowBean1.setHead(R.drawable.ico_5);
        windowBean1.setType(2);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("送话费活动最后24小时！！！");
        windowBean1.setType(2);
        windowBean1.setGift("");
        windowBean1.setHead(0);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("各自安生");
        windowBean1.setGift("送雅静1套婚纱");
        windowBean1.setType(1);
        windowBean1.setHead(R.drawable.gift_ico_6);
        windowBeanList.add(windowBean1);
        windowBean1 = new WindowBean();
        windowBean1.setFrom("有刺的猬");
        windowBean1.setGift("成功充值成为VIP会员");
        windowBean1.setHead(R.drawable.ico_6);
        windowBean1.setType(2);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("无声拥抱");
        windowBean1.setGift("送你想要的我都有6根大黄瓜");
        windowBean1.setType(1);
        windowBean1.setHead(R.drawable.gift_ico_7);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("与君共舞");
        windowBean1.setGift("送小可爱1根大黄瓜");
        windowBean1.setType(1);
        windowBean1.setHead(R.drawable.gift_ico_8);
        windowBeanList.add(windowBean1);
    }

    /**
     * Third set; after the second clear the list holds six entries, used once the second round has
     * finished.
     */
    private void addThirdData() {
        windowBeanList.clear();
        windowBean1.setFrom("野性不改");
        windowBean1.setGift("成功充值成为VIP会员");
        windowBean1.setHead(R.drawable.ico_7);
        windowBean1.setType(2);
        windowBeanList.add(windowBean1);
        windowBean1.setFrom("几番");
        windowBean1.setGift("成功充值成为VIP会员");
        windowBean1.setHead(R.drawable.ico_8);
        windowBean1.setType(2);
        windowBeanList.add(windowBean1);

        windowBeanList.clear();
        windowBean1 = new WindowBean();
        windowBean1.setFrom("再痛丶也要坚持");
        windowBean1.setGift("送雅静2颗蓝宝石");
        windowBean1.setType(1);
        windowBean1.setHead(R.drawable.gift_ico_9);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("大梦初醒");
        windowBean1.setGift("送小居3根大黄瓜");
        windowBean1.setType(1);
        windowBean1.setHead(R.drawable.gift_ico_10);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("奋斗第一");
        windowBean1.setGift("送小可爱1辆跑车");
        windowBean1.setType(1);
        windowBean1.setHead(R.drawable.gift_ico_11);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("既然无缘");
        windowBean1.setGift("成功充值成为VIP会员");
        windowBean1.setHead(R.drawable.ico_9);
        windowBean1.setType(2);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("我不特别但却是唯一");
        windowBean1.setGift("送小仙女姐姐2个1314婚戒");
        windowBean1.setHead(R.drawable.gift_ico_12);
        windowBean1.setType(1);
        windowBeanList.add(windowBean1);

        windowBean1 = new WindowBean();
        windowBean1.setFrom("送话费活动最后24小时！！！");
        windowBean1.setType(2);
        windowBean1.setHead(0);
        windowBean1.setGift("");
        windowBeanList.add(windowBean1);
    }

}
