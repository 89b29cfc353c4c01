/*
 * Declares the HTTP endpoints the app calls, as one Retrofit interface whose methods each return
 * an RxJava Observable of the decoded response. Calls come in two shapes. Methods marked
 * @FormUrlEncoded send a form body built from a String map and get back a ResultBean wrapper. The
 * other methods carry a url_type header (remote, wxcard or txmapurl) and send either a RequestBody
 * as the raw POST body or a String map as GET query parameters. Most of those return
 * RemoteResultBean, getWxCardExt returns a bare WXExtBean, and getTXMapjl returns TXResultBean.
 * Callers build the maps or bodies themselves and subscribe to start each request.
 */
package com.dradarix.couponeleven.data.remote.retrofit

import com.dradarix.couponeleven.data.bean.AlipayInfoBean
import com.dradarix.couponeleven.data.bean.BoutiqueDataBean
import com.dradarix.couponeleven.data.bean.BrandSpecialClassBean
import com.dradarix.couponeleven.data.bean.BrandSpecialItemBean
import com.dradarix.couponeleven.data.bean.BrandSpecialListBean
import com.dradarix.couponeleven.data.bean.CollectListBean
import com.dradarix.couponeleven.data.bean.CommonProblemBean
import com.dradarix.couponeleven.data.bean.CouponMoneyBean
import com.dradarix.couponeleven.data.bean.CouponMoneyRecordBean
import com.dradarix.couponeleven.data.bean.CurriculumPayBean
import com.dradarix.couponeleven.data.bean.EarnDataBean
import com.dradarix.couponeleven.data.bean.GoodsCommodityBean
import com.dradarix.couponeleven.data.bean.GroupGoodBean
import com.dradarix.couponeleven.data.bean.HDKGoodsBean
import com.dradarix.couponeleven.data.bean.HomeActivityLink
import com.dradarix.couponeleven.data.bean.HomeBaseBean
import com.dradarix.couponeleven.data.bean.HomeBroadcastBean
import com.dradarix.couponeleven.data.bean.HomeChiocenGoodsBean
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.HomePageBean
import com.dradarix.couponeleven.data.bean.JDGoodsListBean
import com.dradarix.couponeleven.data.bean.LifeBaseBean
import com.dradarix.couponeleven.data.bean.LifeDetailsCouponBean
import com.dradarix.couponeleven.data.bean.LifeHomePageBean
import com.dradarix.couponeleven.data.bean.LifeShopBean
import com.dradarix.couponeleven.data.bean.LifeShopPageBean
import com.dradarix.couponeleven.data.bean.LifeShopRecord
import com.dradarix.couponeleven.data.bean.LifeTopBanner
import com.dradarix.couponeleven.data.bean.LifeWXCardBean
import com.dradarix.couponeleven.data.bean.NewBindPhoneBean
import com.dradarix.couponeleven.data.bean.OptionalGoodBean
import com.dradarix.couponeleven.data.bean.PDDGoodsListBean
import com.dradarix.couponeleven.data.bean.PDDPromotionUrlBean
import com.dradarix.couponeleven.data.bean.PayMoneyBean
import com.dradarix.couponeleven.data.bean.PddGoodsDetailsBean
import com.dradarix.couponeleven.data.bean.PrimarySortBean
import com.dradarix.couponeleven.data.bean.ProfitRecordsBean
import com.dradarix.couponeleven.data.bean.RedPacketBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.SXYListBean
import com.dradarix.couponeleven.data.bean.SearchTBGoodsListBean
import com.dradarix.couponeleven.data.bean.SecondarySortBean
import com.dradarix.couponeleven.data.bean.ShareBannerBean
import com.dradarix.couponeleven.data.bean.ShareCircleBean
import com.dradarix.couponeleven.data.bean.SignInfoBean
import com.dradarix.couponeleven.data.bean.SingleCommodityDataBean
import com.dradarix.couponeleven.data.bean.TBBandRealtionBean
import com.dradarix.couponeleven.data.bean.TXMapJLBean
import com.dradarix.couponeleven.data.bean.TXResultBean
import com.dradarix.couponeleven.data.bean.TYGWXPAYBean
import com.dradarix.couponeleven.data.bean.TaobaoOrderBean
import com.dradarix.couponeleven.data.bean.TaobaoTablePageBean
import com.dradarix.couponeleven.data.bean.TaokoulingBean
import com.dradarix.couponeleven.data.bean.TokenBean
import com.dradarix.couponeleven.data.bean.TopBanner
import com.dradarix.couponeleven.data.bean.UserCenterBean
import com.dradarix.couponeleven.data.bean.UserCenterGoodBean
import com.dradarix.couponeleven.data.bean.UserEarningsBean
import com.dradarix.couponeleven.data.bean.UserProfitBean
import com.dradarix.couponeleven.data.bean.UserTagBean
import com.dradarix.couponeleven.data.bean.UserTeamInfoBean
import com.dradarix.couponeleven.data.bean.UserTeamMemberBean
import com.dradarix.couponeleven.data.bean.WXExtBean
import com.dradarix.couponeleven.data.bean.WithdrawRecordsBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Paths here have no leading slash, so Retrofit resolves each one against the path of the base URL
 * set on the builder. Nothing in this interface reads the url_type header; it is only sent along
 * with the request. Map values are URL-encoded by Retrofit, and a null key or value in a FieldMap
 * or QueryMap makes the call fail before it is sent. getCircleShare and getZCCircleShare hit the
 * same path, one as a raw body and one as a form. getOrderList and getNewOrderList use the same
 * path, header and response type.
 */
