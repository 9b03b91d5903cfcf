/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface, covering login and passwords,
 * profile data, banners, news, forum posts, favourites, bank-card binding and payment orders.
 * Retrofit turns each annotated method into a request whose relative path is resolved against the
 * base URL the Retrofit instance was built with. The rx Observable each method returns sends that
 * request when it is subscribed. Most replies are parsed into BaseEntity wrapping a typed payload,
 * while getVerifyCode hands back the raw body. Two string constants build absolute URLs for code
 * that makes its requests outside Retrofit.
 */
package com.torberen.util;

import com.torberen.entity.ApplyRecordBean;
import com.torberen.entity.BankCardBean;
import com.torberen.entity.BannerEntity;
import com.torberen.entity.BindCreditBankResultBean;
import com.torberen.entity.BindDepositBankResultBean;
import com.torberen.entity.BorrowInfoBean;
import com.torberen.entity.BorrowRecordEntity;
import com.torberen.entity.CommentBean;
import com.torberen.entity.DetailsEntity;
import com.torberen.entity.EnchashmentDetailBean;
import com.torberen.entity.EnchashmentHomeBean;
import com.torberen.entity.EnchashmentRecordBean;
import com.torberen.entity.ForumDetailsEntity;
import com.torberen.entity.ForumEntity;
import com.torberen.entity.HelpCenterBean;
import com.torberen.entity.IdCardBean;
import com.torberen.entity.IdCardInfoBean;
import com.torberen.entity.InformationEntity;
import com.torberen.entity.InformationListEntity;
import com.torberen.entity.LoginEntity;
import com.torberen.entity.MyActivityEntity;
import com.torberen.entity.MyCommentEntity;
import com.torberen.entity.MyPublishEntity;
import com.torberen.entity.MyTrackEntity;
import com.torberen.entity.PasswordStatusBean;
import com.torberen.entity.PlatFormTrackEntity;
import com.torberen.entity.RecordCountBean;
import com.torberen.entity.SendCreditResultBean;
import com.torberen.entity.StoreBean;
import com.torberen.entity.SupportBankBean;
import com.torberen.entity.SureEnchashmentResultBean;
import com.torberen.entity.TogglrBean;
import com.torberen.entity.UserBaseBean;
import com.torberen.entity.UserBean;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.BaseEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

import rx.Observable;

public interface UrlService {
    /**
     * Unlike the annotated paths, this is a full URL fixed once when the interface is first
     * initialised. Because it is built by a method call, it is not a compile-time constant, so a
     * base URL changed after that point is not picked up here. The appended path has no leading
     * slash, so the base must end with one for the result to be well formed.
     */
    String VERSION_URL = Api.getBaseUrl() + "loansupermarket-app/index/findAppDetail"; //检查版本更新接口
    /**
     * Built the same way as VERSION_URL but under the pay service path, so it has the same
     * one-time evaluation and needs the same trailing slash on the base. No method in this
     * interface requests it.
     */
    String GOTOPAYPAGE = Api.getBaseUrl() + "loansupermarket-pay/order/gotoPayPage";

    //手机验证码登录
    @FormUrlEncoded
    @POST("loansupermarket-app/user/codeLogin")
    Observable<BaseEntity<LoginEntity>> codeLogin(@FieldMap Map<String, Object> params);

    //密码登录
    @FormUrlEncoded
    @POST("loansupermarket-app/user/login")
    Observable<BaseEntity<LoginEntity>> login(@FieldMap Map<String, Object> params);

    //实名认证 loansupermarket-app/user/idenAuttt
    @FormUrlEncoded
    @POST("loansupermarket-app/user/idenAuttt")
    Observable<BaseEntity<LoginEntity>> idenAuttt(@FieldMap Map<String, Object> params);

    //注册服务协议登录
    @FormUrlEncoded
    @POST("loansupermarket-app/user/registerLogin")
    Observable<BaseEntity<LoginEntity>> register(@FieldMap Map<String, Object> params);

    //重置密码（不用参与登录）
    @FormUrlEncoded
    @POST("loansupermarket-app/user/resetPwd")
    Observable<BaseEntity<LoginEntity>> resetPwd(@FieldMap Map<String, Object> params);

