/*
 * Shows a two-column grid of ten HightEntity(0) items through WalletAdapter, with a back control
 * and TalkingData page timing. It extends AppCompatActivity directly rather than BaseActivity.
 */
package cc.orange.mainView;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tendcloud.tenddata.TalkingDataSDK;

import cc.orange.R;
import cc.orange.adapter.WalletAdapter;
import cc.orange.databinding.WalletActivityBinding;
import cc.orange.entity.HightEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包
 */
public class WalletActivity extends AppCompatActivity implements View.OnClickListener {

    private WalletActivityBinding binding;

    /**
     * Filled once in initRecycler and handed to the adapter.
     */
    private List<HightEntity> items = new ArrayList<>();
    private WalletAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        binding.back.setOnClickListener(this);
        initRecycler();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TalkingDataSDK.onPageEnd(this, getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        TalkingDataSDK.onPageBegin(this, getLocalClassName());
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        // Ten items with height 0; at two columns they fill five rows.
        for (int i = 0; i < 10; i++) {
            items.add(new HightEntity(0));
        }
        adapter = new WalletAdapter(items);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only a click from the view whose id is wallet_img3 finishes the activity; clicks from
        // views with any other id are ignored.
        if (v.getId() == R.id.wallet_img3) {
            finish();
        }
    }
}