interface ApiService {
    /**
     * 用户登录
     * */
    @FormUrlEncoded
    @POST("app/Member/codeLogin")
    fun checkCodeLogin(@FieldMap map: Map<String, String>): Observable<ResultBean<TokenBean>>

    /**
     * 用户注册
     * */
    @FormUrlEncoded
    @POST("app/Member/register")
    fun userRegister(@FieldMap map: Map<String, String>): Observable<ResultBean<TokenBean>>

    /**
     * 验证码 注册
     * */
    @FormUrlEncoded
    @POST("app/Send/sendInfo")
    fun userRegisterCheckCode(@FieldMap map: Map<String, String>): Observable<ResultBean<Any>>

    /**
     * 验证码 登录
     * */
    @FormUrlEncoded
    @POST("app/Send/sendCodeLogin")
    fun checkCodeLoginSend(@FieldMap map: Map<String, String>): Observable<ResultBean<Any>>

    /**
     * 刷新token
     * */
    @FormUrlEncoded
    @POST("app/Send/freshToken")
    fun freshToken(@FieldMap map: Map<String, String>): Observable<ResultBean<TokenBean>>

    /**
     * 首页Banner数据
     * */
    @FormUrlEncoded
    @POST("app/Banner/index")
    fun loadHomePage(@FieldMap map: Map<String, String>): Observable<ResultBean<HomePageBean>>

    /**
     * 用户退出登录
     * */
    @FormUrlEncoded
    @POST("app/Seller/logout")
    fun userLogOut(@FieldMap map: Map<String, String>): Observable<ResultBean<Any>>

    /**
     * 获取一级分类
     * */
    @FormUrlEncoded
    @POST("app/Category/showCategory")
    fun getPrimarySorts(@FieldMap map: Map<String, String>): Observable<ResultBean<PrimarySortBean>>

    /**
     * 获二级分类
     * */
    @FormUrlEncoded
    @POST("app/Category/showSecondCategory")
    fun getSecondarySorts(@FieldMap map: Map<String, String>): Observable<ResultBean<SecondarySortBean>>

    /**
     * 用户密码登录
     * */
    @FormUrlEncoded
    @POST("app/Member/passLogin")
    fun passwordLogin(@FieldMap map: Map<String, String>): Observable<ResultBean<TokenBean>>