    //修改密码
    @FormUrlEncoded
    @POST("loansupermarket-app/user/modifyPwd")
    Observable<BaseEntity<LoginEntity>> modifyPwd(@FieldMap Map<String, Object> params);

    //检测手机号是否已经设置密码
    @FormUrlEncoded
    @POST("loansupermarket-app/login/isSetPwd")
    Observable<BaseEntity<PasswordStatusBean>> isSetPwd(@FieldMap Map<String, Object> params);

    //退出登录
    @FormUrlEncoded
    @POST("loansupermarket-app/user/loginOut")
    Observable<BaseEntity<String>> loginOut(@Field("token") String token);

    //获取登录用户基本信息
    @FormUrlEncoded
    @POST("loansupermarket-app/user/queryUser")
    Observable<BaseEntity<UserBean>> queryUser(@Field("token") String token);

    //获取登录用户基本信息
    @FormUrlEncoded
    @POST("loansupermarket-app/user/queryUser")
    Observable<BaseEntity<String>> queryUser1(@Field("token") String token);

    //保存个人基本信息
    @FormUrlEncoded
    @POST("loansupermarket-app/personal/saveCustomerBaseInfo")
    Observable<BaseEntity<String>> saveCustomerBaseInfo(@FieldMap Map<String, Object> params);

    //获取个人基本信息
    @FormUrlEncoded
    @POST("loansupermarket-app/personal/getCustomerBaseInfo")
    Observable<BaseEntity<UserBaseBean>> getCustomerBaseInfo(@FieldMap Map<String, Object> params);

    //获取用户平台访问记录
    @FormUrlEncoded
    @POST("loansupermarket-app/personal/getCustomerPlatformVisitInfo")
    Observable<BaseEntity<List<PlatFormTrackEntity>>> getCustomerPlatformVisitInfo(@FieldMap Map<String, Object> params);

    //申请记录列表查询 /loansupermarket-app/personal/getApplyListPage
    @FormUrlEncoded
    @POST("loansupermarket-app/personal/getApplyListPage")
    Observable<BaseEntity<List<ApplyRecordBean>>> getApplyRecord(@Field("token") String token, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    //更新头像 loansupermarket-app/personal/headimage
    @FormUrlEncoded
    @POST("loansupermarket-app/personal/headimage")
    Observable<BaseEntity<String>> updateHeadImg(@FieldMap Map<String, Object> params);

    //发送短信验证码 /loansupermarket-app/sms/sendSmsEncryption
    @GET("loansupermarket-app/sms/sendSmsEncryption")
    Observable<BaseEntity<String>> sendSmsEncryption(@QueryMap Map<String, Object> params);

    //发送短信验证码 /loansupermarket-app/sms/sendSmsByImg
    @GET("loansupermarket-app/sms/sendSmsByImg")
    Observable<BaseEntity<String>> sendSmsByImg(@QueryMap Map<String, Object> params);

    //获取贷款banner
    @GET("loansupermarket-app/index/getBannar")
    Observable<BaseEntity<List<BannerEntity>>> getBannar(@Query("source") String source);

    //获取资讯banner
    @GET("loansupermarket-app/information/getInformationBannar")
    Observable<BaseEntity<List<BannerEntity>>> getInformationBannar(@Query("source") String source);

    //获取论坛banner
    @GET("loansupermarket-app/information/getBbsBannar")
    Observable<BaseEntity<List<BannerEntity>>> getBbsBannar(@Query("source") String source);

    //获取借款信息（借款金额）
    @GET("loansupermarket-app/index/getBorrowAmount")
    Observable<BaseEntity<List<BorrowRecordEntity>>> getBorrowRecord();

    //获取首页活动
    @GET("loansupermarket-app/index/getActivity")
    Observable<BaseEntity<List<MyActivityEntity>>> getActivity();

    //获取升级活动
    @GET("loansupermarket-app/index/getUpdateActivity")
    Observable<BaseEntity<String>> getUpdateActivity(@Query("token") String token);

    //查询信用卡保险信息
    @FormUrlEncoded
    @POST("loansupermarket-app/index/getInsurance")
    Observable<BaseEntity<String>> getInsurance(@Field("token") String token);

    //借款信息填写
    @FormUrlEncoded
    @POST("loansupermarket-app/personal/saveBorrowInfo")
    Observable<BaseEntity<String>> saveBorrowInfo(@FieldMap Map<String, Object> params);

    //提交意见反馈
    @FormUrlEncoded
    @POST("loansupermarket-app/personal/saveCustomerFeedBack")
    Observable<BaseEntity<String>> saveCustomerFeedBack(@FieldMap Map<String, Object> params);
    //申请贷款
    @FormUrlEncoded
    @POST("loansupermarket-app/personal/addApply")
    Observable<BaseEntity<String>> addApply(@Field("token") String token,
                                            @Field("productId") String productId,
                                            @Field("channel") String channel);
    //查询借款信息
    @FormUrlEncoded
    @POST("loansupermarket-app/personal/getBorrowInfo")
    Observable<BaseEntity<BorrowInfoBean>> getBorrowInfo(@FieldMap Map<String, Object> params);

    //获取借款记录条目
    @FormUrlEncoded
    @POST("loansupermarket-app/personal/getApplyListCount")
    Observable<BaseEntity<RecordCountBean>> getApplyListCount(@Field("token") String token);

    //获取首页新闻list
    @GET("loansupermarket-app/index/getIndexNews")
    Observable<BaseEntity<List<InformationEntity>>> getIndexNews();

    //获取资讯列表
    @GET("loansupermarket-app/information/getInformationList")
    Observable<BaseEntity<List<InformationEntity>>> getInformationList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //获取资讯列表分支，推荐，办卡
    @GET("loansupermarket-app/information/getInformationBranchList")
    Observable<BaseEntity<List<InformationListEntity>>> getInformationBranchList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,@Query("type") int type);

