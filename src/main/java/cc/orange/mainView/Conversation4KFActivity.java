/*
 * Shows the customer-service chat, or a system-message view when the "type_face" extra is 12; that
 * view loads nothing and refuses to send. In customer-service mode onCreate starts a polling loop.
 * loadChatList fetches the full history, replaces the messages list the adapter draws from, and
 * re-arms refreshHandler, which calls loadChatList again; onDestroy removes the pending tick.
 * sendMessage posts typed text and appends a local copy on success, which the next poll overwrites
 * with the server's list. The emoji button opens a 200 dp panel under the input, and the keyboard
 * listener collapses it to 0 dp when the soft keyboard shows.
 */
package cc.orange.mainView;

import android.content.Context;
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
import cc.orange.adapter.MsgCon4KFAdapter;
import cc.orange.api.ApiService;
import cc.orange.base.BaseActivity;
import cc.orange.databinding.ConversationBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.KFChatListEntity;
import cc.orange.utils.KeyboardUtils;
import cc.orange.utils.ToastUtils;
import cc.orange.utils.ui.DimenUtils;
import cc.orange.utils.ui.EmojiPanel;

import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 聊天界面:与客服的聊天
 *
 **/
public class Conversation4KFActivity extends BaseActivity implements View.OnClickListener {

    private ConversationBinding binding;
    private MsgCon4KFAdapter adapter;
    /**
     * The list handed to the adapter in initViews. loadChatList replaces its contents in place and
     * sendMessage appends to it, and each change is followed by notifyDataSetChanged.
     */
    private List<KFChatListEntity.Data> messages = new ArrayList<>();
    /**
     * Read from the "type_face" extra in onCreate, defaulting to 1. The value 12 selects
     * system-message mode and any other value selects the customer-service chat.
     */
    private int faceType;

