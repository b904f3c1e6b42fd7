package net;

import io.reactivex.Observable;

import net.bean.AppVerify;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BaseApiService {
    /** Whether the app-store build of this channel is under review. */
    @GET("setting/get_market_verify_status")
    Observable<BaseResponse<AppVerify>> get_market_verify_status(@Query("channel") String channel);
}
