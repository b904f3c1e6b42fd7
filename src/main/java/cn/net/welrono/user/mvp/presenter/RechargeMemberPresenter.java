/*
 * Connects the recharge view to RechargeModel. Each request method first checks that a view is
 * attached, then subscribes to the model's Observable through mView.bindAutoDispose(). It sends
 * the data back to the view on success, or the code and message to onError on failure. The two
 * requests share no state except the model and may be called in any order.
 */
package cn.net.welrono.user.mvp.presenter;

import android.content.Context;

import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.BannerList;
import cn.net.welrono.models.user.MemberPackageList;
import cn.net.welrono.user.mvp.contract.RechargeContract;
import cn.net.welrono.user.mvp.model.RechargeModel;

import java.util.List;

import mvp.BasePresenter;

import net.BaseObserver;

public class RechargeMemberPresenter extends BasePresenter<RechargeContract.View> implements RechargeContract.Presenter {

    /**
     * One model is created per presenter in the constructor and is used by both request methods.
     */
    private RechargeModel mRechargeModel;

    public RechargeMemberPresenter(Context context) {
        super(context);
        mRechargeModel = new RechargeModel();
    }

    @Override
    public void get_banner_list() {
        // Returns without making a request when no view is attached, so mView is only used in the
        // lines below after this check has passed.
        if (!isViewAttached())
            return;
        mRechargeModel.getBanner(ClientConstant.Banner.chargeMemberPositionId)
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<BannerList>>() {
                    @Override
                    public void onSuccess(List<BannerList> data) {
                        mView.getBannerSuccess(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mView.onError(code, msg);
                    }
                });
    }

    @Override
    public void get_member_package_list() {

        if (!isViewAttached())
            return;

        // mToken is not declared in this class; it comes from BasePresenter and is sent to the
        // model unchanged.
        mRechargeModel.getMemberPackageList(mToken)
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<MemberPackageList>() {
                    @Override
                    public void onSuccess(MemberPackageList data) {
                        mView.getPackageListSuccess(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mView.onError(code, msg);
                    }
                });

    }
}