    /**
     * Polling loop. Each tick reloads the full history, and its answer clears the list first, so
     * entries already shown are replaced rather than added twice.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            loadChatList();
        }
    };
    /**
     * Fetches the whole customer-service history. Both callbacks that get a result, the response
     * or the error, queue the next tick 5 * 1000 = 5000 ms later while the screen is not destroyed. One
     * call therefore keeps polling going until onDestroy removes message 0.
     */
    private void loadChatList() {
        RetrofitFactory.create(ApiService.class).getKFChatList(getToken()).enqueue(new Callback<KFChatListEntity>() {
            @Override
            public void onStart(Call<KFChatListEntity> call) { }

            @Override
            public void onSuccess(Call<KFChatListEntity> call, KFChatListEntity res) { if (res.getCode() == 0) {
                    // Clearing before addAll makes each poll a full replacement, so an entry
                    // appended locally by sendMessage is dropped here and reappears only if the
                    // server's history includes it.
                    messages.clear();
                    messages.addAll(res.getData());

                    adapter.notifyDataSetChanged();
                    // Scrolls only with two or more entries. For example, 7 entries with an item
                    // count of 7 scroll to position 6, while a single entry leaves the view where
                    // it is.
                    if (messages.size() > 1)
                        binding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);

                } else {
                    // A non-zero code leaves the current list untouched and shows the server's
                    // message, but the tick below is still queued, so a persisting error is shown
                    // again every 5 seconds.
                    ToastUtils.show(res.getMsg());
                }
                // The isDestroyed check matters because onDestroy only removes ticks already
                // queued; a response arriving after it would otherwise start the loop again on a
                // finished screen.
                if (!isDestroyed())
                    refreshHandler.sendEmptyMessageDelayed(0, 5 * 1000);
            }

            @Override
            public void onError(Call<KFChatListEntity> call, HttpError error) {
                // A network failure keeps the old list and simply retries on the next tick.
                if (!isDestroyed())
                    refreshHandler.sendEmptyMessageDelayed(0, 5 * 1000);
            }
        });
    }

    /**
     * Must run after the binding is created in onCreate and before any load starts, since the
     * network callbacks use adapter and messages.
     */
    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new MsgCon4KFAdapter(messages);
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
                // 12 为系统消息
                if (faceType == 12) {
                    // In system-message mode sending is refused: the keyboard is closed, a toast
                    // is shown, and the typed text stays in the field.
                    toggleKeyboard(false);
                    ToastUtils.show("暂时无法发消息给系统");
                } else {
                    String content = binding.inputEdit.getText().toString();
                    // TextUtils.isEmpty rejects only null or zero-length text, so input made of
                    // spaces is still sent.
                    if (!TextUtils.isEmpty(content)) {
                        sendMessage(content);
                        toggleKeyboard(false);
                        // The field is cleared as soon as the request is queued, before the server
                        // answers, so text from a failed send is not restored.
                        binding.inputEdit.setText("");
                    }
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
                // Setting the height to 0 dp hides the emoji panel that onClick sized to 200 dp.
                // Keyboard hides are ignored, so the panel stays collapsed until the emoji button
                // is pressed again.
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
                // A new EmojiPanel is built on every press and replaces whatever the input panel
                // held, so repeated presses don't stack views.
                EmojiPanel emojiPanel = new EmojiPanel(this, binding.emojiHost, "123", binding.inputEdit);
                binding.inputPanel.removeAllViews();
                binding.inputPanel.addView(emojiPanel.getView());

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.inputPanel.getLayoutParams();
                // 200 dp is converted to pixels for the screen's density; the keyboard listener
                // undoes this by setting 0 dp.
                layoutParams.height = DimenUtils.dpToPx(200.0F);
                binding.inputPanel.setLayoutParams(layoutParams);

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

        faceType = getIntent().getIntExtra("type_face", 1);

        initViews();

        binding.emojiButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        // Only customer-service mode registers the keyboard listener and starts polling; in
        // system-message mode the list stays empty.
        if (faceType != 12) {
            binding.titleText.setText("客服");
            binding.bottomBar.setVisibility(View.GONE);

            resetInputPanelHeight();
            loadChatList();
        } else {
            binding.titleText.setText("系统消息");
            binding.serviceBar.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so the loop cannot call loadChatList after teardown; a request
        // already in flight is held back by the isDestroyed checks in its callbacks.
        refreshHandler.removeMessages(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageBegin in onResume, both keyed by the local class name, so every begin
        // reported on resume is matched by an end on pause.
        TalkingDataSDK.onPageEnd(this, getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        TalkingDataSDK.onPageBegin(this, getLocalClassName());


    }

    /**
     * 发送文字消息
     */
    private void sendMessage(final String msg) {
        // Only a zero code adds the text locally, as a Data entry with classify 0. No refresh is
        // triggered here, so the server's copy arrives with the next 5-second poll.
        RetrofitFactory.create(ApiService.class).sendKFMessage(getToken(), msg).enqueue(new Callback<BaseEntity>() {

            @Override
            public void onStart(Call<BaseEntity> call) {
                showLoading(Conversation4KFActivity.this);
            }

            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity res) {
                hideLoading();
                if (res.getCode() == 0) {
                    KFChatListEntity.Data data = new KFChatListEntity.Data();
                    data.setText(msg);
                    data.setClassify(0);
                    messages.add(data);
                    adapter.notifyDataSetChanged();
                    if (messages.size() > 1)
                        binding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                } else {
                    ToastUtils.show(res.getMsg());
                }
            }

            @Override
            public void onError(Call<BaseEntity> call, HttpError error) {
                // A failed send only hides the loader: nothing is appended and no message is
                // shown.
                hideLoading();
            }
        });
    }

    /**
     * 切换键盘
     */
    public void toggleKeyboard(boolean open) {
        // The manager comes from the application context; if it is null the call does nothing.
        InputMethodManager inputMgr = (InputMethodManager) getApplication().getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            // Opening requests focus first so the keyboard attaches to inputEdit; closing hides it
            // through inputEdit's window token and then drops focus.
            if (open) {
                binding.inputEdit.requestFocus();
                inputMgr.showSoftInput(binding.inputEdit, 0);
            } else {
                inputMgr.hideSoftInputFromWindow(binding.inputEdit.getWindowToken(), 0);
                binding.inputEdit.clearFocus();
            }
        }
    }

}