    /**
     * 获取赢彩界面数据
     * */
    @FormUrlEncoded
    @POST("app/Banner/setEarn")
    fun getEarnData(@FieldMap map: Map<String, String>): Observable<ResultBean<EarnDataBean>>

    /**
     * 发送验证码
     * */
    @Headers("url_type:remote")
    @POST("app/sendCode")
    fun sendCheckCode(@Body param: RequestBody): Observable<RemoteResultBean<Any>>

    /**
     * 忘记密码，更换密码
     * */
    @Headers("url_type:remote")
    @POST("app/updatePassword")
    fun forgetPsw(@Body param: RequestBody): Observable<RemoteResultBean<NewBindPhoneBean>>

    /**
     * 注册
     * */
    @Headers("url_type:remote")
    @POST("app/register")
    fun wxRegister(@Body param: RequestBody): Observable<RemoteResultBean<NewBindPhoneBean>>

    /**
     * 密码登录
     * */
    @Headers("url_type:remote")
    @POST("app/pwdLogin")
    fun newPwdLogin(@Body param: RequestBody): Observable<RemoteResultBean<NewBindPhoneBean>>

    /**
     * 微信登录
     */
    @Headers("url_type:remote")
    @POST("app/wxLogin")
    fun wxLogin(@Body param: RequestBody): Observable<RemoteResultBean<NewBindPhoneBean>>

    /**
     * 微信绑定手机
     */
    @Headers("url_type:remote")
    @POST("app/bind")
    fun bindPhone(@Body param: RequestBody): Observable<RemoteResultBean<NewBindPhoneBean>>

