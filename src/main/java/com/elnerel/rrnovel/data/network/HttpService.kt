/*
 * Retrofit interface for the book server. Each method posts one form-encoded field named data to a
 * relative path and expects a JSON answer wrapped in HttpResponse, using that endpoint's data
 * type. Most methods return an RxJava Observable, which sends the request when subscribed and
 * needs an RxJava call adapter on the Retrofit instance. The last two return Call, so a caller can
 * run them directly with execute or enqueue.
 */
package com.elnerel.rrnovel.data.network

import com.elnerel.rrnovel.data.bean.User
import com.elnerel.rrnovel.data.bean.response.*
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The book API: every call posts one form field "data", the AES envelope BaseRequest builds.
 */
interface HttpService {
    /**
     * For endpoints typed String, such as this one, the data field is read as a plain string, not
     * an object.
     */
    @FormUrlEncoded @POST("sendCode") fun sendCode(@Field("data") data: String): Observable<HttpResponse<String>>
    @FormUrlEncoded @POST("register") fun register(@Field("data") data: String): Observable<HttpResponse<String>>
    /**
     * login and getUserInfo both decode their data into User.
     */
    @FormUrlEncoded @POST("login") fun login(@Field("data") data: String): Observable<HttpResponse<User>>
    @FormUrlEncoded @POST("resetPwd") fun resetPwd(@Field("data") data: String): Observable<HttpResponse<String>>
    @FormUrlEncoded @POST("getUserInfo") fun getUserInfo(@Field("data") data: String): Observable<HttpResponse<User>>
    @FormUrlEncoded @POST("getBookShelfList") fun getBookShelfList(@Field("data") data: String): Observable<HttpResponse<BookShelfListResponse>>
    @FormUrlEncoded @POST("addNovelFromBookshelf") fun addNovelFromBookshelf(@Field("data") data: String): Observable<HttpResponse<String>>
    @FormUrlEncoded @POST("delNovelFromBookshelf") fun delNovelFromBookshelf(@Field("data") data: String): Observable<HttpResponse<String>>
    @FormUrlEncoded @POST("getBookShelfBannerAndTips") fun getBookShelfBannerAndTips(@Field("data") data: String): Observable<HttpResponse<BookShelfBannerAndTips>>
    @FormUrlEncoded @POST("getRecommendListData") fun getRecommendListData(@Field("data") data: String): Observable<HttpResponse<ConcentrationClassifyTypeData>>
    @FormUrlEncoded @POST("getConcentrationListData") fun getConcentrationListData(@Field("data") data: String): Observable<HttpResponse<ConcentrationResponse>>
    @FormUrlEncoded @POST("getBookTypes") fun getBookTypes(@Field("data") data: String): Observable<HttpResponse<BookStoreTypeResponse>>
    @FormUrlEncoded @POST("getBookTypeList") fun getBookTypeList(@Field("data") data: String): Observable<HttpResponse<BookStoreTypeListResponseNew>>
    @FormUrlEncoded @POST("getApiBooks") fun getApiBooks(@Field("data") data: String): Observable<HttpResponse<ApiBooksResponse>>
    /**
     * The string in POST is the exact route requested. Renaming the method leaves the route
     * unchanged, but editing the annotation changes the URL.
     */
    @FormUrlEncoded @POST("getNoverDetail") fun getNoverDetail(@Field("data") data: String): Observable<HttpResponse<BookDetailInfoResponse>>
    @FormUrlEncoded @POST("getNovelChapterList") fun getNovelChapterList(@Field("data") data: String): Observable<HttpResponse<BookChapterListResponse>>
    @FormUrlEncoded @POST("getNovelContentList") fun getNovelContentList(@Field("data") data: String): Observable<HttpResponse<BoolkContentListResponse>>
    @FormUrlEncoded @POST("addReadProgress") fun addReadProgress(@Field("data") data: String): Observable<HttpResponse<String>>
    @FormUrlEncoded @POST("getDredgeVipCost") fun getDredgeVipCost(@Field("data") data: String): Observable<HttpResponse<DredgeVipMemberResponse>>
    @FormUrlEncoded @POST("orderDredgeVip") fun orderDredgeVip(@Field("data") data: String): Observable<HttpResponse<OrderDredgeParmer>>
    @FormUrlEncoded @POST("queryWxPayResult") fun queryWxPayResult(@Field("data") data: String): Observable<HttpResponse<PayResult>>
    @FormUrlEncoded @POST("getVipPayRecordsInfo") fun getVipPayRecordsInfo(@Field("data") data: String): Observable<HttpResponse<String>>
    /**
     * The data field arrives as a number here, not an object.
     */
    @FormUrlEncoded @POST("getShowDredgeLayout") fun getShowDredgeLayout(@Field("data") data: String): Observable<HttpResponse<Int>>
    /**
     * getRecommendListData, getBookSearchRecommend and getBookSearchButton all share the
     * ConcentrationClassifyTypeData type, so code that handles that type can take any of them.
     */
    @FormUrlEncoded @POST("getBookSearchRecommend") fun getBookSearchRecommend(@Field("data") data: String): Observable<HttpResponse<ConcentrationClassifyTypeData>>
    @FormUrlEncoded @POST("getBookSearchButton") fun getBookSearchButton(@Field("data") data: String): Observable<HttpResponse<ConcentrationClassifyTypeData>>
    @FormUrlEncoded @POST("getSearchText") fun getSearchText(@Field("data") data: String): Observable<HttpResponse<SearchTextResponse>>
    /**
     * Same route as getNovelChapterList, but returns a Call. A Call runs only once, so clone it to
     * repeat the request.
     */
    @FormUrlEncoded @POST("getNovelChapterList") fun getNovelChapterListDispatch(@Field("data") data: String): Call<HttpResponse<BookChapterListResponse>>
    /**
     * Same route and response type as getNovelContentList; only the return type differs.
     */
    @FormUrlEncoded @POST("getNovelContentList") fun getNovelContentListDispatch(@Field("data") data: String): Call<HttpResponse<BoolkContentListResponse>>
}
