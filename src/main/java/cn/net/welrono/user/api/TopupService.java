/*
 * Declares the VIP package list as a Retrofit GET, with the token sent in the Authorization
 * header.
 */
package cn.net.welrono.user.api;

import cn.net.welrono.models.user.MemberPackageList;

import io.reactivex.Observable;

import net.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface TopupService {

    /**
     * 会员套餐
     */
    @GET("topup/member_package_list")
    Observable<BaseResponse<MemberPackageList>> get_member_package_list(@Header("Authorization") String token);

}
