package com.telnolin.erwang.network.services;

import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response28_EwBankDetail;
import com.telnolin.erwang.network.Response.Response30_MoveTaskList;
import com.telnolin.erwang.network.Response.Response32_SpottestList;
import com.telnolin.erwang.network.Response.Response35_UnnormalCarList;
import com.telnolin.erwang.network.Response.Response400_EwAuditList;
import com.telnolin.erwang.network.Response.Response402_EwBankPic;
import com.telnolin.erwang.network.Response.Response408_ThreeAgreement;
import com.telnolin.erwang.network.Response.Response411_BondAudit;
import com.telnolin.erwang.network.Response.Response412_BondAuditHistory;
import com.telnolin.erwang.network.Response.Response414_StatementWaitConfirm;
import com.telnolin.erwang.network.Response.Response415_StatementDetail;
import com.telnolin.erwang.network.Response.Response418_ExceptionTrace;
import com.telnolin.erwang.network.Response.Response420_MoveWaitAudit;
import com.telnolin.erwang.network.Response.Response423_ShowWaitAudit;
import com.telnolin.erwang.network.Response.Response424_BankTaskCarDetail;
import com.telnolin.erwang.network.Response.Response428_SoldWaitAudit;
import com.telnolin.erwang.network.Response.Response432_MenuCount;
import com.telnolin.erwang.network.Response.Response436_threeAgreementDetail;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description: 银行
 *
 * 接口命名同后端
 *
 * 请在这里声明你的网络请求
 */

public interface IBankService {

    // Response28_EwBankDetail.java
    @GET("/BankAtion_getEwBankDetail")
    Call<Response28_EwBankDetail> getEwBankDetail(@Query("ew_bank_id") String ew_bank_id);

    // Response30_MoveTaskList.java
    @GET("/BankAtion_getMoveTaskList")
    Call<Response30_MoveTaskList> getMoveTaskList(@Query("bank_id") String bank_id);

    // Response32_SpottestList.java
    @GET("/SpotAction_getSpottestList")
    Call<Response32_SpottestList> getSpottestList(@Query("bank_id") String bank_id);

    // Response35_UnnormalCarList.java
    @GET("/SpotAction_getUnnormalCarList")
    Call<Response35_UnnormalCarList> getUnnormalCarList(@Query("bank_id") String bank_id);

    /**
     * CYTResponse.java
     * 确认还款
     */
    @FormUrlEncoded
    @POST("/BankAction_confirmRepayCar")
    Call<CYTResponse> getConfirmRepayCar(@Field("car_id") String car_id);

    /**
     * CYTResponse.java
     * 处理非正常车辆
     */
    @FormUrlEncoded
    @POST("/BankAction_handleUnnormalCar")
    Call<CYTResponse> getHandleUnnormalCar(@FieldMap Map<String,String> map);

    /**
     * CYTResponse.java
     * 审核移交
     */
    @FormUrlEncoded
    @POST("/BankAction_examineMoveTask")
    Call<CYTResponse> getExamineMoveTask(@FieldMap Map<String,String> map);

    /**
     * CYTResponse.java
     * 审核点检
     */
    @FormUrlEncoded
    @POST("/BankAction_examineCarSpottest")
    Call<CYTResponse> getExamineCarSpottest(@FieldMap Map<String,String> map);

    /**
     * CYTResponse.java
     * 审核二网
     */
    @FormUrlEncoded
    @POST("/BankAction_examineEwBank")
    Call<CYTResponse> getExamineEwBank(@FieldMap Map<String,Object> map);


