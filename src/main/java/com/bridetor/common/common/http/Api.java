/*
 * Retrofit service interface for the app's backend, in which every call returns an RxJava
 * Observable of HttpResult wrapping the typed payload. Paths are relative, so they resolve against
 * the base URL the Retrofit instance is built with. GET methods send @Query parameters,
 * @FormUrlEncoded POSTs send @Field form fields, and @Multipart POSTs send uploads as
 * MultipartBody.Part; bApplyJoinIn also sends its text values as RequestBody parts. Some paths are
 * shared by methods that differ only in the payload type they parse, such as queryMyOrder for
 * unaccepted, received and completed orders, each sending the caller's status value.
 */
package com.bridetor.common.common.http;

import com.bridetor.common.model.AboutUsModel;
import com.bridetor.common.model.AddressManagerModel;
import com.bridetor.common.model.AlipayModel;
import com.bridetor.common.model.BOrderCompletedModel;
import com.bridetor.common.model.BOrderReceivedModel;
import com.bridetor.common.model.BankCardModel;
import com.bridetor.common.model.ClickValidateModel;
import com.bridetor.common.model.HomeModel;
import com.bridetor.common.model.JoinInInfoModel;
import com.bridetor.common.model.NewsModel;
import com.bridetor.common.model.OrderCompletedModel;
import com.bridetor.common.model.OrderReceivedModel;
import com.bridetor.common.model.OrderUnacceptedModel;
import com.bridetor.common.model.ReceiveOrderDetailsModel;
import com.bridetor.common.model.ReceiveOrderModel;
import com.bridetor.common.model.ReferenceModel;
import com.bridetor.common.model.TransactionRecordModel;
import com.bridetor.common.model.UserInfoModel;
import com.bridetor.common.model.UserTypeModel;
import com.bridetor.common.model.WalletModel;
import com.bridetor.common.model.WaterInfoModel;
import com.bridetor.common.model.WaterOrderModel;
import com.bridetor.common.model.WxOrderModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 接口定义
 *
 */
public interface Api {

    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    @GET("messagecode/send")
    Observable<HttpResult<Object>> sendCode(@Query("phone") String phone,
                                            @Query("type") String type);

    /**
     * 注册
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("member/register")
    Observable<HttpResult<Object>> register(@Field("phone") String phone,
                                            @Field("verifyCode") String verifyCode,
                                            @Field("password") String password,
                                            @Field("resPassword") String resPassword,
                                            @Field("roleId") long roleId);

    /**
     * 登录
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("member/login")
    Observable<HttpResult<UserInfoModel>> login(@Field("phone") String phone,
                                                @Field("password") String password,
                                                @Field("type") int type);

    /**
     * 修改密码
     *
     * @param phone
     * @param oldPassword
     * @param newPassword
     * @return
     */
    @FormUrlEncoded
    @POST("member/changePass")
    Observable<HttpResult<Object>> modifyPassword(@Field("phone") String phone,
                                                  @Field("oldPassword") String oldPassword,
                                                  @Field("newPassword") String newPassword);

    /**
     * 重设密码
     *
     * @param phone
     * @param verifyCode
     * @param password
     * @param resPassword
     * @return
     */
    @FormUrlEncoded
    @POST("member/resetPass")
    Observable<HttpResult<Object>> resetPassword(@Field("phone") String phone,
                                                 @Field("verifyCode") String verifyCode,
                                                 @Field("password") String password,
                                                 @Field("resPassword") String resPassword);

    /**
     * 地址管理查询
     * @param phone
     * @return
     */
    @GET("member/address/queryMemberAddress")
    Observable<HttpResult<List<AddressManagerModel>>> lookAddress(@Query("phone") String phone);

    /**
     * 添加地址
     * @param phone
     * @param name
     * @param mobile
     * @param address
     * @return
     */
    @FormUrlEncoded
    @POST("member/address/saveMemberAddress")
    Observable<HttpResult<Object>> addAddress(@Field("phone") String phone,
                                              @Field("name") String name,
                                              @Field("mobile") String mobile,
                                              @Field("address") String address);
    /**
     * 编辑地址
     * @param id
     * @param name
     * @param mobile
     * @param address
     * @return
     */
    @FormUrlEncoded
    @POST("member/address/editSaveMemberAddress")
    Observable<HttpResult<Object>> editAddress(@Field("id") int id,
                                               @Field("name") String name,
                                               @Field("mobile") String mobile,
                                               @Field("address") String address);
    /**
     * 地址默认
     * @param id
     * @return
     */
    @GET("member/address/setDefault")
    Observable<HttpResult<Object>> defaultAddress(@Query("id") int id);
    /**
     * 地址删除
     * @param id
     * @return
     */
    @GET("member/address/removeMemberAddress")
    Observable<HttpResult<Object>> deleteAddress(@Query("id") int id);

