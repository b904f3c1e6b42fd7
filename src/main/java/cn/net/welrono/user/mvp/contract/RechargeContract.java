package cn.net.welrono.user.mvp.contract;

import cn.net.welrono.models.user.BannerList;
import cn.net.welrono.models.user.MemberPackageList;

import com.uber.autodispose.AutoDisposeConverter;

import java.util.List;

/**
 * 会员充值页: banners and member packages.
 */
public interface RechargeContract {

    interface View {
        void showLoading();

        void hideLoading();

        void onError(int code, String message);

        /**
         * Ties a request to the view's lifecycle, so no result arrives after it is destroyed.
         */
        <T> AutoDisposeConverter<T> bindAutoDispose();

        void getBannerSuccess(List<BannerList> list);

        void getPackageListSuccess(MemberPackageList packageList);
    }

    interface Presenter {
        void get_banner_list();

        void get_member_package_list();
    }
}
