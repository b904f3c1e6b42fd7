/*
 * Shows a member's monthly chat-coin history in a paged, pull-to-refresh list with two tabs,
 * expense (type 1) and charge (type 2). The tabs, the month picker and the refresh control reset
 * or advance page_index, last_page, date and searchType, then call getChatBill, which asks
 * MemberLogic for one page. The reply fills the header through setData and clears or extends
 * arrayList, the list shared with the adapter. Replies that no longer match the current page, type
 * and month are discarded.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import api.GenericCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.models.user.ChatCoinBill;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.ChatCoinAdapter;
import cn.net.welrono.user.base.UserBaseActivity;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;

import library.DateHelper;
import library.ToastHelper;

import presenter.DateTimePickerPresenter;
import presenter.IPresenter;

public class MyChatCoinBillActivity extends UserBaseActivity implements DateTimePickerPresenter.OnDateTimePickListener {
    ImageView itplusReturn;
    TextView itplusTopText;

    TextView tvZuan;
    TextView tvDate;
    TextView tvMonthExpend;
    TextView expendText;
    TextView chargeText;
    TextView tvNoData;
    ImageView selectDate;
    ListView llListView;
    XRefreshView xRefreshView;

    /**
     * Backing list shared with chatCoinAdapter; it is changed only inside replies, and each change
     * is followed by notifyDataSetChanged.
     */
    private ArrayList<ChatCoinBill.CoinflowBean.ListBean> arrayList;
    private String month, date;
    private ChatCoinAdapter chatCoinAdapter;

    private int page_index = 1;
    /**
     * Set once a reply reports the final page; it stops onLoadMore from asking for more until a
     * reset to page 1 clears it.
     */
    private boolean last_page;
    private long refreshTime;
    private int searchType = 1;//默认是的钻石消费

    private ChatCoinBill chatCoinBill;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_chat_zuanshi);
        ButterKnife.inject(this);
        itplusTopText.setText("支出明细");
        initData();
    }

    private void initData() {
        date = DateHelper.getMonthNow();
        // Takes the part after the first hyphen as the month label, so date must contain a hyphen
        // or this throws.
        month = date.split("-")[1];
        tvDate.setText(date);
        tvMonthExpend.setText(month + "共消费：");
        arrayList = new ArrayList<>();

        presenters = new IPresenter[1];
        presenters[0] = new DateTimePickerPresenter(this, this.selectDate, tvDate, "yyyy-MM");

        // The adapter must exist before getChatBill, which calls setType on it straight away.
        chatCoinAdapter = new ChatCoinAdapter(this, arrayList);
        llListView.setAdapter(chatCoinAdapter);

        getChatBill(searchType);
        setXrefresh();
    }


    private void setXrefresh() {
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.restoreLastRefreshTime(this.refreshTime);
        xRefreshView.setAutoRefresh(false);
        xRefreshView.setPinnedTime(999);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);

                // A pull-down restarts at page 1; the spinner is stopped right after the request
                // is sent, not when the reply lands.
                if (isPullDown) {
                    last_page = false;
                    page_index = 1;
                    getChatBill(searchType);
                    xRefreshView.stopRefresh();
                    refreshTime = xRefreshView.getLastRefreshTime();
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (!last_page) {
                    page_index++;
                    getChatBill(searchType);
                }
                // Called even when last_page blocks the request, so the footer still closes.
                xRefreshView.stopLoadMore();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llExpend:
                // searchType is set before changeSelectType because that method reloads using the
                // field.
                searchType = 1;
                changeSelectType(expendText, chargeText);
                break;
            case R.id.llCharge:
                searchType = 2;
                changeSelectType(chargeText, expendText);//充值
                break;
            case R.id.itplus_return:
                finish();
                break;
        }
    }


    private void changeSelectType(TextView textView, TextView otherText) {
        page_index = 1;
        last_page = false;
        tvNoData.setVisibility(View.GONE);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color3E));
        otherText.setTextColor(ContextCompat.getColor(this, R.color.colorAAA));
        getChatBill(searchType);
    }

    private void getChatBill(int searchType) {
        loadProgressHUD.show();
        chatCoinAdapter.setType(searchType);
        // The page and month are captured at request time so the reply can be checked against the
        // state it was meant for; for example, on page 2 a tap on the charge tab sets page_index
        // back to 1, so a late page-2 reply fails the check.
        final int page = page_index;
        final String requestedDate = date;
        MemberLogic.api_chatcoin_bill(this, searchType, date, page_index, ChatCoinBill.class, new GenericCallback() {
            @Override
            public void onSuccess(Object object) {
                // A reply for a page, type or month that has since been left is dropped.
                if (page != page_index || searchType != MyChatCoinBillActivity.this.searchType
                        || !requestedDate.equals(date)) {
                    return;
                }
                chatCoinBill = (ChatCoinBill) object;
                if (chatCoinBill != null) {
                    setData();
                    // Page 1 replaces the list; later pages append to it.
                    if (page_index == 1) {
                        arrayList.clear();
                        chatCoinAdapter.notifyDataSetChanged();
                    }
                    if (chatCoinBill.getCoinflow().getList().size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        arrayList.addAll(chatCoinBill.getCoinflow().getList());
                        chatCoinAdapter.notifyDataSetChanged();
                    }

                    if (chatCoinBill.getCoinflow().isLast_page()) {
                        last_page = true;
                        // The empty notice shows only when the first page is also the last and
                        // holds no rows.
                        if (chatCoinBill.getCoinflow().getList().size() == 0 && page_index == 1) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                    }


                }

            }

            @Override
            public void onFail(int errorno, String errmsg) {
                // The next pull-up asks for the failed page again.
                if (page > 1 && page == page_index) {
                    page_index--;
                }
                ToastHelper.failed(MyChatCoinBillActivity.this, errmsg);
            }
        });
    }

    /**
     * Type 1 shows the month's coin spend with the 钻 suffix; any other type shows the month's
     * exchanged amount with the ￥ sign.
     */
    private void setData() {
        tvZuan.setText("" + chatCoinBill.getMember_chatcoins());
        if (searchType == 1) {
            tvMonthExpend.setText(month + "月共消费:" + chatCoinBill.getMonth_cost_chatcoins() + "钻");
        } else {
            tvMonthExpend.setText(month + "月共充值：￥" + chatCoinBill.getMonth_exchange_chatcoins());
        }
    }

    @Override
    public void onDateTimeSelected(TextView textView, String dateTime) {
        // Resets paging for the picked month; the old rows stay until the page-1 reply clears
        // them.
        date = dateTime;
        month = dateTime.split("-")[1];
        tvDate.setText(dateTime);
        page_index = 1;
        last_page = false;
        getChatBill(searchType);
    }

    @Override
    public void onDateTimeCanceled() {

    }
}