    /**
     * 个人中心
     *
     * @param phone
     * @return
     */
    @GET("member/index")
    Observable<HttpResult<UserInfoModel>> lookPersonal(@Query("phone") String phone);

    /**
     * 个人中心变更接口
     * @param phone
     * @param name
     * @param address
     * @param alipayNumber
     * @param wxpayNumber
     * @return
     */
    @FormUrlEncoded
    @POST("member/save")
    Observable<HttpResult<UserInfoModel>> alterPersonal(@Field("phone") String phone,
                                                        @Field("name") String name,
                                                        @Field("address") String address,
                                                        @Field("alipayNumber") String alipayNumber,
                                                        @Field("wxpayNumber") String wxpayNumber);
    /**
     * 更换头像
     * @param phone
     * @param image1
     * @return
     */
    @POST("member/changeHead")
    @Multipart
    Observable<HttpResult<String>> uploadHead(@Query("phone") String phone,
                                               @Part MultipartBody.Part image1);

    /**
     * 获取银行卡列表
     * @param phone
     * @return
     */
    @GET("member/queryMyBankCard")
    Observable<HttpResult<List<BankCardModel>>> lookBankCard(@Query("phone") String phone);

    /**
     * 删除银行卡(逻辑删除)
     * @param id
     * @return
     */
    @GET("member/removeMyBankCard")
    Observable<HttpResult<Object>> deleteBankCard(@Query("id") int id);
    /**
     * 添加银行卡
     * @param phone
     * @param person
     * @param cardNumber
     * @param bankName
     * @param  phoneNumber
     * @return
     */
    @FormUrlEncoded
    @POST("member/saveMyBankCard")
    Observable<HttpResult<Object>> addBankCard(@Field("phone") String phone,
                                               @Field("name") String person,
                                               @Field("cardNo") String cardNumber,
                                               @Field("openBank") String bankName,
                                               @Field("mobile") String phoneNumber);
    /**
     * 查看交易记录
     * @param phone
     * @param pageindex
     * @param pagesize
     * @return
     */
    @GET("member/queryMyTransactionRecord")
    Observable<HttpResult<List<TransactionRecordModel>>> lookTransactionRecord(@Query("phone") String phone,
                                                                               @Query("pageindex") int pageindex,
                                                                               @Query("pagesize") int pagesize);

    /**
     * 我的钱包
     * @param phone
     * @return
     */
    @GET("member/queryMyBalance")
    Observable<HttpResult<WalletModel>> lookWallet(@Query("phone") String phone);
    /**
     * 获取支付宝支付charge
     * @param phone
     * @param total_fee
     * @param subject
     * @return
     */
    @FormUrlEncoded
    @POST("pay/alipay")
    Observable<HttpResult<AlipayModel>> lookZhifuBaoPaySign(@Field("phone") String phone,
                                                            @Field("total_fee") String total_fee,
                                                            @Field("subject") String subject);

    /**
     * 获取微信支付charge
     * @param phone
     * @param total_fee
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("pay/wxpay")
    Observable<HttpResult<WxOrderModel>> lookWeixinPaySign(@Field("phone") String phone,
                                                           @Field("total_fee") String total_fee,
                                                           @Field("body") String body);

    /**
     *提现
     * type-提现渠道 0=支付宝 1=微信 2=银行卡
     * 银行卡时为必传字段 其他可不必传
     * cardId-我的银行卡id
     */
    @FormUrlEncoded
    @POST("member/saveWithdrawDepositRecord")
    Observable<HttpResult<Object>> withdraw(@Field("phone") String phone,
                                            @Field("amount") String amount,
                                            @Field("type") int type);

    /**
     * Overload that posts to the same path with one extra form field, cardId, filled from bankId;
     * a primitive int is always encoded, so the three-argument form is the way to send a
     * withdrawal with no cardId at all.
     */
    @FormUrlEncoded
    @POST("member/saveWithdrawDepositRecord")
    Observable<HttpResult<Object>> withdraw(@Field("phone") String phone,
                                            @Field("amount") String amount,
                                            @Field("type") int type,
                                            @Field("cardId") int bankId);