    /**
     * 获取首页基本数据
     */
    @GET("app/index/getBase")
    @Headers("url_type:remote")
    fun getHomeBase(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<HomeBaseBean>>

    /**
     * 获取首页基本数据 新
     */
    @GET("revision/indexAndroidPage/getNewBase")
    @Headers("url_type:remote")
    fun getNewBase(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<HomeBaseBean>>

    /**
     * 获取首页轮播上面图标
     */
    @GET("app/index/getClazz")
    @Headers("url_type:remote")
    fun getHomeClass(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<HomeClassBean>>>

    /**
     * 获取首页一级分类 新
     */
    @GET("revision/indexAndroidPage/getFirstClassify")
    @Headers("url_type:remote")
    fun getNewHomeClass(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<HomeClassBean>>>

    /**
     * 获取banner
     */
    @GET("app/index/getTopBanner")
    @Headers("url_type:remote")
    fun getHomeTopBanner(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<TopBanner>>>

    /**
     * 获取首页支付宝活动链接
     */
    @GET("app/index/getAlipayLink")
    @Headers("url_type:remote")
    fun getAlipayLink(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<HomeActivityLink>>

    /**
     * 获下方淘宝笛子
     */
    @GET("app/index/getTaobaoTablePage")
    @Headers("url_type:remote")
    fun getTaobaoTablePage(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<TaobaoTablePageBean>>

    /**
     * 获取淘宝热搜关键字
     */
    @GET("app/item/getHotKeyword")
    @Headers("url_type:remote")
    fun getHotKeyword(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<String>>>

    /**
     * 获取淘宝精选商品
     */
    @GET("app/index/getFavoritesItemPage")
    @Headers("url_type:remote")
    fun getFavoritesItemPage(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<HomeChiocenGoodsBean>>

    /**
     * 根据关键字搜索数据
     */
    @GET("app/item/findPageByKeyword")
    @Headers("url_type:remote")
    fun getTBGoodsList(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<SearchTBGoodsListBean>>

    /**
     * 获取淘宝订单
     */
    @GET("app/order/getPage")
    @Headers("url_type:remote")
    fun getOrderList(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<TaobaoOrderBean>>

    /**
     * 获取淘宝订单 新
     */
    @GET("app/order/getPage")
    @Headers("url_type:remote")
    fun getNewOrderList(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<TaobaoOrderBean>>

    /**
     * 生成淘口令
     */
    @Headers("url_type:remote")
    @POST("app/item/createTbkTpwd")
    fun getTKLing(@Body param: RequestBody): Observable<RemoteResultBean<String>>


    /**
     * 获取淘宝商品推广图片
     */
    @GET("app/article/shareDay")
    @Headers("url_type:remote")
    fun shareDay(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<String>>

    /**
     * 获取用户信息
     */
    @GET("app/user/getInfo")
    @Headers("url_type:remote")
    fun userCenter(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<UserCenterBean>>

    /**
     * 绑定微信
     */
    @Headers("url_type:remote")
    @POST("app/user/bind")
    fun bindWX(@Body param: RequestBody): Observable<RemoteResultBean<String>>

    /**
     * 更新用户信息
     */
    @Headers("url_type:remote")
    @POST("app/user/updateUser")
    fun updateUser(@Body param: RequestBody): Observable<RemoteResultBean<Any>>

    /**
     * 修改密码
     */
    @Headers("url_type:remote")
    @POST("app/user/updatePassword")
    fun updatePassword(@Body param: RequestBody): Observable<RemoteResultBean<Any>>


    /**
     * 获取秒杀商品
     */
    @GET("revision/indexPage/getSpikeProduct")
    @Headers("url_type:remote")
    fun getMSGoods(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<HomeChiocenGoodsBean>>

    /**
     * 获取轮播24小时信息新
     */
    @GET("revision/indexPage/get24HClassfy")
    @Headers("url_type:remote")
    fun getDayLongClass(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<HomeClassBean>>>

    /**
     * 昨日热销好物
     */
    @GET("revision/indexPage/getHotSale")
    @Headers("url_type:remote")
    fun getDayLongHotSell(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<HDKGoodsBean>>

    /**
     * 获取自己的收益
     */
    @GET("app/user/earnings/getBase")
    @Headers("url_type:remote")
    fun getUserProfit(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<UserProfitBean>>


    /**
     * 提交用户反馈
     */
    @Headers("url_type:remote")
    @POST("app/problemFeedback/add")
    fun addFeedback(@Body param: RequestBody): Observable<RemoteResultBean<Any>>

    /**
     * 获取常见问题
     */
    @GET("app/user/faq/getAll")
    @Headers("url_type:remote")
    fun getCommonProblems(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<CommonProblemBean>>>

    /**
     * 获取限时抢购包邮列表
     */
    @GET("revision/indexPage/getClassifyProduct")
    @Headers("url_type:remote")
    fun getClassifyProduct(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<SearchTBGoodsListBean>>

    /**
     * 获取首页二级分类
     */
    @GET("revision/indexPage/getSecondClassify")
    @Headers("url_type:remote")
    fun getHomeTwoClass(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<HomeClassBean>>>

    /**
     * 获取公告栏信息
     */
    @GET("app/index/getBroadcast")
    @Headers("url_type:remote")
    fun getBroadcast(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<HomeBroadcastBean>>>

    /**
     * 获取Boboj 信息
     */
    @GET("revision/indexPage/getBobo")
    @Headers("url_type:remote")
    fun getBoBOData(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<MutableList<HomeBroadcastBean>>>

    /**
     * 登陆是否新用户
     */
    @GET("revision/zero/judgeIsNew")
    @Headers("url_type:remote")
    fun getIsNewMen(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<String>>

    /**
     * 获取0元购商品列表
     */
    @GET("revision/wantToBuy/goodsSpecial")
    @Headers("url_type:remote")
    fun getGoodsSpecial(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<GoodsCommodityBean>>

    /**
     * 获取品牌分类
     */
    @GET("revision/wantToBuy/getBrandClassfy")
    @Headers("url_type:remote")
    fun getBrandClassfy(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<BrandSpecialClassBean>>

    /**
     * 获取0元购品牌商品列表
     */
    @GET("revision/wantToBuy/getBrand")
    @Headers("url_type:remote")
    fun getBrandListData(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<BrandSpecialListBean>>

    /**
     * 获取0元购品牌商品笛子列表
     */
    @GET("revision/wantToBuy/getSingleBrandInfor")
    @Headers("url_type:remote")
    fun getSingleBrandInfor(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<BrandSpecialItemBean>>

    /**
     * 获取超级特权列表
     * */
    @GET("revision/wantToBuy/supSpecialTheme")
    @Headers("url_type:remote")
    fun getSupSpecialTheme(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<BoutiqueDataBean>>

    /**
     * 获取主题商品详情
     * */
    @GET("revision/wantToBuy/specialTheme")
    @Headers("url_type:remote")
    fun getTopicGoodList(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<HDKGoodsBean>>


    /**
     * 获取0元购单点抽奖列表
     */
    @GET("revision/wantToBuy/circleOfFriends")
    @Headers("url_type:remote")
    fun getCircleOfFriends(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<SingleCommodityDataBean>>

    /**
     * 专辑日志圈子
     **/
    @Headers("url_type:remote")
    @POST("app/Article/listInfo")
    fun getCircleShare(@Body param: RequestBody): Observable<ResultBean<ShareCircleBean>>

    /**
     * 获取商品库商品
     **/
    @FormUrlEncoded
    @POST("app/TaobaoItem/itemLibrary")
    fun getGroupGoods(@FieldMap map: Map<String, String>): Observable<ResultBean<GroupGoodBean>>

    /**
     * 根据关键字获取淘宝口令
     **/
    @FormUrlEncoded
    @POST("app/TaobaoItem/word")
    fun getTaoKouLing(@FieldMap map: Map<String, String>): Observable<ResultBean<TaokoulingBean>>

    /**
     * 传入的关键字查看是否有中会物接口
     **/
    @FormUrlEncoded
    @POST("app/TaobaoItem/optional")
    fun optionalSearch(@FieldMap map: Map<String, String>): Observable<ResultBean<OptionalGoodBean>>

    /**
     * 注册
     */
    @GET("app/inform")
    @Headers("url_type:remote")
    fun registerInform(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<Any>>

    /**
     * 获取爆料图片
     */
    @GET("app/share/getPoster")
    @Headers("url_type:remote")
    fun getShareBanner(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<ShareBannerBean>>

    /**
     * 保存分享的商品的详情信息
     */
    @Headers("url_type:remote")
    @POST("app/share/save")
    fun saveShareItemInfo(@Body param: RequestBody): Observable<RemoteResultBean<String>>

    /**
     * 保存分享的商品的详情信息s新接口
     */
    @Headers("url_type:remote")
    @POST("app/share/saveData")
    fun newSaveShareItemInfo(@Body param: RequestBody): Observable<RemoteResultBean<String>>

    /**
     * 更新用户头像
     * */
    @Headers("url_type:remote")
    @POST("app/fileUpload/singleSaveAll")
    fun uploadMultiPics(@Body param: RequestBody): Observable<RemoteResultBean<Any>>

    /**
     * 上传base64图片
     * */
    @Headers("url_type:remote")
    @POST("app/fileUpload/base64Save")
    fun uploadPicBase64(@Body param: RequestBody): Observable<RemoteResultBean<Any>>

    /**
     * 收益明细
     */
    @GET("app/user/earnings/getEarningsPage")
    @Headers("url_type:remote")
    fun getProfitRecords(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<ProfitRecordsBean>>

    /**
     * 优惠券记录
     */
    @GET("app/user/getRecommendPage")
    @Headers("url_type:remote")
    fun getRecommendPage(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<UserCenterGoodBean>>

    /**
     * 获取佣金
     * */
    @GET("app/user/earnings/getAlreadyEarnings")
    @Headers("url_type:remote")
    fun getAlreadyEarnings(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<UserEarningsBean>>

    /**
     * 获取显示已提现佣金和累计佣金
     * */
    @GET("app/user/earnings/getEarnings")
    @Headers("url_type:remote")
    fun getEarnings(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<UserEarningsBean>>

    /**
     * 获取佣金预估
     * */
    @GET("app/user/earnings/getForecastEarnings")
    @Headers("url_type:remote")
    fun getForecastEarnings(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<UserEarningsBean>>

    /**
     * 用户申请提现
     * */
    @Headers("url_type:remote")
    @POST("app/user/earnings/addWithdrawDepositApply")
    fun addWithdrawApply(@Body param: RequestBody): Observable<RemoteResultBean<Any>>

    /**
     * 提现记录
     */
    @GET("app/user/earnings/getWithdrawDeposit")
    @Headers("url_type:remote")
    fun getWithdrawRecords(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<WithdrawRecordsBean>>

    /**
     * 检验用户是否有提现资格
     * */
    @Headers("url_type:remote")
    @POST("app/user/getUserIsCorrect")
    fun getUserIsCorrect(@Body param: RequestBody): Observable<RemoteResultBean<Any>>

    /**
     * 跳转淘宝授权url
     * */
    @GET("app/authorization/getAuthUrl")
    @Headers("url_type:remote")
    fun getAuthUrl(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<String>>

    /**
     * 绑定关系接口
     * */
    @Headers("url_type:remote")
    @POST("app/authorization/bandRealtion")
    fun bandRealtion(@Body param: RequestBody): Observable<RemoteResultBean<TBBandRealtionBean>>

    /**
     * 获取用户团队提成
     * */
    @GET("app/user/team/getPage")
    @Headers("url_type:remote")
    fun getUserTeamList(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<UserTeamMemberBean>>

    /**
     * 获取用户下级的用户信息
     * */
    @GET("app/user/team/getUserInfo")
    @Headers("url_type:remote")
    fun getUserTeamInfo(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<UserTeamInfoBean>>

    /**
     * 获取全部用户标签
     * */
    @GET("app/user/tag/getAll")
    @Headers("url_type:remote")
    fun getAllTag(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<UserTagBean>>>

    /**
     * 保存用户标签
     * */
    @Headers("url_type:remote")
    @POST("app/user/tag/saveTag")
    fun saveTag(@Body param: RequestBody): Observable<RemoteResultBean<Any>>

    /**
     * 收藏列表
     * */
    @GET("app/collect/getPage")
    @Headers("url_type:remote")
    fun getCollectList(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<CollectListBean>>

    /**
     * 添加收藏
     * */
    @POST("app/collect/save")
    @Headers("url_type:remote")
    fun addCollect(@Body param: RequestBody): Observable<RemoteResultBean<Any>>

    /**
     * 是否收藏了该商品
     * */
    @GET("app/collect/haveCollect")
    @Headers("url_type:remote")
    fun isGoodCollect(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<Any>>

    /**
     * 取消收藏
     * */
    @GET("app/collect/delete")
    @Headers("url_type:remote")
    fun cancelCollect(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<Any>>

    /**
     * 获取京东分类
     * */
    @GET("app/jdGoods/getClazz")
    @Headers("url_type:remote")
    fun getJDClass(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<HomeClassBean>>>

    /**
     * 京东商品列表
     * */
    @GET("app/jdGoods/getPage")
    @Headers("url_type:remote")
    fun getJDGoodsList(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<JDGoodsListBean>>

    /**
     * 京东商品常见优惠券
     * */
    @POST("app/jdGoods/createCouponlink")
    @Headers("url_type:remote")
    fun getJDCouponlink(@Body param: RequestBody): Observable<RemoteResultBean<String>>

    /**
     * 京东商品创建微信链接
     * */
    @POST("app/jdGoods/createWxlink")
    @Headers("url_type:remote")
    fun getJDWXCouponlink(@Body param: RequestBody): Observable<RemoteResultBean<String>>

    /**
     * 获取拼多多分类
     * */
    @GET("app/goods/getClazz")
    @Headers("url_type:remote")
    fun getPDDClass(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<HomeClassBean>>>

    /**
     * 拼多多商品列表
     * */
    @GET("app/goods/findPage")
    @Headers("url_type:remote")
    fun getPDDGoodsList(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<PDDGoodsListBean>>

    /**
     * 拼多多商品详情
     * */
    @GET("app/goods/getGoodsDetails")
    @Headers("url_type:remote")
    fun getPDDGoodsDetails(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<PddGoodsDetailsBean>>>

    /**
     * 拼多多商品创建推广链接
     * */
    @Headers("url_type:remote")
    @POST("app/goods/createPromotionUrl")
    fun getPDDPromotionUrl(@Body param: RequestBody): Observable<RemoteResultBean<PDDPromotionUrlBean>>

    /**
     * 获取金额红包数据
     * */
    @GET("app/user/userHongBao/getMoneyByUserId")
    @Headers("url_type:remote")
    fun getRedPacketData(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<RedPacketBean>>

    /**
     * 生活9宫格，获取商品
     * */
    @GET("local/life/getShopPage")
    @Headers("url_type:remote")
    fun lifeGetShopPage(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<LifeShopBean>>

    /**
     * 生活tab，获取商家点击数据
     * */
    @GET("local/life/getShopInfo")
    @Headers("url_type:remote")
    fun getShopInfo(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<LifeShopRecord>>

    /**
     * 生活tab，获取底部数据
     * */
    @GET("local/life/getBase")
    @Headers("url_type:remote")
    fun lifeGetBase(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<LifeBaseBean>>

    /**
     * 生活tab，热搜
     * */
    @GET("app/life/getHotKeyword")
    @Headers("url_type:remote")
    fun getLifeHotKeyword(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<String>>>

    /**
     * 生活tab，搜索
     * */
    @GET("local/life/getHotKeyword")
    @Headers("url_type:remote")
    fun getLifeHotKey(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<String>>>

    /**
     * 生活tab，小九宫格，商家数据
     * */
    @GET("app/life/getShopPage")
    @Headers("url_type:remote")
    fun getLifeShopPage(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<LifeShopPageBean>>

    /**
     * 生活tab，获取商家信息
     * */
    @GET("app/life/getShopInfo")
    @Headers("url_type:remote")
    fun getLifeShopInfo(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<LifeShopPageBean.RecordsBean>>

    /**
     * 生活tab，底部轮播数据
     * */
    @GET("app/life/getBase")
    @Headers("url_type:remote")
    fun getLifeHomePage(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<LifeHomePageBean>>

    /**
     * 领取红包接口
     * */
    @GET("app/user/userHongBao/saveMoney")
    @Headers("url_type:remote")
    fun openRedPacket(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<String>>

    /**
     * 生活tab，获取全部数据
     * */
    @GET("app/life/getCardInfo")
    @Headers("url_type:remote")
    fun getLifeCardInfo(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<LifeShopPageBean.CardsBean>>

    /**
     * 生活tab，根据id获取最新数据
     * */
    @GET("app/life/getOneCard")
    @Headers("url_type:remote")
    fun getLifeNewCard(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<LifeShopPageBean.CardsBean>>


    /**
     * 分享好友邀请好友进去下载app
     * */
    @GET("app/share/shareApp")
    @Headers("url_type:remote")
    fun getShareAppUrl(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<String>>

    /**
     * 生活点击跳转时需要的数据
     * */
    @Headers("url_type:remote")
    @POST("app/life/payMoneyCalculate")
    fun payMoneyCalculate(@Body param: RequestBody): Observable<RemoteResultBean<PayMoneyBean>>

    /**
     * 获取支付宝的分账信息
     * */
    @Headers("url_type:remote")
    @GET("app/user/earnings/getAliPay")
    fun getAlipayInfo(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<AlipayInfoBean>>

    /**
     * 获取周边卡券的WX信息
     * */
    @Headers("url_type:remote")
    @GET("local/card/getWxCardList")
    fun getWxCardList(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<LifeWXCardBean>>>

    /**
     * 周边，获取微信的extend
     * */
    @Headers("url_type:wxcard")
    @GET("jkpay/api/posservice/CouponGetCardExt")
    fun getWxCardExt(@QueryMap map: Map<String, String>): Observable<WXExtBean>


    /**
     * 周边，商品界面获取优惠券列表
     * */
    @GET("local/card/getWxCardPage")
    @Headers("url_type:remote")
    fun getWxCardPage(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<LifeDetailsCouponBean>>


    /**
     * 绑定支付宝账户
     * */
    @Headers("url_type:remote")
    @POST("app/user/earnings/bindAliPay")
    fun bindAlipay(@Body param: RequestBody): Observable<RemoteResultBean<Any>>

    /**
     * 淘宝秒回调接口，为了获取订单号做补偿
     * */
    @GET("app/userPay/notifyUrl")
    @Headers("url_type:remote")
    fun getSXOrderNum(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<String>>

    /**
     * 用户星级删选
     * */
    @GET("app/user/team/searchPage")
    @Headers("url_type:remote")
    fun getSearchTeamList(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<UserTeamMemberBean>>

    /**
     * 开场获取审核
     * */
    @POST("app/user/upgrad/orderStauts")
    @Headers("url_type:remote")
    fun getHHRStauts(@Body param: RequestBody): Observable<RemoteResultBean<List<CurriculumPayBean>>>

    /**
     * 开场微信支付
     * */
    @POST("app/user/upgrad/wxPay")
    @Headers("url_type:remote")
    fun getWXTYGPay(@Body param: RequestBody): Observable<RemoteResultBean<TYGWXPAYBean>>

    /**
     * 支付宝开场支付
     * */
    @GET("q11api/api/UserUpgrade/getAlipayParameter")
    @Headers("url_type:wxcard")
    fun getZFBTYGPay(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<String>>

    /**
     * 腾讯地图，获取距离
     * */
    @GET("ws/distance/v1/?")
    @Headers("url_type:txmapurl")
    fun getTXMapjl(@QueryMap map: Map<String, String>): Observable<TXResultBean<TXMapJLBean>>

    /**
     * 获取周边者产品文章接口
     * */
    @GET("app/article/getBanner")
    @Headers("url_type:remote")
    fun getZCBanner(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<List<LifeTopBanner>>>

    /**
     * 周边者产品文章接口
     * */
    @GET("app/article/getPage")
    @Headers("url_type:remote")
    fun getZCPageList(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<SXYListBean>>

    /**
     * 圈子分享列表
     */
    @FormUrlEncoded
    @POST("app/Article/listInfo")
    fun getZCCircleShare(@FieldMap map: Map<String, String>): Observable<ResultBean<ShareCircleBean>>

    /***
     * 圈子分享成功调用
     */
    @FormUrlEncoded
    @POST("app/Article/share")
    fun circleShareSuccess(@FieldMap map: Map<String, String>): Observable<ResultBean<Any>>

    /**
     * 获取用户签到信息
     * */
    @GET("app/couponWorkshop/getSignInInfo")
    @Headers("url_type:remote")
    fun getUserSignInfo(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<SignInfoBean>>

    /**
     * 用户签到
     * */
    @GET("app/couponWorkshop/signIn")
    @Headers("url_type:remote")
    fun userSign(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<Any>>

    /**
     * 获取券王信息
     * */
    @GET("app/couponWorkshop/getCouponKing")
    @Headers("url_type:remote")
    fun getCouponKing(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<CouponMoneyBean>>

    /**
     * 添加券王
     * */
    @Headers("url_type:remote")
    @POST("app/couponWorkshop/addCouponKing")
    fun addCouponKing(@Body param: RequestBody): Observable<RemoteResultBean<Any>>

    /**
     * 券王记录
     * */
    @GET("app/couponWorkshop/getCouponKingRecordPage")
    @Headers("url_type:remote")
    fun getCouponKingRecordPage(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<CouponMoneyRecordBean>>

    /**
     * 券力记录
     * */
    @GET("app/couponWorkshop/getCouponForceRecordPage")
    @Headers("url_type:remote")
    fun getCouponForceRecordPage(@QueryMap map: Map<String, String>): Observable<RemoteResultBean<CouponMoneyRecordBean>>

}
