package cc.orange.mainView;

import android.os.Bundle;
import android.widget.TextView;

import cc.orange.R;
import cc.orange.api.ApiService;
import cc.orange.entity.ChatHistoryEntity;

import com.xcheng.retrofit.b0;
import com.xcheng.retrofit.c_2;
import com.xcheng.retrofit.h_2;
import com.xcheng.retrofit.n;

/**
 * The chat with a person known only by id (extra "uid", as VideoActivity opens it): the title is
 * the name the server gives with the chat history.
 */
public class MsgActivity extends ConversationListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.talk_tab_1);
        b0.a(ApiService.class).getChatHistory(getToken(), getIntent().getStringExtra("uid"))
                .a(new h_2<ChatHistoryEntity>() {
                    @Override
                    public void a(c_2<ChatHistoryEntity> call) {
                    }

                    @Override
                    public void a(c_2<ChatHistoryEntity> call, n error) {
                    }

                    @Override
                    public void b(c_2<ChatHistoryEntity> call, ChatHistoryEntity response) {
                        if (response.getCode() == 0) {
                            title.setText(response.getData().getName());
                        }
                    }
                });
    }
}
