/*
 * Retrofit declarations of the member's income, invite and cash-out endpoints. No request here
 * takes a token implicitly: each method receives it and sends it as the Authorization header. The
 * three list calls take page_index and page_size; cash-out records come as a UserCashOutRecorders
 * object, while invited users and their top-up records come as BaseList pages. Every reply is
 * wrapped in BaseResponse.
 */
package cn.net.welrono.user.api;

import cn.net.welrono.models.user.UserCashOutRecorders;
import cn.net.welrono.user.bean.IncomeSummary;
import cn.net.welrono.user.bean.InviteSummary;
import cn.net.welrono.user.bean.InviteUserRecords;
import cn.net.welrono.user.bean.TopupRecords;

import io.reactivex.Observable;

import models.BaseList;

import net.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface MemberService {

    /**
     * 收益统计
     */
    @GET("member/income_summary")
    Observable<BaseResponse<IncomeSummary>> getIncomeSummary(@Header("Authorization") String token);

    /**
     * 邀请统计
     */
    @GET("member/invite_summary")
    Observable<BaseResponse<InviteSummary>> getInviteSummary(@Header("Authorization") String token);

    /**
     * 提现记录
     */
    @GET("member/cash_out_records")
    Observable<BaseResponse<UserCashOutRecorders>> get_cash_out_records(@Query("page_index") int page_index, @Query("page_size") int page_size, @Header("Authorization") String token);

    /**
     * 邀请的好友
     */
    @GET("member/invite_user_list")
    Observable<BaseResponse<BaseList<InviteUserRecords>>> get_invite_user_list(@Query("page_index") int page_index, @Query("page_size") int page_size, @Header("Authorization") String token);

    /**
     * 好友充值收益记录
     */
    @GET("member/invite_user_topup_records")
    Observable<BaseResponse<BaseList<TopupRecords>>> get_invite_user_topup_records(@Query("page_index") int page_index, @Query("page_size") int page_size, @Header("Authorization") String token);

}
