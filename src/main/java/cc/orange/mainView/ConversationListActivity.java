/*
 * Shows the chat with one other user, who is identified by the "uid" extra and named in the title
 * by the "name" extra. loadChatHistory fetches that user's history and reverses it into records,
 * the list the adapter draws from; while records is non-empty it queues the next fetch through
 * refreshHandler 10 seconds later. sendMessageTo posts a message and appends a local copy on
 * success. After any server answer it re-arms the 10-second refresh, which restarts polling that
 * an empty history had stopped. When the "type_jin" extra is 1, onCreate sends a greeting right
 * after starting the first load, and onDestroy removes the pending tick.
 */
package cc.orange.mainView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tendcloud.tenddata.TalkingDataSDK;

import cc.orange.R;
import cc.orange.adapter.MsgConAdapter;
import cc.orange.api.ApiService;
import cc.orange.base.BaseActivity;
import cc.orange.databinding.ConversationBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.ChatHistoryEntity;
import cc.orange.entity.IsLoginsEntity;
import cc.orange.utils.KeyboardUtils;
import cc.orange.utils.ToastUtils;
import cc.orange.utils.ui.DimenUtils;
import cc.orange.utils.ui.EmojiPanel;

import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

import com.app.lib.common.utils.AppInfo;
import com.app.lib.common.utils.AppVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 * 聊天界面:豆友的聊天
 *
 **/
public class ConversationListActivity extends BaseActivity implements View.OnClickListener {

    private ConversationBinding binding;
    private MsgConAdapter adapter;
    /**
     * Shared with MsgConAdapter from initViews. loadChatHistory replaces its contents and
     * sendMessageTo appends to it.
     */
    private List<ChatHistoryEntity.Data.ListEntity> records = new ArrayList<>();
    /**
     * The other user's id from the "uid" extra. It is used for every history request and every
     * message sent, and it is passed to InfoSetActivity.
     */
    private String userId;
    /**
     * From the "type_jin" extra, defaulting to 0; only the value 1 triggers the greeting in
     * onCreate.
     */
    private int chatType;

