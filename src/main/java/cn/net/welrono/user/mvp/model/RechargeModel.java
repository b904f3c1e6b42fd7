/*
 * Wraps two network requests for the recharge screen, a banner list for a position id and a member
 * package list for a token. Each one returns an Observable of BaseResponse with the RxScheduler
 * transformer already applied, and a presenter subscribes to it.
 */
package cn.net.welrono.user.mvp.model;

import cn.net.welrono.models.user.BannerList;
import cn.net.welrono.models.user.MemberPackageList;
import cn.net.welrono.user.api.BannerService;
import cn.net.welrono.user.api.TopupService;

import io.reactivex.Observable;

import java.util.List;

import net.BaseResponse;
import net.RetrofitManager;
import net.RxScheduler;

public class RechargeModel {

    //获取banner
    public Observable<BaseResponse<List<BannerList>>> getBanner(int positionId) {
        // The second argument to get_banner is always 0 here, so only positionId changes which
        // banners come back.
        return RetrofitManager.build().create(BannerService.class).get_banner(positionId, 0)
                .compose(RxScheduler.observeOnMainThread());
    }

    //获取会员
    public Observable<BaseResponse<MemberPackageList>> getMemberPackageList(String token) {
        return RetrofitManager.build().create(TopupService.class).get_member_package_list(token)
                .compose(RxScheduler.observeOnMainThread());
    }
}