    //获取历史资讯list
    @GET("loansupermarket-app/information/getInformationMoreList")
    Observable<BaseEntity<List<InformationEntity>>> getInformationMoreList(@Query("cmsId") String cmsId);

    //查看信息详情 loansupermarket-app/index/getCmsDesc?cmsId=11&token=""
    @GET("loansupermarket-app/index/getCmsDesc")
    Observable<BaseEntity<DetailsEntity>> getCmsDesc(@Query("cmsId") String cmsId, @Query("token") String token);

    //插入资讯浏览记录 /loansupermarket-app/information/insertInformationVisit
    @FormUrlEncoded
    @POST("loansupermarket-app/information/insertInformationVisit")
    Observable<BaseEntity<String>> insertInformationVisit(@Field("token") String token, @Field("visitType") int visitType,
                                                          @Field("informationId") String informationId, @Field("channel") String channel);

    //查询足迹列表 /loansupermarket-app/foot/getCustomInformationVisit
    @GET("loansupermarket-app/foot/getCustomInformationVisit")
    Observable<BaseEntity<List<MyTrackEntity>>> getMyTrackList(@QueryMap Map<String, Object> params);

    //插入足迹 /loansupermarket-app/foot/insertInformationVisit
    @FormUrlEncoded
    @POST("loansupermarket-app/foot/insertInformationVisit")
    Observable<BaseEntity<String>> insertProductFoot(@FieldMap Map<String, Object> params);

    //查询流量统计页面访问总数量和各平台统计
    @FormUrlEncoded
    @POST("loansupermarket-app/platform/visitCount")
    Observable<BaseEntity<String>> visitCount(@FieldMap Map<String, Object> params);

    //查询流量统计页面访问总数量和各平台统计
    @GET("loansupermarket-app/platform/clickCount")
    Observable<BaseEntity<String>> clickCount(@Query("token") String token,
                                              @Query("platformId") String platformId,
                                              @Query("channel") String channel);

    //用户行为查询(服务维度)
    @GET("loansupermarket-app/platform/cardPage")
    Observable<BaseEntity<String>> cardPage(@Query("token") String token,
                                            @Query("channel") String channel);

    //用户行为查询(信用卡)
    @GET("loansupermarket-app/platform/homePage")
    Observable<BaseEntity<String>> homePage(@Query("token") String token,
                                            @Query("channel") String channel);


    @Streaming
    //获取验证码框中的验证码 loansupermarket-app/img/getVerifyCode
    @GET("loansupermarket-app/img/getVerifyCode")
    Observable<ResponseBody> getVerifyCode(@QueryMap Map<String, Object> params);

