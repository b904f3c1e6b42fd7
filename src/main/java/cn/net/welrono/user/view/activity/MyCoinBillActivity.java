/*
 * Shows a member's diamond balance and one month's diamond bill as a paged list with
 * pull-to-refresh, split into expense (type 1) and charge (type 2) tabs. The tabs, the month
 * picker, the refresh control and a charge flag checked in onResume adjust page_index, last_page,
 * date or searchType and then call getMemberBill. Its reply updates the header via setData and
 * replaces or extends arrayList, which billAdapter displays. A failed load-more rolls page_index
 * back so the same page is asked for again.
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
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.MemberBill;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.BillAdapter;
import cn.net.welrono.user.base.UserBaseActivity;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;

import library.DateHelper;
import library.ToastHelper;

import presenter.DateTimePickerPresenter;
import presenter.IPresenter;

public class MyCoinBillActivity extends UserBaseActivity implements DateTimePickerPresenter.OnDateTimePickListener {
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
     * Shared with billAdapter; replies clear it for page 1 and append to it otherwise, notifying
     * the adapter after each change.
     */
    private ArrayList<MemberBill.FlowBean.ListBean> arrayList;
    private String month, date;
    private BillAdapter billAdapter;

    private int page_index = 1;
    private boolean last_page;
    private long refreshTime;
    private int searchType = 1;//默认是的钻石消费

    private MemberBill memberBill;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_zuanshi);
        ButterKnife.inject(this);
        itplusTopText.setText("我的钻石");
        initData();
    }


    private void initData() {
        date = DateHelper.getMonthNow();
        // The month label is whatever follows the first hyphen in date, so the date string needs
        // one.
        month = date.split("-")[1];
        tvDate.setText(date);
        tvMonthExpend.setText(month + "共消费：");
        arrayList = new ArrayList<>();

        presenters = new IPresenter[1];
        presenters[0] = new DateTimePickerPresenter(this, this.selectDate, tvDate, "yyyy-MM");

        getMemberBill(searchType);
        billAdapter = new BillAdapter(this, arrayList);
        // The adapter starts on the default type; each reply sets it again to the type that was
        // requested.
        billAdapter.setSearchType(searchType);
        llListView.setAdapter(billAdapter);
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

                // Only a pull-down resets to page 1; stopRefresh runs as soon as the request is
                // sent.
                if (isPullDown) {
                    last_page = false;
                    page_index = 1;
                    getMemberBill(searchType);
                    xRefreshView.stopRefresh();
                    refreshTime = xRefreshView.getLastRefreshTime();
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Once last_page is set no further page is requested, but stopLoadMore still
                // closes the footer.
                if (!last_page) {
                    page_index++;
                    getMemberBill(searchType);
                }
                xRefreshView.stopLoadMore();
            }
        });
    }


    private void getMemberBill(int searchType) {
        loadProgressHUD.show();
        MemberLogic.api_member_bill_list(this, searchType, date, page_index, MemberBill.class, new GenericCallback() {
            @Override
            public void onSuccess(Object object) {
                memberBill = (MemberBill) object;
                // searchType here is the parameter captured by the callback, so the adapter gets
                // the requested type even if the field has changed since.
                billAdapter.setSearchType(searchType);
                if (memberBill != null) {
                    setData();
                    if (page_index == 1) {
                        arrayList.clear();
                        billAdapter.notifyDataSetChanged();
                    }
                    if (memberBill.getFlow().getList().size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        arrayList.addAll(memberBill.getFlow().getList());
                        billAdapter.notifyDataSetChanged();
                    }

                    // last_page is set true only here; the tab, month, resume and refresh handlers
                    // clear it.
                    if (memberBill.getFlow().isLast_page()) {
                        last_page = true;
                        if (memberBill.getFlow().getList().size() == 0 && page_index == 1) {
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
                if (page_index > 1) {
                    page_index--;
                }
                ToastHelper.failed(MyCoinBillActivity.this, errmsg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // A static flag, cleared here before reloading, so one raised flag causes one reload of
        // the charge list from page 1.
        if (ClientConstant.refreshChargeView) {
            ClientConstant.refreshChargeView = false;
            searchType = 2;
            page_index = 1;
            last_page = false;
            getMemberBill(searchType);
        }
    }

    /**
     * Type 1 reports the month's diamond spend with the 钻 suffix; any other type reports the
     * month's spend as a price with the ￥ sign.
     */
    private void setData() {
        tvZuan.setText("" + memberBill.getMember_diamonds());
        if (searchType == 1) {
            tvMonthExpend.setText(month + "月共消费:" + memberBill.getMonth_cost_diamonds() + "钻");
        } else {
            tvMonthExpend.setText(month + "月共消费：￥" + memberBill.getMonth_cost_price());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llExpend:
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
        getMemberBill(searchType);
    }

    @Override
    public void onDateTimeSelected(TextView textView, String dateTime) {
        date = dateTime;
        month = dateTime.split("-")[1];
        tvDate.setText(dateTime);
        page_index = 1;
        last_page = false;
        getMemberBill(searchType);
    }

    @Override
    public void onDateTimeCanceled() {

    }
}