    /**
     * Each tick refetches the history with the same userId; its answer clears records first.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            loadChatHistory();
        }
    };
    /**
     * Each fetch, including the automatic ones, shows the loading indicator in onStart and hides
     * it in both result callbacks.
     */
    private void loadChatHistory() {
        RetrofitFactory.create(ApiService.class).getChatHistory(getToken(), userId).enqueue(new Callback<ChatHistoryEntity>() {
            @Override
            public void onStart(Call<ChatHistoryEntity> call) {
                showLoading(ConversationListActivity.this);
            }

            @Override
            public void onError(Call<ChatHistoryEntity> call, HttpError error) {
                hideLoading();
            }

            @Override
            public void onSuccess(Call<ChatHistoryEntity> call, ChatHistoryEntity res) {
                hideLoading();
                if (res.getCode() == 0) {
                    records.clear();
                    records.addAll(res.getData().getList());
                    // The server's order is reversed before display. For example, a response [c,
                    // b, a] is shown as a, b, c, and the scroll below then goes to c, the server's
                    // first entry.
                    Collections.reverse(records);
                    // The other user's name and photo from the response, along with userId, reach
                    // the adapter before the redraw below.
                    adapter.setUserInfo(res.getData().getName(), res.getData().getPhoto(), userId);
                    adapter.notifyDataSetChanged();
                    // Needs at least two records; with only one, the view is left unscrolled.
                    if (records.size() > 1)
                        binding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                } else {
                    // A non-zero code keeps the old records and only shows the server's message.
                    ToastUtils.show(res.getMsg());
                }
                // The next refresh is queued only while records is non-empty and the screen is not
                // destroyed, and nothing is queued on failure. Polling then stops until
                // sendMessageTo queues it again. It replaces a tick already queued, so only one is
                // pending.
                if (records.size() > 0 && !isDestroyed()) {
                    refreshHandler.removeMessages(0);
                    refreshHandler.sendEmptyMessageDelayed(0, 10 * 1000);
                }
            }

        });

    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new MsgConAdapter(records);
        binding.recyclerView.setAdapter(adapter);

        // 文字输入监听
        TextWatcher watcher = new TextWatcher() {
            private int count;
            private int start;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        binding.sendButton.addTextChangedListener(watcher);
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.inputEdit.getText().toString();
                // Empty input is ignored. Anything else is sent to userId, and the field is
                // cleared at once without waiting for the answer.
                if (!TextUtils.isEmpty(content)) {
                    sendMessageTo(userId, content);
                    toggleKeyboard(false);
                    binding.inputEdit.setText("");
                }
            }
        });
    }

    /**
     * 软键盘弹出时收起表情面板
     */
    public void resetInputPanelHeight() {
        KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.KeyboardListener() {

            @Override
            public void onKeyboardHide(int height) {}

            @Override
            public void onKeyboardShow(int height) {
                // Collapses the emoji panel to 0 dp whenever the keyboard shows; the 230 dp set by
                // onClick returns only on the next emoji press.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.inputPanel.getLayoutParams();
                layoutParams.height = DimenUtils.dpToPx(0.0F);
                binding.inputPanel.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.input_panel_emoji_btn:

                toggleKeyboard(false);
                // Each press builds a fresh EmojiPanel and replaces the panel's children, so views
                // don't accumulate.
                EmojiPanel emojiPanel = new EmojiPanel(this, binding.emojiHost, "123", binding.inputEdit);
                binding.inputPanel.removeAllViews();
                binding.inputPanel.addView(emojiPanel.getView());

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.inputPanel.getLayoutParams();
                layoutParams.height = DimenUtils.dpToPx(230.0F);
                binding.inputPanel.setLayoutParams(layoutParams);

                break;

            case R.id.talk_tab3:
                // Opens InfoSetActivity for the same user, passing userId as the "uid" extra.
                Intent intent = new Intent(this, InfoSetActivity.class);
                intent.putExtra("uid", userId);
                startActivity(intent);
                break;

            case R.id.talk_tab_2:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conversation_list);

        userId = getIntent().getStringExtra("uid");
        chatType = getIntent().getIntExtra("type_jin", 0);
        binding.titleText.setText(getIntent().getStringExtra("name"));

        binding.emojiButton.setOnClickListener(this);
        binding.bottomBar.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        // The keyboard listener is registered before the views are wired and the first load
        // starts.
        resetInputPanelHeight();

        initViews();
        loadChatHistory();

        // The greeting request is queued after the history request, and their answers can arrive
        // in either order. If the history lands last, its clear() drops the local greeting until
        // the server's list includes it.
        if (chatType == 1) {
            sendMessageTo(userId, "嗨~ 聊聊天吧？");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a queued tick. A history request already running cannot re-arm afterwards,
        // because its callback checks isDestroyed.
        refreshHandler.removeMessages(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On every pause, posts a new IsLoginsEntity(true) on the EventBus before TalkingDataSDK.onPageEnd.
        org.greenrobot.eventbus.EventBus.getDefault().post(new IsLoginsEntity(true));
        TalkingDataSDK.onPageEnd(this, getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause under the local class name.
        TalkingDataSDK.onPageBegin(this, getLocalClassName());

    }

    /**
     * 发送文字消息
     */
    private void sendMessage(final String msg) {
        RetrofitFactory.create(ApiService.class).sendKFMessage(getToken(), msg).enqueue(new Callback<BaseEntity>() {

            @Override
            public void onStart(Call<BaseEntity> call) {
                showLoading(ConversationListActivity.this);
            }

            @Override
            public void onError(Call<BaseEntity> call, HttpError error) {
                hideLoading();
            }

            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity res) {
                hideLoading();
                if (res.getCode() == 0) {
                    ChatHistoryEntity.Data.ListEntity msgInfo = new ChatHistoryEntity.Data.ListEntity();
                    msgInfo.setChattingRecords(msg);
                    msgInfo.setAcceptUserId(Integer.valueOf(userId));
                    msgInfo.setClassify(1);
                    records.add(msgInfo);
                    adapter.notifyDataSetChanged();
                    if (records.size() > 1)
                        binding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                } else {
                    ToastUtils.show(res.getMsg());
                }
            }

        });
    }

    /**
     * 切换键盘
     */
    public void toggleKeyboard(boolean open) {
        // Does nothing if the manager is null. Opening focuses inputEdit before showing the
        // keyboard; closing hides the keyboard through inputEdit's window token and then clears
        // focus.
        InputMethodManager inputMgr = (InputMethodManager) getApplication().getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            if (open) {
                binding.inputEdit.requestFocus();
                inputMgr.showSoftInput(binding.inputEdit, 0);
            } else {
                inputMgr.hideSoftInputFromWindow(binding.inputEdit.getWindowToken(), 0);
                binding.inputEdit.clearFocus();
            }
        }
    }

    private void sendMessageTo(final String to_uid, final String msg) {
        // Sends to to_uid with the token, the app's package name, the fixed "yingyongbao" string
        // and the version code. The version code becomes a string by concatenation, so version
        // code 12 is sent as "12".
        RetrofitFactory.create(ApiService.class).sendChatMessage(getToken(), to_uid, msg, AppInfo.getPackageName()
                , "yingyongbao", AppVersion.getVersionCode() + "").enqueue(new Callback<BaseEntity>() {
            @Override
            public void onStart(Call<BaseEntity> call) {
            }

            @Override
            public void onError(Call<BaseEntity> call, HttpError error) {
                hideLoading();
            }

            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity res) {
                hideLoading();
                if (res.getCode() == 0) {
                    // On a zero code, a local entry with classify 1 and the receiver's id is
                    // appended so the message shows at once; the next poll replaces it with the
                    // server's history.
                    ChatHistoryEntity.Data.ListEntity msgInfo = new ChatHistoryEntity.Data.ListEntity();
                    msgInfo.setChattingRecords(msg);
                    // Integer.valueOf throws NumberFormatException when to_uid is null or not a
                    // decimal integer, so a missing "uid" extra fails here after a successful
                    // send.
                    msgInfo.setAcceptUserId(Integer.valueOf(to_uid));
                    msgInfo.setClassify(1);
                    records.add(msgInfo);
                    adapter.notifyDataSetChanged();
                    if (records.size() > 1)
                        binding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                } else {
                    ToastUtils.show(res.getMsg());
                }
                // Runs for both kinds of server answer: any queued tick is dropped and a single
                // new one is set 10 seconds out. This restarts polling that an empty history or a
                // failed load had stopped. A network error does not reach this line.
                refreshHandler.removeMessages(0);
                if (!isDestroyed())
                    refreshHandler.sendEmptyMessageDelayed(0, 10 * 1000);
            }

        });
    }
}
