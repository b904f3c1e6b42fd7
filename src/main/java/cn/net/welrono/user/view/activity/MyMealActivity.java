/*
 * Lists the chat coin packages the member can exchange for and performs the exchange. onCreate
 * requests the package list, and its callback fills the shared listBeans and shows the balance.
 * Tapping a package reaches onSelectLimit, which stores the chosen id in chatcoin_package_id. The
 * exchange button reads that id and sends the request. After a success the list is cleared and
 * reloaded. An insufficient-balance or non-member failure opens a WatchErrorDialog, whose button
 * calls back into toCharge(int) to open the matching recharge screen.
 */
package cn.net.welrono.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import api.GenericCallback;
import api.ToastCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.businesslogic.TopupLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.ChangeChatCoin;
import cn.net.welrono.models.user.ChatCoinPackageList;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.ChangeChatCoinAdapter;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.view.CoustomGridView;
import cn.net.welrono.user.view.WatchErrorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.ToastHelper;

public class MyMealActivity extends UserBaseActivity implements ChangeChatCoinAdapter.SelectLimitListener, WatchErrorDialog.DialogListener {

    ImageView itplusReturn;
    TextView itplusTopText;
    TextView tvZuan;
    CoustomGridView gridview;
    TextView tvChange;
    TextView isLoading;
    private ChangeChatCoinAdapter chatCoinAdapter;
    /**
     * getData appends to this same instance rather than replacing it, and the exchange flow clears
     * it before reloading so packages are not listed twice.
     */
    private List<ChatCoinPackageList.ChatcoinsListBean> listBeans;
    private ChatCoinPackageList chatCoinPackageList;
    /**
     * 0 means no package is selected; onViewClicked refuses to exchange while it is 0.
     */
    private int chatcoin_package_id = 0;
    /**
     * The two dialog types tag the WatchErrorDialog when it is built; toCharge compares against
     * them to pick the target screen.
     */
    private int notMember = ClientConstant.DialogType.notMember;
    private int noDiamonds = ClientConstant.DialogType.noDiamonds;
    //错误对话框
    private WatchErrorDialog watchErrorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_chatcoin_layout);
        ButterKnife.inject(this);
        itplusTopText.setText("我的套餐");
        isLoading.setVisibility(View.VISIBLE);
        // The success callback uses listBeans and chatCoinAdapter, which are assigned on the lines
        // below, so its reply has to arrive after onCreate finishes.
        getData();
        listBeans = new ArrayList<>();
        chatCoinAdapter = new ChangeChatCoinAdapter(this, listBeans, this);
        gridview.setAdapter(chatCoinAdapter);
        gridview.setFocusable(false);
    }


    /**
     * 网络访问获取数据
     */
    private void getData() {
        loadProgressHUD.show();
        TopupLogic.api_chatcoin_package_list(this, ChatCoinPackageList.class, new GenericCallback() {
            @Override
            public void onSuccess(Object object) {
                chatCoinPackageList = (ChatCoinPackageList) object;
                if (chatCoinPackageList != null) {
                    tvZuan.setText("" + chatCoinPackageList.getMember_chatcoins());
                }
                // An empty package list hides the grid instead of showing an empty one.
                if (chatCoinPackageList.getChatcoins_list().size() > 0) {
                    listBeans.addAll(chatCoinPackageList.getChatcoins_list());
                    chatCoinAdapter.setSelectedList(chatCoinPackageList.getChatcoins_list().size());
                    chatCoinAdapter.notifyDataSetChanged();
                    gridview.setVisibility(View.VISIBLE);
                } else {
                    gridview.setVisibility(View.GONE);
                }
                // The loading label is hidden only on success; onFail leaves it visible.
                isLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.failed(MyMealActivity.this, message);
            }
        });
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.itplus_return) {
            finish();
        } else if (id == R.id.tvChange) {
            //聊豆套餐兑换
            if (chatcoin_package_id == 0) {
                ToastHelper.warning(this, "请选择套餐");
            } else {
                // The request body carries only the selected package id, under the key
                // "chatcoin_package_id".
                HashMap<String, Object> map = new HashMap<>();
                map.put("chatcoin_package_id", chatcoin_package_id);
                loadProgressHUD.setLabel("正在兑换...").show();
                MemberLogic.api_member_chatcoin_exchange(this, map, ChangeChatCoin.class, new GenericCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // The reload waits for the success toast to complete. The list is cleared
                        // first because getData appends, and the reload also refreshes the balance
                        // in tvZuan.
                        ToastHelper.success(MyMealActivity.this, "兑换成功", new ToastCallback() {
                            @Override
                            public void onComplete() {
                                listBeans.clear();
                                getData();
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String message) {
                        //钻石不足
                        if (code == ClientConstant.CodeType.账户不足) {
                            // This activity serves as both the context and the dialog listener,
                            // and the noDiamonds tag makes the dialog's button lead to the diamond
                            // recharge screen through toCharge(int).
                            watchErrorDialog = new WatchErrorDialog(MyMealActivity.this, MyMealActivity.this, noDiamonds);
                            watchErrorDialog.setContent(getString(R.string.no_diamonds_dialog));
                            watchErrorDialog.setBtnText(getString(R.string.no_diamonds_dialog_btn));
                            watchErrorDialog.show();
                        }
                        //不是会员
                        else if (code == ClientConstant.CodeType.不是会员) {
                            // Tagged notMember, so the dialog's button opens the membership screen
                            // instead.
                            watchErrorDialog = new WatchErrorDialog(MyMealActivity.this, MyMealActivity.this, notMember);
                            watchErrorDialog.setContent(getString(R.string.not_member_dialog));
                            watchErrorDialog.setBtnText(getString(R.string.not_member_dialog_btn));
                            watchErrorDialog.show();
                        }
                        //其他报错
                        else {
                            // Any other code falls back to showing the server's message.
                            ToastHelper.failed(MyMealActivity.this, message);
                        }
                    }
                });
            }
        } else if (id == R.id.tvChargeDetail) {
            //聊豆账单
            startActivity(new Intent(this, MyChatCoinBillActivity.class));
        }
    }

    //选中聊豆套餐
    @Override
    public void onSelectLimit(int position, boolean isSelected) {
        // Deselecting resets the id to 0, which blocks the exchange until another package is
        // picked.
        if (isSelected) {
            // The package id comes from the adapter's item at the tapped position.
            ChatCoinPackageList.ChatcoinsListBean bean = (ChatCoinPackageList.ChatcoinsListBean) chatCoinAdapter.getItem(position);
            chatcoin_package_id = bean.getChatcoin_package_id();
        } else {
            chatcoin_package_id = 0;
        }
    }

    @Override
    public void toCharge() {

    }

    //跳转充值页面
    @Override
    public void toCharge(int type) {
        // type is the tag given when the dialog was built; a value matching neither tag opens
        // nothing.
        if (type == noDiamonds) {
            //充值钻石
            startActivity(new Intent(this, RechargeZuanActivity.class));
        } else if (type == notMember) {
            //成为会员
            startActivity(new Intent(this, RechargeMemberActivity.class));
        }
    }

    @Override
    public void toMakeMoney() {
        // Opens the earning screen when the dialog asks for it.
        startActivity(new Intent(this, MakeMoneyActivity.class));
    }

    /**
     * Nothing to undo here; watchErrorDialog keeps referring to the last dialog shown.
     */
    @Override
    public void onDialogDismiss() {

    }
}
