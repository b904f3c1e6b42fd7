/*
 * Maps a layout resource id to the binding class data binding builds for a view inflated from that
 * layout. getDataBinder tests layoutId against sixteen layouts in turn and, on the first match,
 * returns a new binding built from the given component and view; any other layout gives null.
 * Binding names don't all follow layout names, so a renamed layout or binding class must be
 * changed here as a pair.
 */
package cc.orange;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.orange.databinding.FragmentChatFriendItemBindingImpl;
import cc.orange.databinding.FragmentDiscoverBindingImpl;
import cc.orange.databinding.FragmentMsgBindingImpl;
import cc.orange.databinding.GradeListBindingImpl;
import cc.orange.databinding.HomeFragmentBindingImpl;
import cc.orange.databinding.InfoSetActivityBindingImpl;
import cc.orange.databinding.LayoutChatEmptyBindingImpl;
import cc.orange.databinding.LoginWxActivityBindingImpl;
import cc.orange.databinding.MessageFragmentBindingImpl;
import cc.orange.databinding.MineFragmentBindingImpl;
import cc.orange.databinding.SendDynamicActivityBindingImpl;
import cc.orange.databinding.SettingActivityBindingImpl;
import cc.orange.databinding.TalkFragmentBindingImpl;
import cc.orange.databinding.VideoActivityBindingImpl;
import cc.orange.databinding.WalletActivityBindingImpl;
import cc.orange.databinding.WebViewActivityBindingImpl;

/** The binding class of each of the app's data-binding layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each check builds a fresh binding for this view; component is passed through unchanged.
        if (layoutId == R.layout.fragment_home) return new HomeFragmentBindingImpl(component, view);
        if (layoutId == R.layout.fragment_discover) return new FragmentDiscoverBindingImpl(component, view);
        if (layoutId == R.layout.fragment_message) return new MessageFragmentBindingImpl(component, view);
        if (layoutId == R.layout.fragment_mine) return new MineFragmentBindingImpl(component, view);
        if (layoutId == R.layout.fragment_msg) return new FragmentMsgBindingImpl(component, view);
        if (layoutId == R.layout.activity_longin_wx) return new LoginWxActivityBindingImpl(component, view);
        // The binding name differs from the layout name here; keep the two in step when renaming
        // either.
        if (layoutId == R.layout.activity_conversation_list) return new TalkFragmentBindingImpl(component, view);
        if (layoutId == R.layout.activity_info_set) return new InfoSetActivityBindingImpl(component, view);
        if (layoutId == R.layout.activity_setting) return new SettingActivityBindingImpl(component, view);
        if (layoutId == R.layout.activity_wallet) return new WalletActivityBindingImpl(component, view);
        if (layoutId == R.layout.activity_web_view) return new WebViewActivityBindingImpl(component, view);
        if (layoutId == R.layout.activity_send_dynamic) return new SendDynamicActivityBindingImpl(component, view);
        if (layoutId == R.layout.activity_grade_list) return new GradeListBindingImpl(component, view);
        if (layoutId == R.layout.activity_video) return new VideoActivityBindingImpl(component, view);
        if (layoutId == R.layout.fragment_chat_friend_item) return new FragmentChatFriendItemBindingImpl(component, view);
        if (layoutId == R.layout.layout_chat_empty) return new LayoutChatEmptyBindingImpl(component, view);
        // Layouts not listed have no binding here.
        return null;
    }
}