    /**
     * 银行版app接口
     */
    /**
     * -----------------------审核待办（领标审核）-----------------------
     */
    //Response400_EwAuditList.java
    //待办领标审核列表
    @FormUrlEncoded
    @POST("/BankAppAction_ewFirstAuditList")
    Call<Response400_EwAuditList> getEwFirstAuditList(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("distributorName")String distributorName);
    //Response400_EwAuditList.java
    @FormUrlEncoded
    @POST("/BankAppAction_ewLastAuditList")
    Call<Response400_EwAuditList> getEwLastAuditList(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("distributorName")String distributorName);
    //Response400_EwAuditList.java
    //已办领标审核列表
    @FormUrlEncoded
    @POST("/BankAppAction_ewAuditListHistory")
    Call<Response400_EwAuditList> getEwAuditListHistory(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("distributorName")String distributorName);
    //CYTResponse.java
    //领标审核通过
    @FormUrlEncoded
    @POST("/BankAppAction_ewFirstAuditPass")
    Call<CYTResponse> ewFirstAuditPass(@Field("id") String id, @Field("remark") String remark);
    //CYTResponse.java
    //领标审核不通过
    @FormUrlEncoded
    @POST("/BankAppAction_ewFirstAuditNotPass")
    Call<CYTResponse> ewFirstAuditNotPass(@Field("id") String id, @Field("returnSpot") String returnSpot,@Field("remark") String remark);
    //CYTResponse.java
    @FormUrlEncoded
    @POST("/BankAppAction_ewLastAuditPass")
    Call<CYTResponse> ewLastAuditPass(@Field("id") String id);
    //CYTResponse.java
    @FormUrlEncoded
    @POST("/BankAppAction_ewLastAuditNotPass")
    Call<CYTResponse> ewLastAuditNotPass(@Field("id") String id, @Field("remark") String remark);
    //Response402_EwBankPic.java
    //零售商详情
    @FormUrlEncoded
    @POST("/BankAppAction_ewBankPic")
    Call<Response402_EwBankPic> getEwBankPic(@Field("id") String id);

    /**
     * --------------------待办审核（移交审核）------------------------
     */
    //旧版移交审核列表
    @FormUrlEncoded
    @POST("/BankAppAction_moveWaitAudit")
    Call<Response420_MoveWaitAudit> moveWaitAudit(@FieldMap Map<String, Object> map);
    //移交审核历史列表
    @FormUrlEncoded
    @POST("/BankAppAction_moveAuditHistory")
    Call<Response420_MoveWaitAudit> moveAuditHistory(@FieldMap Map<String, Object> map);
    //CYTResponse.java
    //审核通过
    @FormUrlEncoded
    @POST("/BankAppAction_moveAuditPass")
    Call<CYTResponse> moveAuditPass(@Field("id") String id, @Field("remark") String remark);
    //CYTResponse.java
    //综合评分不通过
    @FormUrlEncoded
    @POST("/BankAppAction_moveAuditNotPass")
    Call<CYTResponse> moveAuditNotPass(@Field("id") String id, @Field("remark") String remark);

    //CYTResponse.java
    //项目经理修改移交额度
    @FormUrlEncoded
    @POST("/BankAppAction_updMoveQuota")
    Call<CYTResponse> updMoveQuota(@FieldMap Map<String, Object> map);
    /**
     * -----------------------异常任务-----------------------
     */
    //Response418_ExceptionTrace.java
    @FormUrlEncoded
    @POST("/BankAppAction_exceptionTrace")
    Call<Response418_ExceptionTrace> getExceptionTrace(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("distributorName")String distributorName);
    //CYTResponse.java
    @FormUrlEncoded
    @POST("/BankAppAction_confirmDistriNum")
    Call<CYTResponse> confirmDistriNum(@Field("id") String id);
    //CYTResponse.java
    @FormUrlEncoded
    @POST("/BankAppAction_confirmPlatformNum")
    Call<CYTResponse> confirmPlatformNum(@Field("id") String id);
    //CYTResponse.java
    @FormUrlEncoded
    @POST("/BankAppAction_disponseNotPass")
    Call<CYTResponse> disponseNotPass(@Field("id") String id,@Field("remark") String remark);
    //CYTResponse.java
    @FormUrlEncoded
    @POST("/BankAppAction_disponsePass")
    Call<CYTResponse> disponsePass(@Field("id") String id,@Field("remark") String remark,@Field("spottest_feq") int spottest_feq);

