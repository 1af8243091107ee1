/*
 * Declares the HTTP endpoints the app calls for the distributor side of the business: cooperating
 * banks and makers, credit and deposit lists, car move tasks, self-check tasks, car show
 * applications and contract photos. Retrofit turns each method into a request, putting @Query
 * values into the URL for GET methods and @Field or @FieldMap values into a form-encoded body for
 * POST methods. The server reply is converted into the declared response type, with CYTResponse
 * used where only an outcome comes back. The interface holds no state and enforces no order
 * between calls; any sequencing is left to the callers.
 */
package com.telnolin.erwang.network.services;

import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response13_DistributorCarMoveList;
import com.telnolin.erwang.network.Response.Response14_DistributorCarMoveDetail;
import com.telnolin.erwang.network.Response.Response239_RelationEw;
import com.telnolin.erwang.network.Response.Response240_SureMoveCarInfo;
import com.telnolin.erwang.network.Response.Response247_MoveCarListHis;
import com.telnolin.erwang.network.Response.Response248_SureMoveEw;
import com.telnolin.erwang.network.Response.Response24_ContractDetail;
import com.telnolin.erwang.network.Response.Response25_DistributorDetail;
import com.telnolin.erwang.network.Response.Response302_DistributorDetail;
import com.telnolin.erwang.network.Response.Response303_EkList;
import com.telnolin.erwang.network.Response.Response306_CooperateBankList;
import com.telnolin.erwang.network.Response.Response307_DistBankParamList;
import com.telnolin.erwang.network.Response.Response308_DistUnpassList;
import com.telnolin.erwang.network.Response.Response309_ExchangeApplyList;
import com.telnolin.erwang.network.Response.Response310_ExchangeApplyDetail;
import com.telnolin.erwang.network.Response.Response312_SpotReportList;
import com.telnolin.erwang.network.Response.Response313_SelledCarList;
import com.telnolin.erwang.network.Response.Response314_DistSpottestList;
import com.telnolin.erwang.network.Response.Response315_DistSpotCarList;
import com.telnolin.erwang.network.Response.Response316_DistSpotCarDetail;
import com.telnolin.erwang.network.Response.Response319_AuditSelfCartaskList;
import com.telnolin.erwang.network.Response.Response320_AuditSelfCarTaskDetail;
import com.telnolin.erwang.network.Response.Response321_AuditSelfCarDetail;
import com.telnolin.erwang.network.Response.Response323_UnusualTaskList;
import com.telnolin.erwang.network.Response.Response324_DistCarList;
import com.telnolin.erwang.network.Response.Response325_DistCarDetail;
import com.telnolin.erwang.network.Response.Response326_DistCarTail;
import com.telnolin.erwang.network.Response.Response328_BankDistMoveLimitInfo;
import com.telnolin.erwang.network.Response.Response329_DistCooperateEwList;
import com.telnolin.erwang.network.Response.Response331_MoveTaskList;
import com.telnolin.erwang.network.Response.Response332_MoveTaskDetail;
import com.telnolin.erwang.network.Response.Response333_ShowTaskList;
import com.telnolin.erwang.network.Response.Response334_ShowTaskDetail;
import com.telnolin.erwang.network.Response.Response335_getEwDetail;
import com.telnolin.erwang.network.Response.Response337_getAllEwList;
import com.telnolin.erwang.network.Response.Response341_BankDistCreditList;
import com.telnolin.erwang.network.Response.Response343_BankDistDepositList;
import com.telnolin.erwang.network.Response.Response344_EwBankDepositList;
import com.telnolin.erwang.network.Response.Response346_BondConfirm;
import com.telnolin.erwang.network.Response.Response348_hzBank;
import com.telnolin.erwang.network.Response.Response349_distIsAuditPass;
import com.telnolin.erwang.network.Response.Response352_EwBankTaskInfo;
import com.telnolin.erwang.network.Response.Response354_EwBankCreditList;
import com.telnolin.erwang.network.Response.Response363_EWContract;
import com.telnolin.erwang.network.Response.Response3_DistributorSpottestList;
import com.telnolin.erwang.network.Response.Response4_DistributorSpottestCarList;
import com.telnolin.erwang.network.Response.Response500_hzBank;
import com.telnolin.erwang.network.Response.Response501_hzBankHzBrand;
import com.telnolin.erwang.network.Response.Response502_CarList;
import com.telnolin.erwang.network.Response.Response504_CarExhibitionList;
import com.telnolin.erwang.network.Response.Response510_CarExhibitionDetail;
import com.telnolin.erwang.network.Response.Response516_TaskCarDetail;
import com.telnolin.erwang.network.Response.Response517_GetEwOption;
import com.telnolin.erwang.network.Response.Response5_DistributorSpottestCarDetail;
import com.telnolin.erwang.network.Response.Response7_DistributorCarList;
import com.telnolin.erwang.network.Response.Response_CarIsCheck;
import com.telnolin.erwang.network.Response.Response_QuotaReadNum;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IDistributorService {

    /**
     * 审核转移申请
     * @param id 任务id
     * @param distributorConfirm 审核状态
     */
    @POST("/DistributorAppAction_updDistributorConfirm")
    @FormUrlEncoded
    Call<CYTResponse> updDistributorConfirm(@Field("id")String id, @Field("distributorConfirm")String distributorConfirm);

    /**
     * 经销商获取自检车辆列表
     * @return
     */
    @GET("/DistributorAppAction_getAuditSelfCarTaskList")
    Call<Response319_AuditSelfCartaskList> getAuditSelfCarTaskList();

    /**
     * 查看自检车辆任务详情
     * @param spottask_id 自检任务id
     * @return
     */
    @POST("/DistributorAppAction_getAuditSelfCarTaskDetail")
    @FormUrlEncoded
    Call<Response320_AuditSelfCarTaskDetail> getAuditSelfCarTaskDetail(@Field("spottask_id") String spottask_id);

    /**
     * 查看自检车辆详情
     * @param spotdetail_id 自检车辆id
     * @return
     */
    @POST("/DistributorAppAction_getAuditSelfCarDetail")
    @FormUrlEncoded
    Call<Response321_AuditSelfCarDetail> getAuditSelfCarDetail(@Field("spotdetail_id") String spotdetail_id);

    /**
     * 获取合作银行列表
     * @param distributor_id 经销商银行对应表主键
     * @return
     */
    @GET("/DistributorAction_getCooperateBankList")
    Call<Response306_CooperateBankList> getCooperaBankList(@Query("distributor_id") String distributor_id);

    /**
     * 获取合作银行列表
     * @param distributor_id 经销商银行对应表主键
     * @return
     */
    @GET("/DistributorAppAction_getCooperateBankList")
    Call<Response306_CooperateBankList> getCooperaBankList2(@Query("distributor_id") String distributor_id);

    /**
     * 获取合作银行列表
     * @return
     */
    @GET("/DistributorAppAction_getCooperateBankList")
    Call<Response306_CooperateBankList> getCooperateBankList();

    /**
     * 银行点击过，进行储存
     * @param ew_bank_id 厂商银行对应表主键
     * @param express_Number 师傅号码
     * @return
     */
    @POST("/DistributorAppAction_courierNumber")
    @FormUrlEncoded
    Call<CYTResponse> distCoutierNumber(@Field("ew_bank_id") String ew_bank_id, @Field("express_Number") String express_Number);

    /**
     * 经销商是否审核通过
     * return
     */
    @GET("/DistributorAppAction_distIsAuditPass")
    Call<Response349_distIsAuditPass> distIsAuditPass();

    /**
     * 经销商首页
     * return
     */
    @GET("/DistributorAppAction_getDistributorDetail")
    Call<Response302_DistributorDetail> getDistributorDetail();

    /**
     * Posts the bank, distributor and brand identifiers as three form fields and returns the move
     * limit info for that combination. getDistCooperateEwList takes the same three parameters.
     * When an argument is null, Retrofit leaves that field out of the body rather than sending an
     * empty value, so the server gets fewer fields instead of an error on the client. No Javadoc
     * describes the expected values, so callers must pass whatever identifiers the screen already
     * holds for bank, distributor and brand.
     */
    @POST("/DistributorAppAction_getBankDistMoveLimitInfo")
    @FormUrlEncoded
    Call<Response328_BankDistMoveLimitInfo> getBankDistMoveLimitInfo(@Field("bank_id") String bank_id, @Field("distributor_id") String distributor_id, @Field("brand_id") String brand_id);

    /**
     * 发送转移申请
     * @param movein_ew 需要转移到的厂家
     */
    @POST("/DistributorAppAction_moveCarApply")
    @FormUrlEncoded
    Call<CYTResponse> moveCarApply(@Field("car_ids") String car_ids, @Field("movein_ew") String movein_ew);

    /**
     * 标记银行端的转移任务已读
     * 提交申请或者退回申请时
     */
    @POST("/DistributorAppAction_updEwBankTaskInfo")
    @FormUrlEncoded
    Call<Response352_EwBankTaskInfo> updEwBankTaskInfo(@Field("id") String id);

    /**
     * 获取自检详情
     */
    @POST("/DistributorAppAction_getDistSpotCarDetail")
    @FormUrlEncoded
    Call<Response316_DistSpotCarDetail> getDistSpotCarDetail(@Field("spotdetail_id") int spotdetail_id);

    /**
     *  取消转移
     * @return
     */
    @POST("/DistributorAppAction_cancelMove")
    @FormUrlEncoded
    Call<CYTResponse> cancelMove(@Field("car_id") String car_id);

    /**
     * 经销商获取解除厂家信息
     * @return
     */
    @POST("/DistributorAppAction_getEwDetail")
    @FormUrlEncoded
    Call<Response335_getEwDetail> getEwDetail(@Field("ew_name") String ew_name);

    /**
     * 经销商撤店
     * @return
     */
    @POST("/DistributorAppAction_removeEw")
    @FormUrlEncoded
    Call<CYTResponse> relieveEw(@FieldMap Map<String, String> param);

    /**
     * 经销商获取待展车任务列表
     * @return
     */
    @GET("/CarShowAppAction_findCarList")
    Call<Response502_CarList> findCarList(@QueryMap Map<String, Object> param);

    /**
     * 经销商根据车状态获取及车转移任务列表
     * @param status 转移任务状态
     * @return
     */
    @POST("/DistributorAppAction_getMoveTaskList")
    @FormUrlEncoded
    Call<Response331_MoveTaskList> getMoveTaskList(@Field("status") String status);

    /**
     * 车转移任务详情
     * @param movetask_id 转移任务主键
     * @return
     */
    @POST("/DistributorAppAction_getMoveTaskDetail")
    @FormUrlEncoded
    Call<Response332_MoveTaskDetail> getMoveTaskDetail(@Field("movetask_id") String movetask_id);

    /**
     * 经销商添加车
     * @param
     * @return
     */
    @POST("/DistributorAppAction_addCar")
    @FormUrlEncoded
    Call<CYTResponse> getAddCar(@FieldMap Map<String, Object> param);

    /**
     * 经销商添加车到待展车任务任务
     * @param
     * @return
     */
    @POST("/DistributorAction_addCarToShow")
    @FormUrlEncoded
    Call<CYTResponse> getAddCarToShow(@Field("car_ids") String car_ids, @Field("show_id") String show_id);

    /**
     * 经销商展车信息 - 1.经销商车辆列表
     * @param type 车辆类型
     * @return
     */
    @GET("/DistributorAction_getDistributorCarList")
    Call<Response7_DistributorCarList> getDistributorCarList(@Query("type") String type);

    /**
     * Sends the review of a self-checked car, with the caller deciding every key in the form body.
     * Each map value is sent as its string form, so an Integer 2 is sent as "2". Retrofit rejects
     * a null map, a null key or a null value with an IllegalArgumentException when the request is
     * built. The call therefore fails on the client, before anything reaches the server. Callers
     * must drop absent entries instead of putting null into the map.
     */
    @POST("/DistributorAppAction_reviewAuditSelfCar")
    @FormUrlEncoded
    Call<CYTResponse> reviewAuditSelfCar(@FieldMap Map<String, Object> param);

    /**
     * 经销商展车申请------查看历史报备: 经销商转移申请列表
     * @param distributor_id 经销商id
     * @param type 申请类型  转入/转出 1/2
     * @return
     */

    @GET("/DistributorAction_getDistributorCarMoveList")
    Call<Response13_DistributorCarMoveList> getDistributorCarMoveList(@Query("distributor_id") String distributor_id, @Query("type") String type);

    /**
     * 经销商展车申请------查看历史报备: 经销商转移申请详情
     * @param movetask_id 转移主键
     * @return
     */

    @GET("/DistributorAction_getDistributorCarMoveDetail")
    Call<Response14_DistributorCarMoveDetail> getDistributorCarMoveDetail(@Query("movetask_id") String movetask_id);

    /**
     * 查看展车任务详情
     * @return
     */
    @GET("/CarShowAppAction_lookTaskDetail")
    Call<Response510_CarExhibitionDetail> lookTaskDetail(@Query("id") String id);

    /**
     * 经销商查看展车需求车型详情
     * @return
     */
    @POST("/CarShowAppAction_lookTaskCarDetail")
    @FormUrlEncoded
    Call<Response516_TaskCarDetail> lookTaskCarDetail(@Field("id") String id);

    /**
     * 经销商给车拍照，提交
     * @return
     */
    @FormUrlEncoded
    @POST("/CarShowAppAction_submitCarShowPicture")
    Call<CYTResponse> submitCarShowPicture(@Field("id") String id, @Field("photo_id") String photo_id, @Field("video_id") String video_id);

    /**
     * Posts an arbitrary set of form fields to the upload endpoint and returns only the generic
     * CYTResponse outcome. The keys are not fixed here, so the server's field names live entirely
     * in the code that fills the map. A renamed server field needs a change at every place that
     * fills the map; the compiler will not flag it. Values are sent through their string form, and
     * null keys or values are rejected before sending, as with the other Map<String, Object>
     * methods.
     */
    @FormUrlEncoded
    @POST("/DistributorAppAction_uploadInfo")
    Call<CYTResponse> uploadInfo(@FieldMap Map<String, Object> param);

    /**
     * Updates one car inside a show task, identified by the task id string and the car's numeric
     * id, and sets its new status. The two int parameters are written into the form body as
     * decimal text, so carId 1024 and status 3 are sent as carId=1024&status=3. Unlike a String
     * field, an int can never be null, so both fields are always present in the body. The meaning
     * of each status number is defined by the server, not here.
     */
    @FormUrlEncoded
    @POST("/CarShowAppAction_updateTaskCar")
    Call<CYTResponse> updateTaskCar(@Field("id") String id, @Field("carId") int carId, @Field("status") int status);

    /**
     * Submits a change request for one ek_id entry with a new contact name and phone, using three
     * fixed form fields. A null contact field is left out of the body rather than sent empty,
     * which the server may read differently from an empty string. applyEk covers a related request
     * with a caller-built map, so the two must be kept in step with the server by hand.
     */
    @FormUrlEncoded
    @POST("/DistributorAppAction_applyEkModify")
    Call<CYTResponse> applyEkModify(@Field("ek_id") String ek_id, @Field("contact_name") String contact_name, @Field("contact_phone") String contact_phone);

    /**
     * Sends a distributor modification request whose form fields all come from the map, so the set
     * of fields can grow without changing this signature. Only a CYTResponse outcome is returned,
     * so the caller learns whether the request succeeded but gets no updated record back. Null
     * keys or values in the map make Retrofit throw before the request is sent, so optional values
     * must be left out instead of set to null.
     */
    @FormUrlEncoded
    @POST("/DistributorAppAction_applyDistModify")
    Call<CYTResponse> applyDistMofidy(@FieldMap Map<String, Object> param);

    /**
     * 获取展车申请历史列表
     * @return
     */
    @POST("/CarShowAppAction_applyHistoryList")
    @FormUrlEncoded
    Call<Response504_CarExhibitionList> applyHistoryList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 查看展车申请列表
     * @return
     */
    @POST("/CarShowAppAction_lookApplyList")
    @FormUrlEncoded
    Call<Response504_CarExhibitionList> lookApplyList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * Returns the same Response504_CarExhibitionList type as applyHistoryList and lookApplyList,
     * but takes a string map instead of fixed pageNum and pageSize ints. The caller therefore
     * controls paging and any filters through the keys it supplies. For example, a map holding
     * pageNum "1" and pageSize "10" is sent as the body pageNum=1&pageSize=10. An empty map yields
     * a form with no fields, which leaves paging to whatever defaults the server applies.
     */
    @POST("/CarShowAppAction_waitingPicture")
    @FormUrlEncoded
    Call<Response504_CarExhibitionList> waitingPicture(@FieldMap Map<String, String> param);

    /**
     * 获取经销商相关的银行品牌
     * @return
     */
    @GET("/CarShowAppAction_hzBank")
    Call<Response500_hzBank> getAgencyHZBank();

    /**
     * 经销商获取待展车申请列表中的银行与品牌
     * @param bankId 银行主键
     * @param distributor 经销商主键
     * @return
     */
    @GET("/CarShowAppAction_hzBankHzBrand")
    Call<Response501_hzBankHzBrand> getHzBankHzBrand(@Query("bankId") String bankId, @Query("distributor") String distributor);

    /**
     * 提交申请
     * @return
     */
    @POST("/CarShowAppAction_submitTask")
    @FormUrlEncoded
    Call<CYTResponse> submitTask(@Field("id") String id);

    /**
     * 退回申请
     * @return
     */
    @POST("/CarShowAppAction_returnTask")
    @FormUrlEncoded
    Call<CYTResponse> returnTask(@Field("id") String id);

    /**
     * 保存修改申请
     * @return
     */
    @POST("/CarShowAppAction_updateSaveTask")
    @FormUrlEncoded
    Call<CYTResponse> updateSaveTask(@FieldMap Map<String, String> param);

    /**
     * 删除申请
     * @return
     */
    @POST("/CarShowAppAction_deleteTask")
    @FormUrlEncoded
    Call<CYTResponse> deleteTask(@Field("id") String id);

    /**
     * 保存申请
     * @return
     */
    @POST("/CarShowAppAction_saveShowCarTask")
    @FormUrlEncoded
    Call<CYTResponse> saveShowCarTask(@FieldMap Map<String, String> param);

    /**
     * 更新并提交申请
     * @return
     */
    @POST("/CarShowAppAction_updateAndSubmitTask")
    @FormUrlEncoded
    Call<CYTResponse> updateAndSubmitTask(@FieldMap Map<String, Object> param);

    /**
     * 提交申请
     * @return
     */
    @POST("/CarShowAppAction_submitShowTask")
    @FormUrlEncoded
    Call<CYTResponse> submitShowTask(@FieldMap Map<String, String> param);

    /**
     * 经销商被指定待展车----查看待展车任务详情: 经销商转移申请详情
     * @param showtask_id 展车主键
     * @return
     */

    @FormUrlEncoded
    @POST("/DistributorAppAction_getShowTaskDetail")
    Call<Response334_ShowTaskDetail> getShowTaskDetail(@Field("showtask_id") String showtask_id);

    /**
     * 经销商被指定待展车
     * @param status 转移车的状态
     * @return
     */
    @FormUrlEncoded
    @POST("/DistributorAppAction_getShowTaskList")
    Call<Response333_ShowTaskList> getShowtaskList(@Field("status") String status);

    /**
     * 新增并提交车转移申请
     * @return
     */
    @FormUrlEncoded
    @POST("/MoveCarAppAction_addAndSubmitApply")
    Call<CYTResponse> addAndSubmitApply(@Field("carId") String carId, @Field("ew_id") String ew_id);

    /**
     * 检查车辆能否转移
     * @param carId 车辆id
     * @return
     */
    @FormUrlEncoded
    @POST("/MoveCarAppAction_carIsCheck")
    Call<Response_CarIsCheck> carIsCheck(@Field("carId") String carId);

    /**
     * 检查转移额度
     * @param carId 车辆id
     * @return
     */
    @FormUrlEncoded
    @POST("/MoveCarAppAction_moveQuotaCheck")
    Call<CYTResponse> carIsCheckOut(@Field("carId") String carId, @Field("ew_id") String ew_id);

    /**
     *  车转移任务历史
     * @return
     */
    @FormUrlEncoded
    @POST("/MoveCarAppAction_moveCarListHistory")
    Call<Response247_MoveCarListHis> moveCaeListHistory(@FieldMap Map<String, Object> param);

    /**
     *  转移到主店
     * @return
     */
    @FormUrlEncoded
    @POST("/MoveCarAppAction_moveMainStore")
    Call<CYTResponse> moveMainStore(@Field("carId") String carId);

    /**
     *  确认转移车辆信息
     * @return
     */
    @FormUrlEncoded
    @POST("/MoveCarAppAction_sureMoveCarInfo")
    Call<Response240_SureMoveCarInfo> sureMoveCarInfo(@FieldMap Map<String, Object> param);

    /**
     *  确认转入厂商
     * @return
     */
    @FormUrlEncoded
    @POST("/MoveCarAppAction_sureMoveEw")
    Call<Response248_SureMoveEw> sureMoveEw(@FieldMap Map<String, Object> param);

    /**
     *  关联车
     * @return
     */
    @FormUrlEncoded
    @POST("/MoveCarAppAction_relationEw")
    Call<Response239_RelationEw> relationEw(@FieldMap Map<String, Object> param);

    /**
     *  待选车
     * @return
     */
    @FormUrlEncoded
    @POST("/MoveCarAppAction_moveCarList")
    Call<Response247_MoveCarListHis> moveCarList(@FieldMap Map<String, Object> param);

    /**
     * 提交转移任务
     * @return
     */
    @FormUrlEncoded
    @POST("/MoveCarAppAction_submitApply")
    Call<CYTResponse> submitApply(@Field("id") String id);

    /**
     * 车转移任务退回
     * @return
     */
    @FormUrlEncoded
    @POST("/MoveCarAppAction_moveTaskRecall")
    Call<CYTResponse> moveTaskRecall(@Field("id") String id);

    /**
     * 车转移任务删除
     * @return
     */
    @FormUrlEncoded
    @POST("/MoveCarAppAction_moveTaskRemove")
    Call<CYTResponse> moveTaskRemove(@Field("id") String id);

    /**
     * 银行获取经销商参数
     * @return
     */

    @FormUrlEncoded
    @POST("/DistributorAppAction_getEwBankCreditList")
    Call<Response354_EwBankCreditList> getEwBankCreditList(@Field("bank_id") String bank_id, @Field("brand_id") String brand_id);

    /**
     * 发送厂家和经销商合作申请
     * @return
     */
    @FormUrlEncoded
    @POST("/DistributorAction_submitEwDistributorApply")
    Call<CYTResponse> getSubmitEwDistributorApply(@Field("ew_id") String ew_id, @Field("distributor_id") String distributor_id);

    /**
     * 提交厂家银行合作申请
     * @return
     */
    @FormUrlEncoded
    @POST("/DistributorAction_submitEwBankApply")
    Call<CYTResponse> getSubmitEwBankApply(@FieldMap Map<String, String> param);

    /**
     * 经销商选择合作银行获取未达到额度的合作厂家列表
     * @return
     */
    @FormUrlEncoded
    @POST("/DistributorAppAction_getDistUnpassList")
    Call<Response308_DistUnpassList> getDistUnpassList(@FieldMap Map<String, Object> param);

    /**
     * 根据dist_bank_id获取合作银行
     * @return
     */
    @GET("/DistributorAppAction_getDistBankParamList")
    Call<Response307_DistBankParamList> getDistBankParamList(@Query("distributor_bank_id") String distributor_bank_id);

    /**
     * 申请保证金
     * @return
     */
    @GET("/DistributorAppAction_bondConfirm")
    Call<Response346_BondConfirm> bondConfirm();

    /**
     * 根据ew_id获取合作银行
     * @return
     */
    @GET("/DistributorAppAction_hzBank")
    Call<Response348_hzBank> getHZBankList(@Query("ew_id") String ew_id);

    /**
     * 经销商展车---审核自店车---上传自检图片
     * @return
     */
    @FormUrlEncoded
    @POST("/DistributorAppAction_submitDistSpotPhoto")
    Call<CYTResponse> submitDistSpotPhoto(@FieldMap Map<String, Object> param);

    /**
     * 经销商展车---审核自店车---提交自检(上传车辆照片及详情)
     * @return
     */
    @FormUrlEncoded
    @POST("/DistributorAppAction_submitDistSpotCar")
    Call<CYTResponse> submitDistSpotCar(@FieldMap Map<String, Object> param);

    /**
     *  经销商展车---待上传图片列表 和待审核任务列表
     * @return
     */
    @FormUrlEncoded
    @POST("DistributorAppAction_getDistSpotCarList")
    Call<Response315_DistSpotCarList> getDistSpotCarList(@Field("spottask_id") int spottask_id);

    /**
     *  经销商展车---审核自店车---待上传图片列表 和待审核任务列表
     * @return
     */
    @FormUrlEncoded
    @POST("/DistributorAppAction_getDistSpottestList")
    Call<Response314_DistSpottestList> getDistSpottestList(@Field("type") String type);

    /**
     *  经销商展车---不符合置换标准车辆列表
     * @return
     */
    @FormUrlEncoded
    @POST("/DistributorAppAction_getSelledCarList")
    Call<Response313_SelledCarList> getSelledCarList(@Field("type") String type);

    /**
     *  经销商展车---对我置换列表
     * @return
     */
    @GET("DistributorAppAction_getSpotReportList")
    Call<Response312_SpotReportList> getSpotReportList();

    /**
     *  审核自店车自检
     * @return
     */
    @POST("/SpotAction_examineSelfcarSpottest")
    @FormUrlEncoded
    Call<CYTResponse> getExamineSelecarSpottest(@FieldMap Map<String,String> param);

    /**
     *  经销商展车---换车申请
     * @return
     */
    @POST("/DistributorAction_buybackCar")
    @FormUrlEncoded
    Call<CYTResponse> getBuybackCar(@Field("car_id") String car_id, @Field("op_type") String op_type);

    /**
     *  回购车辆申请
     * @return
     */
    @POST("/DistributorAppAction_buybackCarApply")
    @FormUrlEncoded
    Call<CYTResponse> buybackCarApply(@FieldMap Map<String, Object> param);

    /**
     *  经销商展车---转移申请
     * @return
     */
    @POST("/DistributorAction_moveCar")
    @FormUrlEncoded
    Call<CYTResponse> getMoveCar(@Field("car_ids") String car_ids);

    /**
     *  经销商真实展车---自店车任务详情
     * @return
     */
    @GET("/SpotAction_getDistributorSpottestCarDetail")
    Call<Response5_DistributorSpottestCarDetail> getDistributorSpottestCarDetail(@Query("spottestdetail_id") String spottestdetail_id);

    /**
     *  获取车商列表
     * @return
     */
    @GET("/DistributorAppAction_getEkList")
    Call<Response303_EkList> getEKList();

    /**
     *  申请新的资料保管点
     * @return
     */
    @FormUrlEncoded
    @POST("/DistributorAction_applyNewEk")
    Call<CYTResponse> getApplyNewEk(@Field("distributor_id") String distributor_id, @Field("ek_name") String ek_name, @Field("ek_address") String ek_address, @Field("contact_name") String contact_name, @Field("contact_tel") String contact_tel, @Field("store_photo") String store_photo, @Field("store_vedio") String store_vedio);

    /**
     *  经销商银行授信列表
     * @return
     */
    @GET("/DistributorAppAction_getBankDistCreditList")
    Call<Response341_BankDistCreditList> getBankDistCreditList();

    /**
     *  经销商保证金
     * @return
     */
    @GET("/DistributorAppAction_getBankDistDepositList")
    Call<Response343_BankDistDepositList> getBankDistDepositList();

    /**
     *  用户获取合同照片
     * @return
     */
    @GET("/DistributorAppAction_getContractPhoto")
    Call<Response24_ContractDetail> getContractPhoto(@Query("contract_id") String contract_id);

    /**
     *  获取厂家银行合作照片
     * @return
     */
    @POST("/DistributorAppAction_getEwBankPhoto")
    @FormUrlEncoded
    Call<Response24_ContractDetail> getEwBankPhoto(@Field("ew_bank_id") String ew_bank_id);

    /**
     * 经销商查看合作银行详情
     * @param distributor_id user_id
     * @return
     */
    @GET("/DistributorAction_getDistributorDetail")
    Call<Response25_DistributorDetail> getDistributorDetail(@Query("distributor_id") String distributor_id);

    /**
     * 经销商店查看 已经售出列表----查看经销商的车辆详情: 经销商查看已经售出车辆详情
     * @param car_id 车id
     * @return
     */

    @POST("/DistributorAppAction_getDistCarDetail")
    @FormUrlEncoded
    Call<Response325_DistCarDetail> getDistCarDetail(@Field("car_id") String car_id);

    /**
     * 经销商店查看车辆---已经售出
     * @return
     */

    @POST("/DistributorAppAction_getDistCarList")
    @FormUrlEncoded
    Call<Response324_DistCarList> getDistCarList(@FieldMap Map<String, Object> param);

    /**
     * 经销商店查看车辆---已经售出--查看车辆过户信息
     * @param car_id 车id
     * @return
     */

    @POST("/DistributorAppAction_getDistCarTail")
    @FormUrlEncoded
    Call<Response326_DistCarTail> getDistCarTail(@Field("car_id") String car_id);

    /**
     * 经销商在银行系统获取合作厂家列表
     * @return
     */
    @POST("/DistributorAppAction_getCooperateEwList")
    @FormUrlEncoded
    Call<Response329_DistCooperateEwList> getDistCooperateEwList(@Field("bank_id") String bank_id, @Field("distributor_id") String distributor_id, @Field("brand_id") String brand_id);

    /**
     * 经销商在银行系统申请转移列表
     * @return
     */
    @GET("/DistributorAppAction_getExchangeApplyList")
    Call<Response309_ExchangeApplyList> getExchangeApplyList(@Query("type") String type);

    /**
     * 经销商在银行系统申请转移详情
     * @return
     */
    @POST("/DistributorAppAction_getExchangeApplyDetail")
    @FormUrlEncoded
    Call<Response310_ExchangeApplyDetail> getExchangeApplyDetail(@Field("apply_id") String apply_id);

    /**
     * 用户直接操作转移表
     * @return
     */
    @POST("/DistributorAppAction_handleExchangeApply")
    @FormUrlEncoded
    Call<CYTResponse> handleExchangeApply(@Field("apply_id") String apply_id);

    /**
     * 经销商异常任务列表
     * @return
     */
    @GET("/DistributorAppAction_getUnusualTaskList")
    Call<Response323_UnusualTaskList> getUnusualTaskList();

    /**
     * 经销商保证金
     * @return
     */
    @GET("/DistributorAppAction_getEwBankDepositList")
    Call<Response344_EwBankDepositList> getEwBankDepositList(@Query("bank_id") String bank_id);

    /**
     * 获取全部厂家列表
     * @return
     */
    @GET("/DistributorAppAction_getAllEwList")
    Call<Response337_getAllEwList> getAllEwList();

    /**
     * 经销商查看试驾车详情
     */
    @GET("/SpotAction_getDistributorSpottestCarList")
    Call<Response4_DistributorSpottestCarList> getDistributorSpottestCarList(@Query("spottest_id") String spottest_id, @Query("distributor_id") String distributor_id);

    /**
     * 经销商查看试驾车及报备信息
     */
    @GET("/SpotAction_getDistributorSpottestList")
    Call<Response3_DistributorSpottestList> getDistributorSpottestList(@Query("distributor_id") String distributor_id, @Query("type") String type);

    /**
     * 获取配置
     */
    @POST("/UtilAction_getEwOption")
    @FormUrlEncoded
    Call<Response517_GetEwOption> getEwOption(@Field("bankId") String bankId, @Field("brandId") String brandId);

    /**
     * 获取资料保管点更改申请
     */
    @POST("/DistributorAppAction_applyEk")
    @FormUrlEncoded
    Call<CYTResponse> applyEk(@FieldMap Map<String, Object> param);

    /**
     * 标记额度消息已读
     * @return
     */
    @GET("/DistributorAppAction_udpateQuotaReadFlag")
    Call<CYTResponse> updateQuotaReadFlag();

    /**
     * 获取额度未读数量
     * @return
     */
    @GET("/DistributorAppAction_getQuotaReadNum")
    Call<Response_QuotaReadNum> getQuotaReadNum();

    /**
     * 获取厂家关联合同
     * @return
     */
    @POST("/DistributorAppAction_ewRelationContract")
    @FormUrlEncoded
    Call<Response363_EWContract> ewRelationContract(@FieldMap Map<String, Object> param);

    /**
     * 银行发起车商合作
     * @return
     */
    @POST("/DistributorAppAction_submitEwBankApply")
    @FormUrlEncoded
    Call<CYTResponse> submitEwBankApply(@FieldMap Map<String, Object> param);

    /**
     * 银行发修改受信
     * @return
     */
    @POST("/DistributorAppAction_submitEwBankCreditModify")
    @FormUrlEncoded
    Call<CYTResponse> submitEwBankCreditModify(@FieldMap Map<String, Object> param);

    /**
     * 车商申请合作
     * @return
     */
    @POST("/DistributorAppAction_submitEwDistributorApply")
    @FormUrlEncoded
    Call<CYTResponse> submitEwDistributorApply(@Field("ew_id") String ew_id);

}
