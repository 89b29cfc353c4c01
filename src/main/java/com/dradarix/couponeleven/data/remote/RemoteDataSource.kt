/*
 * Wraps each endpoint of RetrofitWorker.retrofitWorker in an RxJava chain that subscribes on the
 * io scheduler, may rewrite the response in a map step off the main thread, then switches to the
 * Android main thread before fromObservableViewData turns it into the LiveData the caller
 * observes. Some methods forward only the "param" entry of the caller's map as a one-entry map.
 * Others pass the map unchanged, serialise it with Gson into a JSON RequestBody, or build a
 * multipart or raw body. The map steps do the real work: they fill display-only bean fields such
 * as sales labels, post-coupon prices, coupon hints, navigation URLs, coupon texts and shop
 * distances, and they scale earnings amounts. One shared instance is reached through getInstance,
 * and the class keeps no mutable state of its own.
 */
package com.dradarix.couponeleven.data.remote

import androidx.lifecycle.LiveData

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.dradarix.couponeleven.data.bean.HomePageBean
import com.dradarix.couponeleven.data.bean.LifeShopPageBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.TaobaoTablePageBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.data.remote.LiveDataObservableAdapter.fromObservableViewData
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.utils.AppUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.math.BigDecimal

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 远程数据仓库
 * 网络框架：retrofit rxjava2
 */
class RemoteDataSource {
    /**
     * Callers use getInstance, which delegates to SingletonHolder, so every call returns the same
     * RemoteDataSource.
     */
    companion object {
        fun getInstance() = SingletonHolder.getInstance()
    }

    /**
     * The JVM initialises this object, and so creates instance, once, on first access to
     * SingletonHolder. Later calls reuse that instance.
     */
    object SingletonHolder{
        private val instance = RemoteDataSource()
        fun getInstance() = instance
    }

