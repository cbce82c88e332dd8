/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation at
 * runtime, and each method returns a Call whose response body is converted into the named response
 * type. A caller gets an instance from a Retrofit object, calls a method, then runs the Call with
 * execute or enqueue; a Call runs only once, so a retry needs clone(). Login and profile edits
 * send a JSON RequestBody built by the caller, picture endpoints send multipart parts, and the
 * rest pass query parameters. Every method except login, loginByPhone, logoff, checkVersion and
 * uploadPic takes the Authorization header value as its first argument, so callers must hold that
 * value before using them; logoff sends the token as a query parameter instead. Paths have no
 * leading slash, so Retrofit resolves them under the base URL's path.
 */
package com.welrinor.welrinor2018.network;

import com.welrinor.welrinor2018.model.bean.response.DealPictureBean;
import com.welrinor.welrinor2018.model.bean.response.ResponseAccupointData;
import com.welrinor.welrinor2018.model.bean.response.ResponseAddNewPlan;
import com.welrinor.welrinor2018.model.bean.response.ResponseAisleep;
import com.welrinor.welrinor2018.model.bean.response.ResponseBodyList;
import com.welrinor.welrinor2018.model.bean.response.ResponseCheckVersion;
import com.welrinor.welrinor2018.model.bean.response.ResponseDeleteHealthPlan;
import com.welrinor.welrinor2018.model.bean.response.ResponseDiseaseById;
import com.welrinor.welrinor2018.model.bean.response.ResponseFindAcupointByName;
import com.welrinor.welrinor2018.model.bean.response.ResponseFindIillness;
import com.welrinor.welrinor2018.model.bean.response.ResponseHealthPlanData;
import com.welrinor.welrinor2018.model.bean.response.ResponseHealthplanPage;
import com.welrinor.welrinor2018.model.bean.response.ResponseHealthplanTitle;
import com.welrinor.welrinor2018.model.bean.response.ResponseNoData;
import com.welrinor.welrinor2018.model.bean.response.ResponsePlanDetail;
import com.welrinor.welrinor2018.model.bean.response.ResponseUploadPic;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface XunaiService {
    //注册登录
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/jwt/v2/token")
    Call<ResponseInfoLast> login(@Body RequestBody body);

    //注册登录
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/cms/v2/message-code")
    Call<ResponseInfoLast> loginByPhone(@Body RequestBody body);

    //退出登录
    @Headers("Accept: application/json")
    @GET("api/jwt/v2/remove-token")
    Call<ResponseInfoLast> logoff(@Query("token") String token);


    //检查版本更新
    @Headers("Accept: application/json")
    @GET("api/common/v2/app-version")
    Call<ResponseCheckVersion> checkVersion(@Query("type") int type,
                                            @Query("versionName") String versionName);

    //根据穴位名称搜索穴位
    @Headers("Accept: application/json")
    @GET("api/common/v2/acupoint-list-by-name")
    Call<ResponseFindAcupointByName> getAccupointListByName(@Header("Authorization") String authorization,
            @Query("acupointName") String acupointName);

    //找穴页面穴位列表
    @Headers("Accept: application/json")
    @GET("api/common/v2/acupoint-list-group-by-body")
    Call<ResponseAccupointData> getAccupointList(@Header("Authorization") String authorization);


    //获取疾病根据id
    @Headers("Accept: application/json")
    @GET("api/common/v2/disease-by-id")
    Call<ResponseDiseaseById> getDiseaseListById(@Header("Authorization") String authorization,@Query("diseaseId") int diseaseId);
    //找病页面疾病列表
    @Headers("Accept: application/json")
    @GET("api/common/v2/disease-list")
    Call<ResponseFindIillness> getDiseaseList(@Header("Authorization") String authorization,@Query("diseaseId") String diseaseId);

    //找身页面身体列表
    @Headers("Accept: application/json")
    @GET("api/common/v2/body-list")
    Call<ResponseBodyList> getBodyList(@Header("Authorization") String authorization,@Query("bodyIconX") int bodyIconX);


    //上传图片
    @Multipart
    @Headers("Accept: application/json")
    @POST("api/common/v2/upload")
    Call<ResponseUploadPic> uploadPic(@Part MultipartBody.Part file);

    //修改用户信息
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/user/v2/edit-user")
    Call<ResponseInfoLast> editUserMsg(@Header("Authorization") String authorization,@Body RequestBody body);

    //查询eye返回的数据（接口）
    @Multipart
    @Headers("Accept: application/json")
    @POST("api/ai/v2/query-coordinate-by-body-id")
    Call<DealPictureBean> queryEyeInfo(@Header("Authorization") String authorization,@Part MultipartBody.Part file, @Query("bodyId") String bodyId, @Query("picVersion") String picVersion);


    //获取健康计划页面的tilte列表
    @GET("api/common/v2/health-type-list")
    @Headers("Accept: application/json")
    Call<ResponseHealthplanTitle> getTitlesList(@Header("Authorization") String authorization);



    //保存健康计划
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/health/v2/save")
    Call<ResponseAddNewPlan> saveHealthPlan(@Header("Authorization") String authorization,@Body RequestBody body);

    //删除健康计划
    @GET("api/health/v2/delete")
    @Headers("Accept: application/json")
    Call<ResponseDeleteHealthPlan> deleteHealthPlan(@Header("Authorization") String authorization,@Query("planId") int id);


    //健康计划页面根据id获取详细介绍
    @GET("api/common/v2/health-plan-detail-by-id")
    @Headers("Accept: application/json")
    Call<ResponsePlanDetail> getHealthPlanDetail(@Header("Authorization") String authorization, @Query("planId") int planId);
    //健康计划的具体信息列表
    @GET("api/common/v2/health-plan-list-by-type")
    @Headers("Accept: application/json")
    Call<ResponseHealthPlanData> getHealthPlanList(@Header("Authorization") String authorization,@Query("healthTypeId") int healthTypeId);

    //修改已有健康计划
    @GET("api/health/v2/update")
    @Headers("Accept: application/json")
    Call<ResponseNoData> updateHealthPlan(@Header("Authorization") String authorization, @Query("planId") int planId);

    //分页获取健康计划
    @GET("api/health/v2/page")
    @Headers("Accept: application/json")
    Call<ResponseHealthplanPage> getHealthPlanPage(@Header("Authorization") String authorization, @Query("current") int current, @Query("pageSize") int pageSize);


    //获取爱睡眠歌单
    @GET("api/common/v2/aisleep-page")
    @Headers("Accept: application/json")
    Call<ResponseAisleep> getAiSleepMusicList(@Header("Authorization") String authorization, @Query("current") int current, @Query("pageSize") int pageSize);

}