    /**
     * -----------------------综合审核（车版）-----------------------
     */
    //Response423_ShowWaitAudit.java
    @FormUrlEncoded
    @POST("/BankAppAction_showWaitAudit")
    Call<Response423_ShowWaitAudit> showWaitAudit(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("distributorName")String distributorName);
    //Response423_ShowWaitAudit.java
    @FormUrlEncoded
    @POST("/BankAppAction_taskAlreadyDispose")
    Call<Response423_ShowWaitAudit> taskAlreadyDispoae(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("distributorName")String distributorName);
    //Response424_BankTaskCarDetail.java
    @FormUrlEncoded
    @POST("/BankAppAction_bankTaskCarDetail")
    Call<Response424_BankTaskCarDetail> bankTaskCarDetail(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("id") String id);
    //CYTResponse.java
    @FormUrlEncoded
    @POST("/BankAppAction_exceptionResolved")
    Call<CYTResponse> exceptionResolved(@Field("id") int id,@Field("remark") String remark);
    /**
     * -----------------------售后审核（售后）-----------------------
     */
    //Response428_SoldWaitAudit.java
    @FormUrlEncoded
    @POST("/BankAppAction_soldAuditHistory")
    Call<Response428_SoldWaitAudit> soldAuditHistory(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("distributorName")String distributorName);
    //Response428_SoldWaitAudit.java
    @FormUrlEncoded
    @POST("/BankAppAction_soldWaitAudit")
    Call<Response428_SoldWaitAudit> soldWaitAudit(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("distributorName")String distributorName);
    //CYTResponse.java
    @FormUrlEncoded
    @POST("/BankAppAction_soldAuditPass")
    Call<CYTResponse> soldAuditPass(@Field("car_id") String car_id);
    //CYTResponse.java
    @FormUrlEncoded
    @POST("/BankAppAction_soldAuditNotPass")
    Call<CYTResponse> soldAuditNotPass(@Field("car_id") String car_id);
    /**
     * -----------------------保证金审核（保证金）-----------------------
     */
    //Response411_BondAudit.java
    @FormUrlEncoded
    @POST("/BankAppAction_bondAudit")
    Call<Response411_BondAudit> bondAudit(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("distributorName")String distributorName);
    //Response412_BondAuditHistory.java
    @FormUrlEncoded
    @POST("/BankAppAction_bondAuditHistory")
    Call<Response412_BondAuditHistory> bondAuditHistory(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("distributorName")String distributorName);
    //CYTResponse.java
    @FormUrlEncoded
    @POST("/BankAppAction_returnBond")
    Call<CYTResponse> returnBond(@Field("id") String id,@Field("returnSpot") int returnSpot,@Field("returnRemark") String returnRemark);

    /**
     * -----------------------二网扎帐（零售商）-----------------------
     */
    //Response414_StatementWaitConfirm.java
    @FormUrlEncoded
    @POST("/BankAppAction_statementWaitConfirm")
    Call<Response414_StatementWaitConfirm> statementWaitConfirm(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("distributorName")String distributorName);
    //Response414_StatementWaitConfirm.java
    @FormUrlEncoded
    @POST("/BankAppAction_statementConfirmHistory")
    Call<Response414_StatementWaitConfirm> statementConfirmHistory(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("distributorName")String distributorName);
    //Response415_StatementDetail.java
    @FormUrlEncoded
    @POST("/BankAppAction_statementDetail")
    Call<Response415_StatementDetail> statementDetail(@Field("id") String id);
    //CYTResponse.java
    @FormUrlEncoded
    @POST("/BankAppAction_statementConfirm")
    Call<CYTResponse> statementConfirm(@Field("id") String id);
    /**
     * -----------------------发送三方协议-----------------------
     */
    //Response408_ThreeAgreement.java
    @FormUrlEncoded
    @POST("/BankAppAction_threeAgreement")
    Call<Response408_ThreeAgreement> getThreeAgreement(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("distributorName")String distributorName);
    //Response408_ThreeAgreement.java
    @FormUrlEncoded
    @POST("/BankAppAction_threeAgreementHistory")
    Call<Response408_ThreeAgreement> getThreeAgreementHistory(@Field("pageNum") int pageNum,@Field("pageSize")int pageSize
            ,@Field("distributorName")String distributorName);
    //Response436_threeAgreementDetail.java
    @FormUrlEncoded
    @POST("/BankAppAction_threeAgreementDetail")
    Call<Response436_threeAgreementDetail> threeAgreementDetail(@Field("id") String id);
    //CYTResponse
    @FormUrlEncoded
    @POST("/BankAppAction_sendBankNum")
    Call<CYTResponse> sendBankNum(@Field("id") String id,@Field("bankExpressNum") String bankExpressNum);
    /**
     * -----------------------待办个数-----------------------
     */
    //Response432_MenuCount.java
    @GET("/BankAppAction_menuCount")
    Call<Response432_MenuCount> menuCount();

}