    /**加载首页*/
    fun loadHomePage(map: Map<String, String>): LiveData<ViewDataBean<ResultBean<HomePageBean>>> =
        RetrofitWorker.retrofitWorker.loadHomePage(mapOf(Pair("param", map["param"]!!)))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { it }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**管家淘宝列表*/
    fun getTaobaoTablePage(map: Map<String,String>): LiveData<ViewDataBean<RemoteResultBean<TaobaoTablePageBean>>>{
        // Unlike the param-only endpoints, the whole caller map is sent here. The map step fills
        // display fields of each item in place and returns the same response object.
        return RetrofitWorker.retrofitWorker.getTaobaoTablePage(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // A null data or a null or empty items list skips all rewriting, and the response
                // passes through untouched.
                if (it.data!= null && !it.data!!.items.isNullOrEmpty() ){
                    for (bean in it.data!!.items){
                        // sale_num is read through its string form. A value that is not a whole
                        // number throws NumberFormatException inside map, which RxJava turns into
                        // an error on the stream instead of a value.
                        val type = bean.sale_num.toString().toInt()
                        // 9999 is the last count shown as a plain number. 10000 and above switch
                        // to the 万 form.
                        if (type > 9999){
                            // Dividing an integer by 10000 always terminates, so divide needs no
                            // rounding mode; setScale then keeps one decimal HALF_UP, and the
                            // regex strips a trailing ".0" or trailing zeros. Example: 12345 gives
                            // 1.2345, then "1.2", label "月销1.2万件". 20000 gives "2.0", stripped to
                            // "2", label "月销2万件".
                            bean.getxName = "月销" + BigDecimal(type).divide(BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
                                .replace("(?:\\.0*|(\\.\\d+?)0+)$".toRegex(), "$1") + "万件"
                        }else{
                            // Smaller counts keep the raw number, e.g. 350 becomes "月销350件".
                            bean.getxName = "月销" + bean.sale_num.toString() + "件"
                        }
                        // Only the exact string "0" counts as no coupon. Any other value,
                        // including "0.00", goes through the subtraction.
                        if (!bean.coupon_info_money.toString().equals("0")){
                            // The post-coupon price is zk_final_price minus coupon_info_money at
                            // two decimals, e.g. "39.9" minus "10" gives "29.90". Both strings
                            // must parse as BigDecimal or the stream errors.
                            bean.quanPrice = BigDecimal(bean.zk_final_price).subtract(
                                BigDecimal(bean.coupon_info_money)).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                        }else{
                            // Without a coupon, the final price string is reused as sent, so it
                            // keeps the server's formatting rather than being forced to two
                            // decimals.
                            bean.quanPrice = bean.zk_final_price
                        }
                        // couponNum must be set before getQuaninishi runs, because the hint is
                        // built from it.
                        bean.couponNum =toW(bean.coupon_info_money.toString())
                        bean.quaninishi=getQuaninishi(bean)
                        // Only an exactly empty coupon_click_url adds the 【无券】 prefix to the
                        // title.
                        if (bean.coupon_click_url == ""){
                            bean.title = "【无券】" + bean.title
                        }
                    }
                }
                // The same response object, now changed, is emitted, and the next observeOn moves
                // delivery to the main thread.
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()
    }

    /**优选好货列表 获取爆品*/
    fun getGroupGoods(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.getGroupGoods(mapOf(Pair("param", map["param"]!!)))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // Same guard as the table list, here on records.
                if (it.data != null && !it.data!!.records.isNullOrEmpty()){
                    for (bean in it.data!!.records){
                        // get_x_name arrives holding the raw sales count and is then overwritten
                        // with the label. It must hold a plain integer on entry, because toInt
                        // parses it first.
                        val type = bean.get_x_name.toString()
                        if (type.toInt() > 9999){
                            // Same 10,000 scaling as the table list, e.g. 45678 gives 4.5678, then
                            // "4.6", label "月销4.6万件".
                            bean.get_x_name = "月销" + BigDecimal(type.toInt()).divide(BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
                                .replace("(?:\\.0*|(\\.\\d+?)0+)$".toRegex(), "$1") + "万件"
                        }else{
                            bean.get_x_name = "月销" + bean.get_x_name.toString() + "件"
                        }
                        // Coupon detection again uses the exact string "0". The discounted price
                        // is selling_price minus coupon_price, HALF_UP to two decimals.
                        if (!bean.coupon_price.toString().equals("0")){
                            bean.quanPrice = BigDecimal(bean.selling_price).subtract(
                                BigDecimal(bean.coupon_price)).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                        }else{
                            // With no coupon, selling_price is copied as sent.
                            bean.quanPrice = bean.selling_price
                        }
                        // toW runs before getQuaninishi. For example, coupon_price "5" gives
                        // couponNum "5" and hint "5元券", while "0" gives an empty hint.
                        bean.couponNum =toW(bean.coupon_price.toString())

                        bean.quaninishi = getQuaninishi(bean)
                    }
                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**联盟优选,好货 获取爆品*/
    fun getEarnData(map:Map<String,String>)=
        RetrofitWorker.retrofitWorker.getEarnData(mapOf(Pair("param", map["param"]!!)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取一级分类目录*/
    fun getPrimarySorts(map:Map<String,String>)=
        RetrofitWorker.retrofitWorker.getPrimarySorts(mapOf(Pair("param", map["param"]!!)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取二级分类目录*/
    fun getSecondarySorts(map:Map<String,String>)=
        RetrofitWorker.retrofitWorker.getSecondarySorts(mapOf(Pair("param", map["param"]!!)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**优选列表搜索*/
    fun optionalSearch(map:Map<String,String>)=
        RetrofitWorker.retrofitWorker.optionalSearch(mapOf(Pair("param", map["param"]!!)))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // Records are rewritten only when data is present and records is non-empty.
                if (it.data != null && !it.data!!.records.isNullOrEmpty()){
                    for (bean in it.data!!.records){
                        // A null integralExchangeType becomes the string "null" and so takes the
                        // else branch.
                        val type = bean.integralExchangeType.toString()
                        if ("POINT".equals(type)){
                            bean.goodUrl = "eleven://login"
                            bean.isShop = false
                        }else{
                            bean.goodUrl = "eleven://goodDetail"
                            bean.isShop = true
                        }
                    }
                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**优选列表搜索*/
    fun shopOptionalSearch(map:Map<String,String>)=
        RetrofitWorker.retrofitWorker.optionalSearch(mapOf(Pair("param", map["param"]!!)))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                if (it.data != null && !it.data!!.records.isNullOrEmpty()){
                    for (bean in it.data!!.records){
                            bean.goodUrl = "eleven://goodDetail"
                            bean.isShop = true
                    }
                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取淘口令*/
    fun getTaoKouLing(map: Map<String, String?>) =
        RetrofitWorker.retrofitWorker.getTKLing(RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**存储淘宝单品信息（包括淘口令） */
    fun saveShareItemInfo(map: Map<String, String?>): LiveData<ViewDataBean<RemoteResultBean<String>>> =
        RetrofitWorker.retrofitWorker.newSaveShareItemInfo(RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // data is the share-page URL as a String, the endpoint's declared type, so it is
                // passed on unchanged.
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获朋友圈分享文案*/
    fun getCircleShare(map: Map<String,String?>)=
        RetrofitWorker.retrofitWorker.getCircleShare(RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // This runs only when data and its empty list are both non-null. An empty list
                // just loops zero times.
                if (it.data != null&&it.data!!.empty!= null){
                    for (empty in it.data!!.empty){
                         // Each entry's file field is set to the literal "empty".
                         empty.file="empty"
                    }
                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**分享成功接口*/
    fun circleShareSuccess(map: Map<String, String?>)=
        RetrofitWorker.retrofitWorker.circleShareSuccess(mapOf(Pair("param", map["param"]!!)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**登录*/
    fun passwordLogin(map:Map<String,String>)=
        RetrofitWorker.retrofitWorker.passwordLogin(mapOf(Pair("param", map["param"]!!)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**短信登录*/
    fun checkCodeLogin(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.checkCodeLogin(mapOf(Pair("param", map["param"]!!)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**发送短信*/
    fun checkCodeLoginSend(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.checkCodeLoginSend(mapOf(Pair("param", map["param"]!!)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**注册用户*/
    fun userRegister(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.userRegister(mapOf(Pair("param", map["param"]!!)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**注册验证短信*/
    fun userRegisterCheckCode(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.userRegisterCheckCode(mapOf(Pair("param", map["param"]!!)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**退出登录*/
    fun userLogOut(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.userLogOut(mapOf(Pair("param", map["param"]!!)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**授权登录 */
    fun wxLogin(map: Map<String, String?>)=
        RetrofitWorker.retrofitWorker.wxLogin(RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**当微信登录后返回的数据没有手机信息，则用该接口绑定用户手机 */
    fun bindPhone(map: Map<String, String?>)=
        RetrofitWorker.retrofitWorker.bindPhone(RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**微信注册 */
    fun wxRegister(map: Map<String, String?>) =
        RetrofitWorker.retrofitWorker.wxRegister(RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**签到*/
    fun userSign(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.userSign(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取签到数据*/
    fun getUserSignInfo(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.getUserSignInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取用户信息,我的收益*/
    fun userCenter(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.userCenter(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // Everything below needs data. Without it, the response passes through with
                // nothing scaled or defaulted.
                if (it !=null&&it.data !=null){
                    // Shown earnings are the server value times a BigDecimal built from the string
                    // "0.6", so the factor is exactly the decimal 0.6. ROUND_DOWN then truncates
                    // to 2 places. A 0.6 scaling is also applied to profitTotal, firstProfit,
                    // withdrawalAmount and cash below.
                    it.data!!.shouyi=BigDecimal(it.data!!.shouyi).multiply(BigDecimal("0.6")).setScale(2,BigDecimal.ROUND_DOWN).toString()
                    // A missing virtualProperty or exclusive defaults to 0, and a missing
                    // superiors defaults to "无", so observers get non-null values for these three
                    // fields.
                    if (it.data!!.virtualProperty == null){
                        it.data!!.virtualProperty = 0
                    }
                    if (it.data!!.exclusive == null){
                        it.data!!.exclusive = 0
                    }
                    if (it.data!!.superiors == null){
                        it.data!!.superiors = "无"
                    }

                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取我的团队信息*/
    fun getUserTeamInfo(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.getUserTeamInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取我的团队列表*/
    fun getUserTeamList(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.getUserTeamList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取我的收入*/
    fun getUserProfit(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.getUserProfit(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // Example: profitTotal "10.99" times 0.6 is 6.594, truncated by ROUND_DOWN to
                // "6.59". A non-numeric profitTotal makes the BigDecimal constructor throw and
                // errors the stream.
                if (it !=null&&it.data !=null){
                    it.data!!.profitTotal=BigDecimal(it.data!!.profitTotal).multiply(BigDecimal("0.6")).setScale(2,BigDecimal.ROUND_DOWN).toString()
                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取我的收入列表*/
    fun getProfitRecords(map: Map<String,String>)=
        RetrofitWorker.retrofitWorker.getProfitRecords(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // Totals and per-record amounts are scaled only when records is non-null. With
                // records null, even profitTotal is left as sent.
                if (it !=null&&it.data !=null&&it.data!!.records!=null){
                    it.data!!.profitTotal=BigDecimal(it.data!!.profitTotal).multiply(BigDecimal("0.6")).setScale(2,BigDecimal.ROUND_DOWN).toString()
                    for (record in it.data!!.records!!){
                        // Each record's firstProfit gets the same multiply and truncation, e.g.
                        // "1.00" becomes "0.60".
                        record.firstProfit=BigDecimal(record.firstProfit).multiply(BigDecimal("0.6")).setScale(2,BigDecimal.ROUND_DOWN).toString()
                    }

                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取提现记录*/
    fun getWithdrawRecords(map: Map<String,String>)=
        RetrofitWorker.retrofitWorker.getWithdrawRecords(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // Amounts are rewritten only when the withdrawalRecords list exists.
                if (it !=null&&it.data !=null&&it.data!!.withdrawalRecords!=null){
                    for (record in it.data!!.withdrawalRecords!!){
                        // Example: "50" times 0.6 is 30.0, and setScale(2) prints it as "30.00".
                        record.withdrawalAmount=BigDecimal(record.withdrawalAmount).multiply(BigDecimal("0.6")).setScale(2,BigDecimal.ROUND_DOWN).toString()
                    }

                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取用户支付宝绑定信息*/
    fun getAlipayInfo(map: Map<String,String>)=
        RetrofitWorker.retrofitWorker.getAlipayInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // cash is scaled only when present, e.g. "0.05" gives 0.030, truncated to "0.03".
                if (it !=null&&it.data !=null&&it.data!!.cash!=null){
                    it.data!!.cash=BigDecimal(it.data!!.cash).multiply(BigDecimal("0.6")).setScale(2,BigDecimal.ROUND_DOWN).toString()
                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**发送验证码*/
    fun sendCheckCode(map: Map<String,String?>)=
        RetrofitWorker.retrofitWorker.sendCheckCode(RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .fromObservableViewData()

    /**绑定支付宝*/
    fun bindAlipay(map: Map<String,String?>)=
        RetrofitWorker.retrofitWorker.bindAlipay(RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**申请提现*/
    fun addWithdrawApply(map: Map<String,String?>)=
        RetrofitWorker.retrofitWorker.addWithdrawApply(RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取金币提现记录 */
    fun getCouponKingRecordPage(map: Map<String,String>)=
        RetrofitWorker.retrofitWorker.getCouponKingRecordPage(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取抽奖券记录 */
    fun getCouponForceRecordPage(map: Map<String,String>)=
        RetrofitWorker.retrofitWorker.getCouponForceRecordPage(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取金券币详情 */
    fun getCouponKing(map: Map<String,String>)=
        RetrofitWorker.retrofitWorker.getCouponKing(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**加入金币 */
    fun addCouponKing(map: Map<String,String?>)=
        RetrofitWorker.retrofitWorker.addCouponKing(RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**修改头像、性别、微信，绑定手机*/
    fun updateUser(map: Map<String,String?>)=
        RetrofitWorker.retrofitWorker.updateUser(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , Gson().toJson(map))
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**通过base64上传图片 */
    fun uploadPicBase64(map: Map<String, String?>)=
        RetrofitWorker.retrofitWorker.uploadPicBase64(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , map["base64String"]!!))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**校验用户是否正确 */
    fun getUserIsCorrect(map: Map<String, String?>)=
        RetrofitWorker.retrofitWorker.getUserIsCorrect(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**修改密码 */
    fun updatePassword(map: Map<String, String?>)=
        RetrofitWorker.retrofitWorker.updatePassword(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取系统给出的所有标签 */
    fun getAllTag(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.getAllTag(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**保存或者修改自己的标签 */
    fun saveTag(map: Map<String, String?>)=
        RetrofitWorker.retrofitWorker.saveTag(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
            , Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取常见问题列表 */
    fun getCommonProblems(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.getCommonProblems(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**上传多张图片，files 为逗号分隔的文件路径 */
    fun uploadMultiPics(map: Map<String, String?>):LiveData<ViewDataBean<RemoteResultBean<Any>>>{
        // files is required. A missing entry throws at the !! during the call itself, before any
        // request is built.
        val files = map["files"]
        // Splitting keeps empty pieces, e.g. "a.jpg,,b.jpg," gives four items, two of them empty.
        val list = files!!.split(",")
        // FORM gives the whole body the multipart/form-data content type.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (item in list){
            // Empty pieces are skipped, so stray or trailing commas add no parts.
            if(item != ""){
                val file = File(item)
                // Every file goes under the same form field name "files", with the file's own name
                // as filename, so the server receives one repeated field in list order.
                builder.addFormDataPart("files",file.name, RequestBody.create(MediaType.parse("multipart/form-data"), file))
            }
        }
        // If no part was added, MultipartBody.Builder.build throws IllegalStateException here,
        // synchronously, instead of returning a stream.
        return RetrofitWorker.retrofitWorker.uploadMultiPics(builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()
    }

    /**添加用户意见 */
    fun addFeedback(map: Map<String, String?>)=
        RetrofitWorker.retrofitWorker.addFeedback(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
            , Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取点赞集合 */
    fun getCollectList(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.getCollectList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // data?.records covers both a null data and null records.
                if (it!=null && it.data?.records!= null){
                    for (bean in it.data!!.records){
                        if (bean.type == "TAOBAO"){
                            bean.goodUrl = "eleven://shopDetail"
                            bean.isShop = true
                        }else{
                            bean.goodUrl = "eleven://goodDetail"
                            bean.isShop = true
                        }
                    }
                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**添加点赞 */
    fun addCollect(map: Map<String, String?>)=
        RetrofitWorker.retrofitWorker.addCollect(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
            , Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**根据type获取对应的订单列表 */
    fun getOrderList(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.getOrderList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**当前用户是否点赞 */
    fun isGoodCollect(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.isGoodCollect(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**用户取消点赞 */
    fun cancelCollect(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.cancelCollect(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取首页优惠券信息*/
    fun getLifeHomePage(map:Map<String,String>)=
        RetrofitWorker.retrofitWorker.getLifeHomePage(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // Cards are rewritten only when the cards list is present.
                if (it != null && it.data?.cards != null){
                    for (bean in it.data!!.cards!!){
                        // Each card's content is replaced by the short text from
                        // getNewCouponContent, e.g. "￥5" for a CASH card.
                        bean.content = getNewCouponContent(bean)
                    }
                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**门店列表  */
    fun getLifeShopPage(map:Map<String,String>)=
        RetrofitWorker.retrofitWorker.getLifeShopPage(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map{
                // Shops are rewritten only when data is present and records is non-empty.
                if (it.data != null && !it.data!!.records.isNullOrEmpty()){
                    for (bean in it.data!!.records){
                        if (bean.images != null){//分割图片
                            // A comma-separated images string becomes listImages, e.g.
                            // "a.png,b.png" gives two entries. When images is null, listImages is
                            // not touched.
                            bean.listImages = bean.images!!.split(",").toMutableList()
                        }
                        // cards must be non-null here, since the !! throws otherwise. An empty
                        // list skips the coupon texts.
                        if (bean.cards!!.isNotEmpty()){
                            // At most two cards are described: count is 1 for one card and 2 for
                            // two or more, and the when handles only indices 0 and 1.
                            val count = if (bean.cards!!.size < 2){ bean.cards!!.size }else{2}
                            for (index in 0 until count){
                                when(index){
                                    0 ->{
                                        bean.couponOneContent = getCouponContent(bean.cards!![0])
                                    }
                                    1 ->{
                                        bean.couponTwoContent = getCouponContent(bean.cards!![1])
                                    }
                                }
                            }
                        }
                        // longitude and latitude must both be non-null. Empty strings give the
                        // "0米" result of calculateDistance.
                        bean.distance = calculateDistance(bean.longitude!!,bean.latitude!!)
                    }
                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**计算两点的距离 */
    private fun calculateDistance(longitude:String ,latitude:String):String{
        // Starts as "0米", which is returned unchanged when either shop coordinate is the empty
        // string.
        var distance = "0米"
        if (longitude !="" &&latitude != "") {
            // The device position is read from values stored under "Latitude" and "Longitude"
            // through AppUtils, with fixed fallbacks when nothing is stored.
            val myLatitude = AppUtils.getString("Latitude","30.243370")
            val shopLatitude = latitude
            val myLongitude = AppUtils.getString("Longitude","120.241910")
            val shopLongitude = longitude
            // Radius of the sphere in metres, used to turn the angle below into a distance.
            val EARTH_RADIUS = 6378137.0
            val dputeLatitude = rad(myLatitude!!)
            // dputeLongitude holds the shop latitude in radians, and dputeLatitude holds the
            // device latitude, so dvalueLatitude is the latitude difference.
            val dputeLongitude = rad(shopLatitude!!)
            val dvalueLatitude = dputeLatitude - dputeLongitude
            // Longitude difference in radians, device minus shop. The sign does not matter because
            // it is squared after the sine.
            val dvalueLongitude = rad(myLongitude!!) - rad(shopLongitude!!)
            // Haversine central angle: 2·asin(√(sin²(Δlat/2) + cos lat1 · cos lat2 ·
            // sin²(Δlon/2))).
            var s =
                2 * Math.asin(
                    Math.sqrt(
                        Math.pow(Math.sin(dvalueLatitude / 2), 2.0) + Math.cos(dputeLatitude) * Math.cos(dputeLongitude) *
                                Math.pow(Math.sin(dvalueLongitude / 2), 2.0)
                    )
                )
            s = s * EARTH_RADIUS
            // Math.round returns a Long, so the division by 10000 is integer division and s ends
            // up as whole metres, e.g. 1234.5678 becomes 1234.0.
            s = (Math.round(s * 10000) / 10000).toDouble()
            // Above 1000 m the distance is shown in km with one decimal HALF_UP, e.g. 1234.0 gives
            // "1.2公里". Otherwise the Double prints with its decimal point, e.g. "850.0米".
            if (s>1000){
                distance = BigDecimal(s / 1000).setScale(1,BigDecimal.ROUND_HALF_UP).toString() + "公里"
            }else{
                distance = "${s}米"
            }

        }
        return distance
    }
    private fun rad(d:String):Double {
        // Converts a degrees string to radians. A non-numeric string throws NumberFormatException.
        return (d.toDouble() * Math.PI) / 180.0
    }
    /** A coupon amount over 9999 in units of 10,000 ("1.2万"); a smaller one as it is. */
    private fun toW(value: String): String {
        // Compares as BigDecimal. "15000" gives "1.5万", and "12345" gives "1.2万". There is no zero
        // stripping here, so "20000" gives "2.0万". "9999" returns the input string itself.
        return if (BigDecimal(value) > BigDecimal(9999)) BigDecimal(value).divide(BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "万" else value
    }
    /** Coupon hint of a list item: "<amount>元券", or empty when it has no coupon. */
    private fun getQuaninishi(bean: com.dradarix.couponeleven.data.bean.TaobaoGoodBean) = if (bean.couponNum == "0") "" else bean.couponNum + "元券"
    /**
     * Same rule for group and recommend records. The hint is empty only when couponNum is exactly
     * "0", so toW must run first.
     */
    private fun getQuaninishi(bean: com.dradarix.couponeleven.data.bean.UserCenterGoodBean.RecordsBean) = if (bean.couponNum == "0") "" else bean.couponNum + "元券"
    /**
     * Card text for shop views. A CASH card gives "满" + leastMoneyToUse + "减" + reduceMoney, e.g.
     * 30 and 5 give "满30减5". Any other type gives (100 − discount) at one decimal plus "折", e.g.
     * discount "15" gives "85.0折".
     */
    private fun getCouponContent(bean : LifeShopPageBean.CardsBean):String{
        val content: String?
        if (bean.cardType == "CASH"){
            content = "满"+bean.leastMoneyToUse +"减"+bean.reduceMoney
        }else{
            content = (BigDecimal(100) - BigDecimal(bean.discount)).setScale(1,BigDecimal.ROUND_HALF_UP).toString() + "折"
        }
        return content
    }

    /**获取附近外卖店铺热门关键字  */
    fun getLifeHotKeyword(map:Map<String,String>)=
        RetrofitWorker.retrofitWorker.getLifeHotKeyword(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**根据商家id获取商家信息  */
    fun getLifeShopInfo(map:Map<String,String>)=
        RetrofitWorker.retrofitWorker.getLifeShopInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // For a single shop, this uses the same images split, coupon texts and distance as
                // the shop list.
                if (it != null && it.data != null){
                    if (it.data!!.images != null){//分割图片
                        it.data!!.listImages = it.data!!.images!!.split(",").toMutableList()
                    }
                    // Unlike the list, cards may be null or empty here without throwing, because
                    // of the isNullOrEmpty check.
                    if (!it.data!!.cards.isNullOrEmpty()){
                        // The loop walks every card, but only indices 0 and 1 write anything, so
                        // cards beyond the second are ignored.
                        for (index in 0 until it.data!!.cards!!.size){
                            if (index == 0){
                                it.data!!.couponOneContent = getCouponContent(it.data!!.cards!![0])
                            }else if (index == 1){
                                it.data!!.couponTwoContent = getCouponContent(it.data!!.cards!![1])
                            }
                        }
                    }
                    // Both coordinates must be non-null. The distance uses the same
                    // calculateDistance as the shop list.
                    it.data!!.distance = calculateDistance(it.data!!.longitude!!,it.data!!.latitude!!)
                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取优惠券信息 */
    fun getLifeCardInfo(map:Map<String,String>)=
        RetrofitWorker.retrofitWorker.getLifeCardInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**领取优惠券 */
    fun getLifeNewCard(map:Map<String,String>)=
        RetrofitWorker.retrofitWorker.getLifeNewCard(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map{
                if (it.data != null){
                    // The newly received card gets its short text through getNewCouponContent.
                    it.data!!.content = getNewCouponContent(it.data!!)
                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**
     * Short coupon text. A CASH card gives "￥" + reduceMoney, e.g. "￥5". Other types give the same
     * (100 − discount) "折" text as getCouponContent, e.g. discount "20" gives "80.0折".
     */
    private fun getNewCouponContent(bean : LifeShopPageBean.CardsBean):String{
        val content: String?
            if (bean.cardType == "CASH"){
                content = "￥"+bean.reduceMoney
            }else{
                content = (BigDecimal(100) - BigDecimal(bean.discount)).setScale(1,BigDecimal.ROUND_HALF_UP).toString() + "折"
            }
        return content
    }

    /**获取首页热门关键字  */
    fun getHotKeyword(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.getHotKeyword(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取首页推荐商品  */
    fun getRecommendPage(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.getRecommendPage(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                if (it != null ){
                    if (it.data != null && !it.data!!.records.isNullOrEmpty() ){
                        for (bean in it.data!!.records){
                            // Same post-coupon price rule as the table list, using zk_final_price
                            // and coupon_info_money.
                            if (!bean.coupon_info_money.toString().equals("0")){
                                bean.quanPrice = BigDecimal(bean.zk_final_price).subtract(
                                BigDecimal(bean.coupon_info_money)).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                            }else{
                                bean.quanPrice = bean.zk_final_price
                            }
                            // Sales come from biz30day here and are written into get_x_name. A
                            // null biz30day gives "月销0件".
                            if (bean.biz30day != null){
                                val type = bean.biz30day.toString()
                                if (type.toInt() > 9999){
                                    // Same scaling and zero stripping, e.g. 10500 gives 1.05,
                                    // HALF_UP to "1.1", label "月销1.1万件".
                                    bean.get_x_name = "月销" + BigDecimal(type.toInt()).divide(BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
                                        .replace("(?:\\.0*|(\\.\\d+?)0+)$".toRegex(), "$1") + "万件"
                                }else{
                                    bean.get_x_name = "月销" + bean.biz30day.toString() + "件"
                                }
                            }else{
                                bean.get_x_name = "月销" + 0 + "件"
                            }
                            // toW runs before getQuaninishi, as in the other lists.
                            bean.couponNum =toW(bean.coupon_info_money.toString())
                            bean.quaninishi = getQuaninishi(bean)
                        }
                    }
                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**计算实付金额  */
    fun payMoneyCalculate(map: Map<String, String?>)=
        RetrofitWorker.retrofitWorker.payMoneyCalculate(RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**添加通知推送 */
    fun registerInform(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.registerInform(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取减免还收益信息 */
    fun getHomeBase(map: Map<String, String>)=
        RetrofitWorker.retrofitWorker.getHomeBase(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()


    /**获取首页更多优选*/
    fun getFavoritesGoods(map: Map<String,String>) =
        RetrofitWorker.retrofitWorker.getFavoritesItemPage(map)
            .subscribeOn(Schedulers.io())

            .map {
                // items may be null, in which case nothing is rewritten. This chain has no
                // observeOn(io) before map, so map runs on the thread the request emits on.
                if (it!=null&&it.data!=null&&it.data!!.items!=null){
                    for (bean in it.data!!.items!!){
                        // Every ".00" is removed, e.g. "5.00" gives "5", while "5.50" stays as is.
                        // toW and the coupon hint are not applied here.
                        bean.couponNum =bean.coupon_info_money.replace(".00","")
                    }

                }
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()

    /**获取滚动消息  */
    fun getBroadcast(map: Map<String, String>) =
        RetrofitWorker.retrofitWorker.getBroadcast(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .fromObservableViewData()


}