    //首页请求activity存入activity表里
    @GET("loansupermarket-app/platform/togglr1")
    Observable<BaseEntity<String>> togglr1(@Query("appVersion") String appVersion, @Query("channel") String channel);

    //首页请求index存入platform表里
    @GET("loansupermarket-app/platform/togglr2")
    Observable<BaseEntity<TogglrBean>> togglr2(@Query("appVersion") String appVersion, @Query("channel") String channel);

    //帮助中心 /loansupermarket-app/index/getHelpCenter
    @FormUrlEncoded
    @POST("loansupermarket-app/index/getHelpCenter")
    Observable<BaseEntity<List<HelpCenterBean>>> getHelpCenter(@FieldMap Map<String, Object> params);


    /*
     * 平台最近浏览列表
     */
    @GET("loansupermarket-app/information/getCustomInformationVisit")
    Observable<BaseEntity<List<MyTrackEntity>>> getCustomInformationVisit(@QueryMap Map<String, Object> params);

    /*
     * 平台收藏列表
     */
    @GET("loansupermarket-app/collect/getCustomInformationVisit")
    Observable<BaseEntity<List<StoreBean>>> getStoreList(@QueryMap Map<String, Object> params);


    /*
     * 删除平台最近浏览
     */
    @FormUrlEncoded
    @POST("loansupermarket-app/information/deleteInformationVisit")
    Observable<BaseEntity<String>> deleteInformationVisit(@FieldMap Map<String, Object> params);

    /*
     * 平台收藏
     */
    @FormUrlEncoded
    @POST("loansupermarket-app/favor/insertInformationFavor")
    Observable<BaseEntity<String>> insertInformationFavor(@FieldMap Map<String, Object> params);

    /*
     * 加入收藏
     */
    @FormUrlEncoded
    @POST("loansupermarket-app/collect/insertInformationVisit")
    Observable<BaseEntity<String>> insertInformationVisit(@FieldMap Map<String, Object> params);

    /*
     * 平台取消收藏
     */
    @FormUrlEncoded
    @POST("loansupermarket-app/collect/deleteInformationVisit")
    Observable<BaseEntity<String>> deleteStore(@FieldMap Map<String, Object> params);

    //获取论坛列表 /loansupermarket-app/post/list
    @FormUrlEncoded
    @POST("loansupermarket-app/post/list")
    Observable<BaseEntity<List<ForumEntity>>> getForumList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    //发表帖子 /loansupermarket-app/post/add
    @FormUrlEncoded
    @POST("loansupermarket-app/post/add")
    Observable<BaseEntity<String>> addForum(@FieldMap Map<String, Object> params);

    //获取论坛列表详情 loansupermarket-app/post/getPost
    @FormUrlEncoded
    @POST("loansupermarket-app/post/getPost")
    Observable<BaseEntity<ForumDetailsEntity>> getForumDetails(@Field("pid") long pid, @Field("token") String token);

    //发表评论 loansupermarket-app/comment/add
    @FormUrlEncoded
    @POST("loansupermarket-app/comment/add")
    Observable<BaseEntity<String>> addForumResult(@FieldMap Map<String, Object> params);

