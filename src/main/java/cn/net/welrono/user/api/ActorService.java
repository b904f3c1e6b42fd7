/*
 * Declares the actor search as a Retrofit GET: the map's entries plus page_index and page_size
 * become query parameters, and the Observable emits one BaseResponse holding a BaseList page of
 * Actor.
 */
package cn.net.welrono.user.api;

import cn.net.welrono.user.bean.Actor;

import io.reactivex.Observable;

import java.util.Map;

import models.BaseList;

import net.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ActorService {

    /**
     * 搜索主播 (params: "keywords" = 昵称或ID)
     */
    @GET("actor/search")
    Observable<BaseResponse<BaseList<Actor>>> get_actor_list(@QueryMap Map<String, Object> params, @Query("page_index") int page_index, @Query("page_size") int page_size);

}