    /**
     * 发布（业主、废品、保洁）
     * @param phone
     * @param hbweight
     * @param huabweight
     * @param sbweight
     * @param bzweight    编织袋
     * @param qtweight    其他
     * @param longitude
     * @param latitude
     * @param mobile
     * @param descn
     */

    @FormUrlEncoded
    @POST("supplygood/save")
    Observable<HttpResult<Object>>  release(@Field("phone") String phone,
                                                         @Field("hbweight") String hbweight,
                                                         @Field("huabweight") String huabweight,
                                                         @Field("sbweight") String sbweight,
                                                         @Field("bzweight") String bzweight,
                                                         @Field("qtweight") String qtweight,
                                                         @Field("longitude") double longitude,
                                                         @Field("latitude") double latitude,
                                                         @Field("address") String address,
                                                         @Field("mobile") String mobile,
                                                         @Field("descn") String descn);
    /**
     * 发布点击校验
     * @param phone
     * @param type
     * @return
     */
    @GET("supplygood/validatePublisher")
    Observable<HttpResult<ClickValidateModel>> clickValidate(@Query("phone") String phone,
                                                             @Query("type") int type);
    /**
     * 查看发布详情
     * @param id
     * @return
     */
    @GET("supplygood/queryMyPublisherOrderDetails")
    Observable<HttpResult<Object>> lookReleaseDetails(@Query("id") int id);

    /**
     * 我的钱包页面删除发布的单子
     * @param id
     * @return
     */
    @GET("supplygood/removeById")
    Observable<HttpResult<Object>> deleteOrder(@Query("id") int id);

    /**
     * 查询待接单列表
     * @param phone
     * @param status
     * @return
     */
    @GET("supplygood/queryMyOrder")
    Observable<HttpResult<List<OrderUnacceptedModel>>> lookUnacceptedOrder(@Query("phone") String phone,
                                                                           @Query("status") int status,
                                                                           @Query("pageindex") int pageindex,
                                                                           @Query("pagesize") int pagesize);

    /**
     * 查询已领取列表
     * @param phone
     * @param status
     * @return
     */
    @GET("supplygood/queryMyOrder")
    Observable<HttpResult<List<OrderReceivedModel>>> lookReceivedOrder(@Query("phone") String phone,
                                                                       @Query("status") int status,
                                                                       @Query("pageindex") int pageindex,
                                                                       @Query("pagesize") int pagesize);

    /**
     * 查询已完成列表
     * @param phone
     * @param status
     * @return
     */
    @GET("supplygood/queryMyOrder")
    Observable<HttpResult<List<OrderCompletedModel>>> lookCompletedOrder(@Query("phone") String phone,
                                                                         @Query("status") int status,
                                                                         @Query("pageindex") int pageindex,
                                                                         @Query("pagesize") int pagesize);
    /**
     * 查询收货员待接单
     * @param phone
     * @param type
     * @return
     */
    @GET("supplygood/getReceiveOrder")
    Observable<HttpResult<List<ReceiveOrderModel>>> bLookReceiveOrder(@Query("phone") String phone,
                                                                      @Query("type") int type,
                                                                      @Query("pageindex") int pageindex,
                                                                      @Query("pagesize") int pagesize);
    /**
     * 收货员待接单-点击领取
     * @param phone
     * @param id
     * @return
     */
    @GET("supplygood/receiveOrder")
    Observable<HttpResult<Object>> bReceiveOrder(@Query("phone") String phone,
                                                 @Query("id") int id);
    /**
     * 查询收货员已领取的
     * @param phone
     * @param status
     * @return
     */
    @GET("supplygood/queryMyReceiveOrder")
    Observable<HttpResult<List<BOrderReceivedModel>>> bLookMyOrderReceive(@Query("phone") String phone,
                                                                          @Query("status") int status);
    /**
     * 查询收货员已完成的
     * @param phone
     * @param status
     * @return
     */
    @GET("supplygood/queryMyReceiveOrder")
    Observable<HttpResult<List<BOrderCompletedModel>>> bLookMyOrderCompleted(@Query("phone") String phone,
                                                                             @Query("status") int status);
    /**
     * 收货人接单时点击校验
     * @param phone
     * @param type
     * @return
     */
    @GET("supplygood/validateReceiver")
    Observable<HttpResult<ClickValidateModel>> bClickValidate(@Query("phone") String phone,
                                                              @Query("type") int type);
    /**
     * Fetches one order's details by id and parses them as ReceiveOrderDetailsModel; its path
     * differs from queryMyPublisherOrderDetails, which lookReleaseDetails reads with an untyped
     * Object payload.
     */
    @GET("supplygood/queryMyOrderDetails")
    Observable<HttpResult<ReceiveOrderDetailsModel>> bLookReceiveOrderDetails(@Query("id") int id);
    /**
     * 查看收货人加盟信息
     * @param phone
     * @return
     */
    @GET("member/queryMemberLeague")
    Observable<HttpResult<JoinInInfoModel>> bLookJoinInInfo(@Query("phone") String phone);

