/*
 * Declares the Retrofit client for three GET endpoints, each returning an RxJava Observable of a
 * BaseResponse and sending the caller's token as the Authorization header. The cash-out records
 * call takes page index and page size as separate query parameters, while the income and member
 * record calls send whatever keys the caller puts in the map.
 */
package net.velletro;

import cn.net.welrono.models.user.IncomeRecords;
import cn.net.welrono.models.user.UserCashOutRecorders;

import io.reactivex.Observable;

import java.util.Map;

import models.BaseList;

import net.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ActorService {

    /**
     * 收入提现记录
     */
    @GET("actor/invite_income_cash_out_records")
    Observable<BaseResponse<UserCashOutRecorders>> invite_income_cash_out_records(@Query("page_index") int page_index, @Query("page_size") int page_size, @Header("Authorization") String token);

    /**
     * 收益记录
     */
    @GET("actor/invite_income_records")
    Observable<BaseResponse<BaseList<IncomeRecords.ListBean>>> invite_income_records(@QueryMap Map<String,Object> params, @Header("Authorization") String token);

    /**
     * 邀请详情
     */
    @GET("actor/invite_member_records")
    Observable<BaseResponse<BaseList<IncomeRecords.ListBean>>> invite_member_records(@QueryMap Map<String,Object> params, @Header("Authorization") String token);

}