    //获取所有评论 loansupermarket-app/comment/postComment
    @FormUrlEncoded
    @POST("loansupermarket-app/comment/postComment")
    Observable<BaseEntity<List<CommentBean>>> getAllComment(@Field("pid") long pid, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    //我 发布列表
    @FormUrlEncoded
    @POST("loansupermarket-app/personal/postList")
    Observable<BaseEntity<List<MyPublishEntity>>> postList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    //我 评论列表
    @FormUrlEncoded
    @POST("loansupermarket-app/personal/postListComment")
    Observable<BaseEntity<List<MyCommentEntity>>> postListComment(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 银行卡信息
     */
       //加载支持的银行列表
    @GET("loansupermarket-pay/card/bind/loadSupportBank")
    Observable< BaseEntity<List<SupportBankBean>>> loadSupportBank(@Query("cardType") int cardType);

    //加载已绑定的银行卡列表 /loansupermarket-pay/card/bind/loadBindCardList
    @GET("loansupermarket-pay/card/bind/loadBindCardList")
    Observable<BaseEntity<List<BankCardBean>>> loadBindCardList(@Query("token") String token, @Query("status") String status, @Query("cardType") String cardType);

    //解绑指定的银行卡 /loansupermarket-pay/card/bind/unbindCard
    @GET("loansupermarket-pay/card/bind/unbindCard")
    Observable<BaseEntity<String>> unbindCard(@Query("token") String token, @Query("dataId") String dataId);

    //设置默认信用卡/loansupermarket-pay/card/bind/setDefaultCard
    @FormUrlEncoded
    @POST("loansupermarket-pay/card/bind/setDefaultCard")
    Observable<BaseEntity<String>> setDefaultCard(@Field("token") String token, @Field("dataId") String dataId);

    //查询身份证信息 loansupermarket-pay/card/bind/getIdCardInfo
    @GET("loansupermarket-pay/card/bind/getIdCardInfo")
    Observable<BaseEntity<IdCardBean>> getIdCardInfo(@Query("token") String token);

    //绑定信用卡 /loansupermarket-pay/card/bind/bindCreditCard
    @FormUrlEncoded
    @POST("loansupermarket-pay/card/bind/bindCreditCard")
    Observable<BaseEntity<BindCreditBankResultBean>> bindCreditCard(@FieldMap HashMap<String, Object> params);

    //绑定储蓄卡 /loansupermarket-pay/card/bind/bindDebitCard
    @FormUrlEncoded
    @POST("loansupermarket-pay/card/bind/bindDebitCard")
    Observable<BaseEntity<BindDepositBankResultBean>> bindDebitCard(@FieldMap HashMap<String, Object> params);

    //发送短信验证码接口 /loansupermarket-pay/card/bind/sendSmsCode
    @FormUrlEncoded
    @POST("loansupermarket-pay/card/bind/sendSmsCode")
    Observable<BaseEntity<SendCreditResultBean>> sendSmsCode(@FieldMap Map<String, Object> params);

    //图片证件识别 loansupermarket-credit/credit/idcard/ocrIdCardFront
    @POST("loansupermarket-credit/credit/idcard/ocrIdCardFront")
    Observable<BaseEntity<IdCardInfoBean>> ocrIdCardFront(@Body RequestBody requestBody);

    //判断有没有绑定过储蓄卡 /loansupermarket-pay/order/haveCard
    @GET("loansupermarket-pay/order/haveCard")
    Observable<BaseEntity<EnchashmentHomeBean>> haveCard(@Query("token") String token);

    //获取提现记录 /loansupermarket-pay/order/enchashmentRecord
    @GET("loansupermarket-pay/order/enchashmentRecord")
    Observable<BaseEntity<List<EnchashmentRecordBean>>> enchashmentRecord(@Query("token") String token, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //获取提现详情 /loansupermarket-pay/order/enchashmentDetails
    @GET("loansupermarket-pay/order/enchashmentDetails")
    Observable<BaseEntity<EnchashmentDetailBean>> enchashmentDetails(@Query("token") String token, @Query("orderNo") String orderNo);

    //创建支付订单 /loansupermarket-pay/pay/createOrder
    @FormUrlEncoded
    @POST("loansupermarket-pay/pay/createOrder")
    Observable<BaseEntity<SureEnchashmentResultBean>> createOrder(@FieldMap Map<String, Object> params);

    //验证银行卡信息 loansupermarket-pay/card/bind/checkBankCard
    @FormUrlEncoded
    @POST("loansupermarket-pay/card/bind/checkBankCard")
    Observable<BaseEntity<Object>> checkBankCard(@FieldMap Map<String, Object> params);

    //发送短信或者语音验证接口接口 /loansupermarket-pay/pay/sendPayValidateCode
    @FormUrlEncoded
    @POST("loansupermarket-pay/pay/sendPayValidateCode")
    Observable<BaseEntity<String>> sendPayValidateCode(@FieldMap Map<String, Object> params);

    //支付接口 /bindCardPay
    @FormUrlEncoded
    @POST("loansupermarket-pay/pay/bindCardPay")
    Observable<BaseEntity<String>> bindCardPay(@FieldMap Map<String, Object> params);

}
