/*
 * Reuses the whole chat screen of ConversationListActivity and only adds a request for the chat
 * history, whose answer supplies the title text.
 */
package cc.orange.mainView;

import android.os.Bundle;
import android.widget.TextView;

import cc.orange.R;
import cc.orange.api.ApiService;
import cc.orange.entity.ChatHistoryEntity;

import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

/**
 * The chat with a person known only by id (extra "uid", as VideoActivity opens it): the title is
 * the name the server gives with the chat history.
 */
public class MsgActivity extends ConversationListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate has set the layout, and captured by the callback so the
        // title can be set when the answer arrives.
        TextView title = findViewById(R.id.talk_tab_1);
        RetrofitFactory.create(ApiService.class).getChatHistory(getToken(), getIntent().getStringExtra("uid"))
                .enqueue(new Callback<ChatHistoryEntity>() {
                    @Override
                    public void onStart(Call<ChatHistoryEntity> call) {
                    }

                    @Override
                    public void onError(Call<ChatHistoryEntity> call, HttpError error) {
                    }

                    @Override
                    public void onSuccess(Call<ChatHistoryEntity> call, ChatHistoryEntity response) {
                        if (response.getCode() == 0) {
                            title.setText(response.getData().getName());
                        }
                    }
                });
    }
}
