package cn.net.welrono.user.view.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.net.welrono.models.user.LiveStreamEnd;
import cn.net.welrono.user.adapter.CommentTagAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rating screen's impression tags: at most three can be picked, and a second click unpicks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFlowLayoutTest {
    @Test
    public void selectsAtMostThreeTags() {
        Application app = RuntimeEnvironment.getApplication();
        List<LiveStreamEnd.ImpressionListBean> tags = new ArrayList<>();
        TagFlowLayout layout = new TagFlowLayout(app);
        CommentTagAdapter adapter = new CommentTagAdapter(app, tags, layout);
        layout.setAdapter(adapter);
        layout.setMaxSelectCount(3);
        List<Set<Integer>> reported = new ArrayList<>();
        layout.setOnSelectListener(reported::add);
        for (int i = 0; i < 5; i++) {
            tags.add(new Gson().fromJson("{\"impression_id\":" + (10 + i) + ",\"impression_content\":\"t" + i + "\"}", LiveStreamEnd.ImpressionListBean.class));
        }
        adapter.notifyDataChanged();
        assertEquals(5, layout.getChildCount());

        for (int i = 0; i < 5; i++) layout.getChildAt(i).performClick();
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2)), reported.get(reported.size() - 1));
        assertTrue(tag(layout, 2).isChecked());
        assertFalse(tag(layout, 3).isChecked());

        layout.getChildAt(1).performClick();
        layout.getChildAt(4).performClick();
        assertEquals(new HashSet<>(Arrays.asList(0, 2, 4)), reported.get(reported.size() - 1));
        assertFalse(tag(layout, 1).isChecked());
    }

    private static CheckBox tag(TagFlowLayout layout, int i) {
        return (CheckBox) ((ViewGroup) layout.getChildAt(i)).getChildAt(0);
    }
}
