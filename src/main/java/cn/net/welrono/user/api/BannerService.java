/*
 * Declares the banner fetch as a Retrofit GET with position_id and client_id as query parameters;
 * the payload is a plain List of BannerList, not a paged BaseList.
 */
package cn.net.welrono.user.api;

import cn.net.welrono.models.user.BannerList;

import io.reactivex.Observable;

import java.util.List;

import net.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BannerService {

    /**
     * 广告位 (position_id 4000 附近, 4001 会员页)
     */
    @GET("banner/cache_list")
    Observable<BaseResponse<List<BannerList>>> get_banner(@Query("position_id") int position_id, @Query("client_id") int client_id);

}