    /**
     * 提交收货人加盟信息
     * @param phone
     * @param idCard
     * @param leagueMobile
     * @param leagueAddress
     * @param longitude
     * @param latitude
     * @param front 正面，1
     * @param reverse 反面，2
     * @return
     */
    @POST("member/saveMemberLeague")
    @Multipart
    Observable<HttpResult<Object>> bApplyJoinIn(@Part("phone") RequestBody phone,
                                                                     @Part("idCard") RequestBody idCard,
                                                                     @Part("leagueMobile") RequestBody leagueMobile,
                                                                     @Part("leagueAddress") RequestBody leagueAddress,
                                                                     @Part("longitude") RequestBody longitude,
                                                                     @Part("latitude") RequestBody latitude,
                                                                     @Part MultipartBody.Part front,
                                                                     @Part MultipartBody.Part reverse);

        /**
     * 已完成页，点击确认收货按钮
     * @param id
     * @return
     */
    @GET("supplygood/confirmReceiptMyOrder")
    Observable<HttpResult<Object>> confirmReceived(@Query("id") int id);


    /**
     * 首页
     *
     * @return
     */
    @GET("index/queryImg")
    Observable<HttpResult<HomeModel>> lookHome();

    /**
     * 关于我们
     *
     * @return
     */
    @GET("index/queryAboutUs")
    Observable<HttpResult<AboutUsModel>> lookAboutUs();

    /**
     * 消息中心
     * @param status
     * @param pageindex
     * @param pagesize
     */
    @GET("message/queryMessages")
    Observable<HttpResult<List<NewsModel>>> lookNews(@Query("status") String status,
                                                                            @Query("pageindex") int pageindex,
                                                                            @Query("pagesize") int pagesize);

    /**
     * 更新消息状态
     * @param id
     * @return
     */
    @GET("message/updateMessage")
    Observable<HttpResult<Object>> updateMessageState(@Query("id") int id);

    /**
     * 删除消息
     * @param id
     * @return
     */
    @GET("message/removeMessageById")
    Observable<HttpResult<Object>> deleteMessage(@Query("id") int id);
    /**
     * 查看参考价
     * @param phone
     * @return
     */
    @GET("product/queryProducts")
    Observable<HttpResult<List<ReferenceModel>>> lookReference(@Query("phone") String phone,
                                                               @Query("pageindex") int pageindex,
                                                               @Query("pagesize") int pagesize);

    /**
     * 查询用户角色
     * @param type
     * @return
     */
    @GET("member/role/queryMemberRoles")
    Observable<HttpResult<List<UserTypeModel>>> lookUserType(@Query("type") int type);

    /**
     * 水的价格
     * @param phone
     * @return
     */
    @GET("distribution/order/queryBarreledWaterPrice")
    Observable<HttpResult<WaterInfoModel>> lookWaterInfo(@Query("phone") String phone);
    /**
     * 用户选好水发起订单
     * @param phone
     * @param addressId
     * @param number
     * @param money
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/order/saveOrder")
    Observable<HttpResult<Object>> saveWaterOrder(@Field("phone") String phone,
                                                  @Field("addressId") int addressId,
                                                  @Field("number") int number,
                                                  @Field("money") String money);

    /**
     * 获取水订单
     * @param phone
     * @return
     */
    @GET("distribution/order/queryMyDistributionOrder")
    Observable<HttpResult<List<WaterOrderModel>>> lookWaterOrder(@Query("phone") String phone);
    /**
     * 取消订单
     * @param phone
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/order/cancelOrder")
    Observable<HttpResult<List<Object>>> cancelWaterOrder(@Field("phone") String phone,
                                                          @Field("id") int id);
    /**
     * 水订单确认收货
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/order/confirmReceipt")
    Observable<HttpResult<Object>> confirmWaterOrder(@Field("id") int id);

}
