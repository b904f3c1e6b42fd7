package cn.net.welrono.user.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.UserApp;
import cn.net.welrono.user.ijkplayer.VideoChatManager;
import cn.net.welrono.user.view.activity.ActorDetailActivity;
import cn.net.welrono.user.view.activity.BannerDetailActivity;
import cn.net.welrono.user.view.activity.MainActivity;
import cn.net.welrono.user.view.activity.MyVideoChatActivity;
import cn.net.welrono.user.view.activity.RechargeMemberActivity;
import cn.net.welrono.user.view.activity.SearchActorActivity;
import cn.net.welrono.user.view.banner.ImageCycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.TimeUnit;

import models.BaseUser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home tab: tabs and VIP box, nearby with banners, module feed, 选聊 cards, weekly ranking. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class HomeTabTest {
    @BeforeClass
    public static void server() throws Exception {
        UserApp.startServer();
    }

    /** A call to the stub server (as the signed-in user when {@code login}). */
    static JSONObject api(String path, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(UserApp.startServer().url() + path)
                .header("Authorization", BaseUser.getInstance().getAccess_token(RuntimeEnvironment.getApplication()));
        if (json != null) b.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    static MainActivity main() throws Exception {
        return started().get();
    }

    static ActivityController<MainActivity> started() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        UserApp.waitFor("guest registration", () -> !TextUtils.isEmpty(ClientUser.getInstance().getAcctoken(RuntimeEnvironment.getApplication())));
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Taps a home tab and returns its page's fragment. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(MainActivity main, int tabId, Class<T> page) {
        main.findViewById(tabId).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (page.isInstance(child)) return (T) child;
                }
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    static Intent next(Activity activity) {
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    static String names(JSONArray list) throws Exception {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.length(); i++) s.append(list.getJSONObject(i).getString("actor_name")).append(' ');
        return s.toString();
    }

    static java.util.List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    static String shown(RecyclerView list, int textId) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < data(list).size(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null) s.append(((TextView) h.itemView.findViewById(textId)).getText()).append(' ');
        }
        return s.toString();
    }

    @Test
    public void tabsSwitchPagesAndTheVipBoxOpensMembership() throws Exception {
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tvChat).isSelected());
        int[] tabs = {R.id.llNearby, R.id.llChat, R.id.llChooseChat, R.id.llWeek};
        int[] lines = {R.id.lineNearby, R.id.lineChat, R.id.lineChoose, R.id.lineWeek};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(View.VISIBLE, main.findViewById(lines[i]).getVisibility());
        }
        main.findViewById(R.id.iv_vip_box).performClick();
        assertEquals(RechargeMemberActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void nearbyListsTheServersActorsAndItsBannersOpenTheirPages() throws Exception {
        MainActivity main = main();
        NearByFragment nearby = tab(main, R.id.llNearby, NearByFragment.class);
        JSONArray page = api("member/actor_list_without_auth?search_type=7&page_index=1&page_size=10", null).getJSONObject("data").getJSONArray("list");
        UserApp.waitFor("nearby actors", () -> nearby.actorList.size() == page.length());
        assertEquals(page.getJSONObject(0).getLong("actor_id"), nearby.actorList.get(0).getActor_id());
        assertEquals(View.GONE, main.findViewById(R.id.ll_search).getVisibility());
        UserApp.screenshot(main, "home_nearby");

        ListView list = nearby.getView().findViewById(R.id.listview);
        ImageCycleView banner = ((HeaderViewListAdapter) list.getAdapter()).getView(0, null, list).findViewById(R.id.banner);
        JSONArray banners = api("banner/cache_list?position_id=4000&client_id=0", null).getJSONArray("data");
        ViewPager images = (ViewPager) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        UserApp.waitFor("banners", () -> images.getAdapter() != null && images.getChildCount() == banners.length());
        for (int i = 0; i < banners.length(); i++) {
            JSONObject b = banners.getJSONObject(i);
            images.getChildAt(i).performClick();
            Intent intent = next(main);
            if (b.getInt("banner_type_id") == 2) {
                assertEquals(BannerDetailActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(b.getString("link_path"), intent.getStringExtra("linkPath"));
                assertEquals(b.getString("title"), intent.getStringExtra("title"));
            } else {
                assertEquals(RechargeMemberActivity.class.getName(), intent.getComponent().getClassName());
            }
        }

        list.performItemClick(null, 1, 0);
        Intent actor = next(main);
        assertEquals(ActorDetailActivity.class.getName(), actor.getComponent().getClassName());
        assertEquals(nearby.actorList.get(0).getActor_id(), actor.getLongExtra("actorId", 0));
        nearby.getView().findViewById(R.id.tv_search).performClick();
        assertEquals(SearchActorActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void leavingTheAppBeforeTheModulesArriveDropsThem() throws Exception {
        ActivityController<MainActivity> main = started();
        // the chat tab asks for its modules 4 s after it shows; the user leaves before they arrive
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        main.pause().stop().destroy();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void chatTabHasAPagePerModuleAndPlaysTheFirstActorsVideo() throws Exception {
        MainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        JSONArray modules = api("setting/actor_modules", null).getJSONArray("data");
        UserApp.waitFor("modules", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return tabs.getTabCount() == modules.length();
        });
        assertEquals(modules.getJSONObject(1).getString("actor_module_name"), tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        ViewPager pager = main.findViewById(R.id.viewpager);
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.rlv_list);
        JSONArray actors = api("member/actor_list_without_auth?search_type=10&actor_module_id=" + modules.getJSONObject(1).getInt("actor_module_id")
                + "&page_index=1&page_size=10", null).getJSONObject("data").getJSONArray("list");
        UserApp.waitFor("module actors", () -> data(list).size() == actors.length());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(names(actors), shown(list, R.id.actor_name));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(VideoChatManager.instance().getVideoView().isPlaying());
        // each loaded module page plays its own first row in the shared player; the last loaded one keeps it
        View card = (View) VideoChatManager.instance().getVideoView().getParent();
        assertEquals(R.id.cv_video, card.getId());
        View row = card;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertEquals(0, ((RecyclerView) row.getParent()).getChildAdapterPosition(row));

        first.performClick();
        Intent actor = next(main);
        assertEquals(ActorDetailActivity.class.getName(), actor.getComponent().getClassName());
        assertEquals(actors.getJSONObject(0).getLong("actor_id"), actor.getLongExtra("actorId", 0));
        main.findViewById(R.id.llNearby).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(VideoChatManager.instance().getVideoView().isPlaying());
    }

    @Test
    public void chooseCardsCallAnActorOnceMemberAndShuffle() throws Exception {
        MainActivity main = main();
        ChooseFragment choose = tab(main, R.id.llChooseChat, ChooseFragment.class);
        RecyclerView cards = choose.getView().findViewById(R.id.recyclerView);
        JSONArray actors = api("member/actor_list_without_auth?search_type=11&page_index=1&page_size=10", null).getJSONObject("data").getJSONArray("list");
        UserApp.waitFor("cards", () -> data(cards).size() == actors.length());
        assertEquals(names(actors), shown(cards, R.id.tvName));
        UserApp.screenshot(main, "home_choose");

        // a guest is no member: the server refuses the call and the dialog offers membership
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        UserApp.waitFor("not-member dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        JSONObject vip = api("topup/trade_topup", "{\"topup_type_id\":112,\"payment_type_id\":1,\"package_id\":1}");
        UserApp.startServer().payTopup(vip.getJSONObject("data").getLong("topup_id"));
        JSONObject diamonds = api("topup/trade_topup", "{\"topup_type_id\":111,\"payment_type_id\":1,\"package_id\":1}");
        UserApp.startServer().payTopup(diamonds.getJSONObject("data").getLong("topup_id"));
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        UserApp.waitFor("call screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent call = next(main);
        assertEquals(MyVideoChatActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(actors.getJSONObject(0).getLong("actor_id"), call.getLongExtra("receiverId", 0));

        choose.getView().findViewById(R.id.llChangeCard).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Math.max(0, actors.length() - 3), data(cards).size());
    }

    @Test
    public void weekTabShowsTheCharmAndContributionRankings() throws Exception {
        MainActivity main = main();
        WeekFragment week = tab(main, R.id.llWeek, WeekFragment.class);
        ListView charm = week.getView().findViewById(R.id.listview);
        assertEquals(10, charm.getAdapter().getCount());
        UserApp.screenshot(main, "home_week");
        week.getView().findViewById(R.id.checkboxContribute).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) week.getView().findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(week.getView().findViewById(R.id.checkboxContribute).isSelected());
    }
}
