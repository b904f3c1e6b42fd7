package cc.orange.api;

import cc.orange.entity.AllGradeInfo;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.ChatHistoryEntity;
import cc.orange.entity.FriendItemInfo;
import cc.orange.entity.FriendItemInfoOne;
import cc.orange.entity.KFChatListEntity;
import cc.orange.entity.LoginsEntity;
import cc.orange.entity.MsgInfosVideoEntity;
import cc.orange.entity.NoticeEntity;
import cc.orange.entity.UserInfoEntity;
import cc.orange.entity.WxInfoEntity;

import com.google.gson.JsonObject;

import com.xcheng.retrofit.Call;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app's server API, relative to the base URL. token is the one login returned ("" when logged
 * out); every call but getNotice, the video lists and login answers code 401 without it.
 */
public interface ApiService {

    @GET("notice")
    Call<NoticeEntity> getNotice();

    /** type: "3", "1" or "2" (the home tabs); id: the user's id, "" when unknown */
    @GET("video/list")
    Call<MsgInfosVideoEntity> getVideoList(@Header("token") String token, @Query("type") String type,
                                          @Query("id") String id);

    @GET("video/city")
    Call<MsgInfosVideoEntity> getVideoListByCity(@Header("token") String token, @Query("city") String city,
                                                @Query("id") String id);

    /** WeChat's web API, url OrangeApp.wxUrl() + "sns/oauth2/access_token": a sign-in code for {access_token, openid} */
    @GET
    Call<JsonObject> getWxAccessToken(@Url String url, @Query("appid") String appid, @Query("secret") String secret,
                                     @Query("code") String code, @Query("grant_type") String grantType);

    /** WeChat's web API, url OrangeApp.wxUrl() + "sns/userinfo": the signed-in WeChat user */
    @GET
    Call<WxInfoEntity> getWxUserInfo(@Url String url, @Query("access_token") String accessToken,
                                    @Query("openid") String openid);

    /** body: JSON {openid, nickname, headimgurl, sex}; data = the token */
    @POST("login")
    Call<LoginsEntity> login(@Body RequestBody body);

    @GET("user/info")
    Call<UserInfoEntity> getUserInfo(@Header("token") String token);

    @POST("user/delete")
    Call<BaseEntity> deleteAccount(@Header("token") String token);

    @POST("user/cancel")
    Call<BaseEntity> cancelAccount(@Header("token") String token);

    @GET("friend/list")
    Call<FriendItemInfo> getFriendList(@Header("token") String token);

    @GET("friend/follows")
    Call<FriendItemInfo> getFollowList(@Header("token") String token);

    @GET("friend/fans")
    Call<FriendItemInfo> getFansList(@Header("token") String token);

    @GET("friend/recommend")
    Call<FriendItemInfoOne> getRecommendList(@Header("token") String token);

    /** type "0" follows, "1" unfollows */
    @FormUrlEncoded
    @POST("friend/follow")
    Call<BaseEntity> follow(@Header("token") String token, @Field("number") String number, @Field("type") String type);

    @GET("chat/history")
    Call<ChatHistoryEntity> getChatHistory(@Header("token") String token, @Query("uid") String uid);

    @FormUrlEncoded
    @POST("chat/send")
    Call<BaseEntity> sendChatMessage(@Header("token") String token, @Field("toUid") String toUid,
                                    @Field("msg") String msg, @Field("app") String app,
                                    @Field("channel") String channel, @Field("version") String version);

    @FormUrlEncoded
    @POST("kf/send")
    Call<BaseEntity> sendKFMessage(@Header("token") String token, @Field("msg") String msg);

    @GET("kf/list")
    Call<KFChatListEntity> getKFChatList(@Header("token") String token);

    @GET("grade/list")
    Call<AllGradeInfo> getAllGrades(@Header("token") String token);

    /** body: the post's text */
    @POST("dynamic/publish")
    Call<BaseEntity> publishDynamic(@Header("token") String token, @Body RequestBody body);

    /** zan "0" likes, "1" unlikes */
    @FormUrlEncoded
    @POST("video/praise")
    Call<BaseEntity> praiseVideo(@Header("token") String token, @Field("id") String id,
                                @Field("receiveId") String receiveId, @Field("zan") String zan);
}
