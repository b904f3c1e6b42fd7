package mvp;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Lazy pages: views are set up once, the first time the page is visible; data loads on every showing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseLazyFragmentTest {

    public static class Page extends BaseLazyFragment {
        int views, data;

        @Override
        protected int getLayoutId() {
            return cn.net.welrono.R.layout.base_message_list_fragment;
        }

        @Override
        protected void initView() {
            views++;
        }

        @Override
        protected void initData() {
            data++;
        }
    }

    @Test
    public void setsUpOnFirstShowingAndReloadsOnEachShowing() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Page page = new Page();
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(0, page.views + page.data);

        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(1, page.views);
        assertEquals(2, page.data);
    }
}
