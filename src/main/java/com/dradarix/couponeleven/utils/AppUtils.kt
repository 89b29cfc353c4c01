/*
 * Groups stateless helpers used across the app: input checks, time and timestamp formatting,
 * dp/px/sp conversion, preference access, MD5 hashing and request signing, bitmap cropping, saving
 * and merging, reflection tweaks on TabLayout and ViewPager, and system and navigation bar
 * queries. It also converts two server record types into TaobaoGoodBean. Many helpers take the
 * application context from MyApplication.getContext() instead of a parameter, so the application
 * object must be set up before they run. The shared state is df and simpleDateFormat, which
 * parseGood reuses, and ENCODE, which both URL helpers use. Signing runs through a chain:
 * parseParam calls getMapString, which calls encryptMD5.
 */
package com.dradarix.couponeleven.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Scroller
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.gyf.barlibrary.ImmersionBar
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.bean.TaobaoTablePageBean
import com.dradarix.couponeleven.data.bean.UserCenterGoodBean
import com.dradarix.couponeleven.manage.MyApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.math.BigDecimal
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import java.util.regex.Pattern
import kotlin.math.pow

/**
 * Kotlin object, so every helper is called as AppUtils.x with no instance, and df and
 * simpleDateFormat are single formatter objects shared by all callers and threads.
 */
object AppUtils {
    // 定义手机号码正则表达式
    private const val PHONE_REGEX = "^1[3-9]\\d{9}$"


    /**
     * 判断输入字符串是否为手机号码。
     */
    fun isMobile(charSequence: CharSequence): Boolean {
        // The pattern is compiled again on every call, and matches() needs the whole string to
        // fit. It takes eleven digits starting with 1 whose second digit is 3 to 9, so
        // "13812345678" passes and "12812345678" fails.
        val p = Pattern.compile(PHONE_REGEX)
        val m = p.matcher(charSequence.toString())
        return m.matches()
    }


    fun isChinese(charSequence: CharSequence): Boolean {
        // True only when every character lies above U+00FF, so "中文" passes, "中a" fails because 'a'
        // is in the excluded range, and an empty string fails because of the +.
        val p = Pattern.compile("[^\\x00-\\xff]+")
        val m = p.matcher(charSequence.toString())
        return m.matches()
    }

    fun getCurrentTime(): Int {
        val d1 = Date()                   //当前时间
        // Formats the hour as two digits and parses it, so the result is 0–23 in the default time
        // zone, e.g. "09" becomes 9.
        return SimpleDateFormat("HH", Locale.getDefault()).format(d1).toInt()                  //当前小时
    }

    fun getCurrentTime1(): String {
        val d1 = Date()                   //当前时间
        // Zero-padded year.month.day.hour of the current moment.
        return SimpleDateFormat("yyyy.MM.dd.HH", Locale.getDefault()).format(d1)
    }
    fun getCurrentTime2(): String {
        val d1 = Date()                   //当前时间
        // Today's date in the default time zone, dash separated.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(d1)
    }

    /**
     * 获取设备IMEI。
     */
    @SuppressLint("HardwareIds")
    fun getDeviceImei(): String {
        // deviceId needs the phone-state permission at runtime; the SuppressLint annotation only
        // silences the lint warning about hardware IDs.
        val telephonyManager = MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.deviceId
    }

    /**
     * 表现形式单位转换
     * Unit conversion
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5f before truncation rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Inverse of dip2px with the same rounding: 28px at density 2.75 gives 10.18 + 0.5, which
        // truncates to 10.
        return (pxValue / scale + 0.5f).toInt()
    }

    fun sp2px(context: Context, spValue: Float): Int {
        // scaledDensity includes the user's font-size setting, so 14sp at a scaled density of 3.0
        // gives 42px.
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    fun px2sp(context: Context, pxValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // Inverse of sp2px, using the same scaledDensity and rounding.
        return (pxValue / fontScale + 0.5f).toInt()
    }

    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val outMetrics = DisplayMetrics()
        // getActivity unwraps the context, so an application context makes this throw
        // IllegalStateException; callers such as setIndicator need an Activity-backed context.
        getActivity(context).windowManager
                .defaultDisplay.getMetrics(outMetrics)
        return outMetrics
    }

    /**
     * 保留两位小数
     */
    val df = DecimalFormat("#0.00")

    /**
     * 米转千米
     */
    fun getKM(distance: Double): String {
        // The test is strictly greater than 1000, so 1500.0 gives "1.50km" while 1000.0 gives
        // "1000.0m", because the metre branch uses Double's own toString.
        return if (distance > 1000.0) {
            df.format((distance / 1000) )+ "km"
        } else("${distance}m")
    }

    /**
     * Shared year.month.day formatter; parseGood uses it for coupon start and end dates.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

    /**
     * 获取activity
     */
    private fun getActivity(context: Context): Activity {
        var ctx = context
        // Activity is itself a ContextWrapper, so the Activity branch must come first. Any other
        // wrapper is unwrapped through baseContext recursively until an Activity or a plain
        // Context is reached.
        when (ctx) {
            is Activity -> return ctx
            is ContextWrapper -> return getActivity(ctx.baseContext)
            else -> throw IllegalStateException("The Context is not an Activity.")
        }
    }

    /**
     * 设置TabLayout 下标线的宽度
     * leftDip 左移间距
     * rightDip 右移间距
     */
    fun setIndicator(context: Context, tabs: TabLayout, leftDip: Int, rightDip: Int) {
        // getDeclaredField looks only at the runtime class, so a TabLayout subclass passed here
        // would hit NoSuchFieldException and nothing would change.
        val tabLayout = tabs.javaClass
        var tabStrip: Field? = null
        try {
            // Reads TabLayout's private slidingTabIndicator field, the LinearLayout that holds the
            // tab views; a missing field is caught below and logged.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator")
            tabStrip!!.isAccessible = true
            val ll_tab = tabStrip[tabs] as LinearLayout
            // Converts the dip arguments with the Activity's density and truncates: 10 at density
            // 3.0 gives 30px.
            val left = (getDisplayMetrics(context).density * leftDip).toInt()
            val right = (getDisplayMetrics(context).density * rightDip).toInt()
            val childCount = ll_tab.childCount
            for (i in 0 until childCount) {
                val child = ll_tab.getChildAt(i)
                // Clearing the padding leaves the margins as the only spacing, and every tab child
                // gets the same left and right margins.
                child.setPadding(0, 0, 0, 0)
                val params = child.layoutParams as LinearLayout.LayoutParams
                params.leftMargin = left
                params.rightMargin = right
                child.layoutParams = params
                child.invalidate()
            }
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }

    /**
     * 判断网络是否连接
     * @return boolean
     */
    fun isNetConnected(): Boolean {
        val connectivityManager = MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Only checks that some active network exists; the network may still be unable to reach a
        // server.
        return connectivityManager.activeNetworkInfo != null
    }

    /**
     * MD5加密
     * @param password
     */
    fun encryptMD5(password: String): String {
        try {
            // Returns a digest of the String's UTF-8 bytes; "" is returned only when the MD5
            // algorithm is unavailable.
            val md5 = MessageDigest.getInstance("MD5")
            val byteArray = password.toByteArray()
            val md5Bytes = md5.digest(byteArray)
            val hexValue = StringBuffer()
            for (i in md5Bytes.indices) {
                // Masking with 0xff turns signed bytes into the range 0–255, and padding values
                // under 16 with "0" keeps two characters per byte. Byte 0x0a becomes "0a", so the
                // result is always 32 lowercase hex characters.
                val `val` = md5Bytes[i].toInt() and 0xff
                if (`val` < 16) {
                    hexValue.append("0")
                }
                hexValue.append(Integer.toHexString(`val`))
            }
            return hexValue.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return ""
        }
    }


    fun getMapString(paramsMap: Map<String, String>): String {
        // TreeMap升序，Map降序
        val treeMap = TreeMap<String, String>(paramsMap)
        val stringBuffer = StringBuffer()
        for (entry in treeMap.descendingMap().entries) {
            stringBuffer.append(entry.key).append("=").append(entry.value).append("&")
        }
        // A fixed suffix goes after the trailing "&" before hashing, so any party checking a
        // signature must use the same key order, separators and suffix.
        stringBuffer.append("SIGN_SALT_PLACEHOLDER")
        return encryptMD5(stringBuffer.toString())
    }
    /**
     * 读取字符串配置
     */
    fun getString(key: String, defaultValue:String):String{
        // Reads the default SharedPreferences file that setString writes; defaultValue is returned
        // when the key is absent.
        val myPreference = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext())
        return myPreference.getString(key,defaultValue)
    }
    fun setString(key: String,value:String){
        // apply() writes to disk asynchronously, but the in-memory value is visible to getString
        // at once.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit().putString(key,value).apply()
    }

    /**
     * @param param 参数
     * @return Map<String, String>
     */
    fun parseParam(param: String): Map<String,String>?{
        // Expects a flat object text such as {"a":"1","sign":"…"} with no spaces and no commas
        // inside values. The outer braces are dropped and the pairs are split on commas. For
        // "a":"1", the colon is at index 3, the key is substring(1, 2) = "a", and the value is
        // substring(5, length − 1) = "1".
        val s = param.substring(1, param.length-1)
        val arrays:List<String> = s.split(",")
        val map = HashMap<String, String>()
        var sign =""
        arrays.forEach { it ->
            if(it.substring(1,it.indexOf(":")-1) != "sign"){
                map[it.substring(1,it.indexOf(":") - 1)] = it.substring(it.indexOf(":")+2,it.length - 1)
            }else{
                sign = it.substring(it.indexOf(":") + 2,it.length - 1)
            }
        }
        // Rebuilds the signature from every pair except sign and returns the map only when it
        // equals the sign value received; otherwise the result is null.
        return if(getMapString(map) == sign) map else null
    }


    /**
     * 将时间戳转为时间字符串
     * 格式为 yyyy.MM.dd
     * @param stampTime  秒时间戳
     */
    fun getStrTime(stampTime: String): String {
        // Input is whole seconds, multiplied by 1000 for Date. Non-numeric text throws
        // NumberFormatException. Output uses the default time zone.
        val format = SimpleDateFormat("yyyy.MM.dd")
        val stamp: Long = stampTime.toLong() * 1000L
        return format.format(Date(stamp))
    }
    /**
     * 将时间戳转为时间字符串
     * 格式为 yyyy-MM-dd HH:mm
     * @param stampTime  秒时间戳
     */
    fun getStrTime1(stampTime: String): String {
        // Same seconds-to-millis conversion as getStrTime, with date, hour and minute.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val stamp: Long = stampTime.toLong() * 1000L
        return format.format(Date(stamp))
    }
    /**
     * 将时间戳转为时间字符串
     * 格式为 yyyy-MM-dd
     * @param stampTime  秒时间戳
     */
    fun getStrTime2(stampTime: String): String {
        // Seconds timestamp rendered as date only, dash separated.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val stamp: Long = stampTime.toLong() * 1000L
        return format.format(Date(stamp))
    }
    /**
     * 将时间戳转为时间字符串
     * 格式为 MM-dd HH:mm
     * @param stampTime  秒时间戳
     */
    fun getStrTime3(stampTime: String): String {
        // Seconds timestamp rendered without the year.
        val format = SimpleDateFormat("MM-dd HH:mm")
        val stamp: Long = stampTime.toLong() * 1000L
        return format.format(Date(stamp))
    }

    /**
     * 将时间戳转为时间字符串
     * 格式为 yyyy-MM-dd
     * @param stampTime  毫秒时间戳
     */
    fun getStrTime4(stampTime: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        // Unlike the other getStrTime variants, the input is already in milliseconds, so it is not
        // multiplied.
        val stamp: Long = stampTime.toLong()
        return format.format(Date(stamp))
    }

    /**
     * 将时间戳转为时间字符串
     * 格式为 MM-dd
     * @param stampTime  秒时间戳
     */
    fun getStrTime5(stampTime: String): String {
        // Seconds timestamp rendered as month and day only.
        val format = SimpleDateFormat("MM-dd")
        val stamp: Long = stampTime.toLong() * 1000L
        return format.format(Date(stamp))
    }

    /**
     * 距离现在时间
     */
    fun getDistanceNowTime(stampTime: String): String {
        // Age in whole seconds. Integer division truncates each unit: 59 gives "59秒前", 3599 gives
        // "59分钟前", 7200 gives "2小时前" and 90000 gives "1天前". A future timestamp gives a negative
        // value and falls into the seconds branch.
        val distanceTime = System.currentTimeMillis() / 1000 - stampTime.toLong()

        val s: String

        when {
            distanceTime < 60 -> s = "${distanceTime}秒前"
            distanceTime < 60 * 60 -> s = "${distanceTime / 60}分钟前"
            distanceTime < 60 * 60 * 24 -> s = "${distanceTime / 60 / 60}小时前"
            else -> s = "${distanceTime / 60 / 60 / 24}天前"
        }
        return s
    }

    /**
     * 状态栏沉浸式
     * @param activity
     * @param isBlack
     */
    fun initImmersionBar(activity: Activity, isBlack: Boolean) {
        // Uses the ImmersionBar library; isBlack true asks for dark status-bar icons.
        // destroyImmersionBar is the matching teardown for the same activity.
        ImmersionBar.with(activity).statusBarDarkFont(isBlack).init()
    }
    fun destroyImmersionBar(activity: Activity){
        ImmersionBar.with(activity).destroy()
    }

    /**
     * 生成外部订单号
     */
    fun buildTransaction(type: String?): String {
        // Prefix followed by epoch milliseconds, e.g. "pay" + millis; a null type gives the bare
        // number, and two calls in the same millisecond give equal values.
        return if (type == null) System.currentTimeMillis().toString() else type + System
                .currentTimeMillis()
    }

    fun saveBitmap(bitmap: Bitmap, fileName:String,needRecycle:Boolean):File {
        val sd = Environment.getExternalStorageDirectory()
        // Files go into a fixed folder under the external storage root, which is created along
        // with any missing parents.
        val destPath= sd.absolutePath + "/quan11"
        val file0=File(destPath)
        if (!file0.exists()) {
            file0.mkdirs()
        }
        val f=File(file0,fileName)
        if(!f.exists()){
            f.createNewFile()
        }
        // FileOutputStream truncates an existing file, so a repeated fileName overwrites the
        // earlier image.
        val out = FileOutputStream(f)
        try {
            // Always encodes as JPEG at quality 100, so any transparency in the bitmap is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        } finally {
            out.close()
        }
        //下面清除这个bitmap！！！很重要
        if (!bitmap.isRecycled && needRecycle) {
            bitmap.recycle()
            System.gc()
        }
        return f
    }

    /*** bitmap裁成正方形后转为字节数组 */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        var widths:Int
        var heights:Int
        // The side of the square is the smaller dimension.
        if(bmp.height >bmp.width){
            widths = bmp.width
            heights = bmp.width
        }else{
            widths = bmp.height
            heights = bmp.height
        }
        val bitmap = Bitmap.createBitmap(widths,heights, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // Source and destination rectangles both start at (0,0), so the top-left square is kept,
        // not the centre: an 800×600 image keeps its left 600×600.
        canvas.drawBitmap(bmp, Rect(0, 0, widths, heights), Rect(0, 0, widths, heights), null)
        // The source is recycled only on request, while the temporary RGB_565 copy, which has no
        // alpha, is always recycled after compression.
        if (needRecycle) {
            bmp.recycle()
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
        bitmap.recycle()


        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
        }
        return result
    }
    /**
     * 随机生成一位数字
     */
    fun createRandomNum(): String{
        // Math.random() is in [0,1), so the digit is 0–9.
        val a = (Math.random() * 10).toInt()
        return a.toString()
    }
    /**
     * 将接近白色的像素设为透明
     * @param mBitmap 传入的图片
     * @return 处理后的图片
     */
    fun getImageToChange(mBitmap: Bitmap): Bitmap {
        var width = 0
        var height = 0
        width = mBitmap.getWidth()
        height = mBitmap.getHeight()
        // Writes into a new ARGB_8888 bitmap, so the input is left untouched and the output keeps
        // an alpha channel.
        val bmpToColor = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888)
        var g = 0
        var r = 0
        var b = 0
        var alpha = 0
        for (i in 0 until height) {
            for (j in 0 until width) {
                val pixel = mBitmap.getPixel(j, i)
                g = Color.green(pixel)
                r = Color.red(pixel)
                b = Color.blue(pixel)
                alpha = Color.alpha(pixel)
                // Only pixels whose red, green and blue are all at least 250 become fully
                // transparent; every other pixel keeps its own alpha. The loop calls getPixel and
                // setPixel once per pixel.
                if (g >= 250 && r >= 250 && b >= 250) {
                    alpha = 0
                }
                bmpToColor.setPixel(j, i, Color.argb(alpha, r, g, b))

            }
        }
        return bmpToColor
    }

    /**
     * 颜色渐变
     */
    fun evaluate(fraction: Float, startValue: Int?, endValue: Int?): Int {
        // Nullable arguments are cast to Int, so a null colour throws. Each channel is pulled from
        // the ARGB int by shifting and masking, then scaled to 0–1.
        val startInt = startValue as Int
        val startA = ((startInt shr 24) and 0xff) / 255.0f
        var startR = ((startInt shr 16) and 0xff) / 255.0f
        var startG = ((startInt shr 8) and 0xff) / 255.0f
        var startB = (startInt and 0xff) / 255.0f

        val endInt = endValue as Int
        val endA = ((endInt shr 24) and 0xff) / 255.0f
        var endR = ((endInt shr 16) and 0xff) / 255.0f
        var endG = ((endInt shr 8) and 0xff) / 255.0f
        var endB = (endInt and 0xff) / 255.0f

        // convert from sRGB to linear
        startR = startR.toDouble().pow(2.2).toFloat()
        startG = startG.toDouble().pow(2.2).toFloat()
        startB = startB.toDouble().pow(2.2).toFloat()

        endR = endR.toDouble().pow(2.2).toFloat()
        endG = endG.toDouble().pow(2.2).toFloat()
        endB = endB.toDouble().pow(2.2).toFloat()

        // compute the interpolated color in linear space
        var a = startA + fraction * (endA - startA)
        var r = startR + fraction * (endR - startR)
        var g = startG + fraction * (endG - startG)
        var b = startB + fraction * (endB - startB)

        // convert back to sRGB in the [0..255] range
        a *= 255.0f
        r = r.toDouble().pow(1.0 / 2.2).toFloat() * 255.0f
        g = g.toDouble().pow(1.0 / 2.2).toFloat() * 255.0f
        b = b.toDouble().pow(1.0 / 2.2).toFloat() * 255.0f

        // Channels are rounded and packed back into ARGB. Fraction 0 gives the start colour and 1
        // the end colour. Halfway from black to white gives about 186 per channel (0.5^(1/2.2) ×
        // 255), not 128.
        return Math.round(a) shl 24 or (Math.round(r) shl 16) or (Math.round(g) shl 8) or Math.round(b)
    }

    /**
     * 修改状态栏颜色
     * @param activity
     * @param colorResId
     */
    fun setWindowStatusBarColor(activity: Activity, colorResId: Int) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                // statusBarColor only takes effect while the window draws the system bar
                // backgrounds, so the flag is added first; below API 21 nothing happens.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // An unknown resource id throws, which the catch below logs.
                window.statusBarColor = activity.resources.getColor(colorResId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    fun checkUserLogin():Boolean{
        // A user counts as logged in when the stored "user_id" preference is non-empty; a failed
        // check also shows a toast.
        if(AppUtils.getString("user_id", "") == ""){
            ToastUtil.getInstance().showToast("用户未登录")
            return false
        }
        return true
    }
    /**
     * 获取当前版本号
     */
    fun getVersionName(): String {
        val pinfo = getPackageInfo(MyApplication.getContext())
        // The !! throws NullPointerException when getPackageInfo caught an exception and returned
        // null.
        return pinfo!!.versionName
    }

    private fun getPackageInfo(context: Context): PackageInfo? {
        var pi: PackageInfo? = null

        try {
            val pm = context.packageManager
            // Looks up this app's own package; any exception is logged and leads to the null
            // return below.
            pi = pm.getPackageInfo(context.packageName,
                    PackageManager.GET_CONFIGURATIONS)

            return pi
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return pi
    }

    /**
     * Charset name used by both URL helpers.
     */
    private var ENCODE = "UTF-8" 
    /**
     * 解码
     */
    fun getURLDecoderString(str: String?): String {
        var result = ""
        if (null == str) {
            return ""
        }
        try {
            // Decodes %XX sequences as UTF-8 and turns "+" into a space; null input gives ""
            // without decoding.
            result = URLDecoder.decode(str, ENCODE)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * 编码
     */
    fun getURLEncoderString(str: String?): String {
        var result = ""
        if (null == str) {
            return ""
        }
        try {
            // Form-style encoding turns a space into "+", not "%20": "a b&c" becomes "a+b%26c".
            result = URLEncoder.encode(str, ENCODE)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return result
    }

    fun getBitmapOption(inSampleSize: Int): BitmapFactory.Options {
        System.gc()
        val options = BitmapFactory.Options()
        // inPurgeable has no effect from Lollipop onwards. inSampleSize 2 decodes at half width
        // and half height, a quarter of the pixels.
        options.inPurgeable = true
        options.inSampleSize = inSampleSize
        return options
    }
    /**
     * 判断虚拟导航栏是否显示
     * @param act 当前传入的activity
     */
    fun isNavigationBarShow(act: Activity): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //android 4.2 及以上比较屏幕实际高度与可用高度
            val display = act.windowManager.defaultDisplay
            val size = Point()
            val realSize = Point()
            display.getSize(size)
            display.getRealSize(realSize)
            // Any difference between real and usable height counts as a visible bar; in landscape
            // a bar placed at the side leaves the heights equal, so the result is false.
            return realSize.y != size.y
        } else {
            // Before Android 4.2, a soft bar is assumed only when the device has neither a
            // permanent menu key nor a back key.
            val menu = ViewConfiguration.get(act).hasPermanentMenuKey()
            val back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            return if (menu || back) {
                false
            } else {
                true
            }
        }
    }
    /**
     * 获取虚拟按键的高度
     * @param act 当前传入的activity
     */
    fun getNavigationBarHeight(act: Activity): Int {
        var result = 0
        if (isNavigationBarShow(act)) {
            val resources = act.resources
            // Only checks that the framework's config_showNavigationBar resource exists, not its
            // value, before reading the bar height.
            val resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            if (resourceId != 0) {
                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                // Reads navigation_bar_height through the inner resourceId, which shadows the
                // outer one; if no bar is shown, 0 is returned.
                result = resources.getDimensionPixelSize(resourceId)
                Log.v("navigation bar>>>", "height:$result")
            }
        }
        return result
    }
    /**
     * 判断某一应用是否安装
     */
    fun isApkInstalled(context: Context, packageName: String): Boolean {
        // An empty name returns false without a lookup. GET_UNINSTALLED_PACKAGES also finds apps
        // uninstalled with their data kept.
        return if (TextUtils.isEmpty(packageName)) {
            false
        } else try {
            context.packageManager.getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }

    }

    fun copyFile(oldPath: String, newPath: String): File? {
        try {
            var byteread = 0
            val oldfile = File(oldPath)
            // A missing source returns null before any file is opened.
            if (oldfile.exists()) { //文件存在时
                val inStream = FileInputStream(oldPath) //读入原文件
                val sd = Environment.getExternalStorageDirectory()
                // newPath is appended directly after the folder name, so "/a.jpg" gives
                // …/fuquan/a.jpg. The folder is not created here, and a failed open is caught and
                // gives null.
                val destPath=sd.absolutePath + "/fuquan$newPath"
                val fs = FileOutputStream(destPath)
                var cc=0
                var buffer = ByteArray(1444)

                try {
                    // Copies in 1444-byte chunks until read returns -1, printing the running byte
                    // total after each chunk.
                    while(inStream.read(buffer).also { cc=it } != -1){
                        byteread += cc
                        println(byteread) //输出文件大小
                        fs.write(buffer, 0, cc)
                    }
                } finally {
                    fs.close()
                    inStream.close()
                }
            } else {
                return null
            }
            val sd = Environment.getExternalStorageDirectory()
            // The destination path is rebuilt with the same rule as above to return its File.
            val destPath=sd.absolutePath + "/fuquan$newPath"
            return File(destPath)
        } catch (e: Exception) {
            println("复制单个文件操作出错")
            e.printStackTrace()

        }
        return null
    }
    /**
     * 合成三个bitmap
     */
    fun addBitmap(first: Bitmap, second: Bitmap,third: Bitmap): Bitmap {
        // Stacks the three bitmaps vertically and left-aligned. The width is taken from the first
        // two only, so a wider third is clipped. Sizes 100×50, 120×30 and 80×20 give a 120×100
        // result with the third image at y = 80.
        val width = Math.max(first.getWidth(), second.getWidth())
        val height = first.getHeight() + second.getHeight() + third.getHeight()
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(first, 0f, 0f, null)
        canvas.drawBitmap(second, 0f, first.getHeight().toFloat(), null)
        canvas.drawBitmap(third, 0f, first.getHeight()+second.getHeight().toFloat(), null)
        return result
    }

    /**
     * 不足两位的数字前补零
     */
    fun getNumStr(i: Int): String{
        // Values below 10 get a leading zero: 7 gives "07" and 12 gives "12".
        return if (i < 10){
            "0$i"
        }else{
            "$i"
        }
    }
    /**
     * 更改drawable的颜色
     */
    fun changeDrawableColor(context: Context, drawableId: Int, color: Int): Drawable {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        // mutate() keeps the tint from changing other users of the same cached drawable; an
        // unknown drawableId makes !! throw.
        val wrapDrawable = DrawableCompat.wrap(drawable!!.mutate())
        DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(color))
        return wrapDrawable
    }
    /**
     * 替换 ViewPager 的 Scroller
     */
    fun setViewPagerScroller(context: Context, viewPager: ViewPager) {
        try {
            // Reflection swaps ViewPager's private mScroller for a new Scroller built with
            // ViewPager's own static interpolator. A missing field or denied access is silently
            // ignored and the pager stays unchanged.
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            val sInterpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
            sInterpolator.isAccessible = true
            val interpolator = sInterpolator.get(null) as Interpolator
            val scroller = object : Scroller(context, interpolator) {}
            mScroller.set(viewPager, scroller)
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        }

    }
    /**
     * 隐藏键盘
     */
    fun hideInputBoard(context: Context, view:View) {
        var imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard attached to the view's window.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    fun encodeImage(bitmap: Bitmap):String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Compresses to JPEG at quality 40. Base64.DEFAULT inserts line breaks in the output text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }
    fun asciiToString(value:String):String {
        val sbu = StringBuffer()
        // Decimal character codes separated by commas, with trailing empty pieces dropped:
        // "72,105," gives "Hi". A non-numeric piece throws NumberFormatException.
        val chars = value.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        for (i in chars.indices) {

            sbu.append(Integer.parseInt(chars[i]).toChar())
        }
        return sbu.toString()
    }
    fun callPhone(context: Context, phoneNum: String) {
        // 用intent启动拨打电话
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission. No
        // new-task flag is added, so the context passed should be an Activity.
        intent.data = Uri.parse("tel:$phoneNum")
        context.startActivity(intent)
    }
    fun parseGood(item: UserCenterGoodBean.RecordsBean): TaobaoGoodBean {
        // The ratio from DataUtils scales both commission values computed at the end.
        val commissionRatio = DataUtils().commissionRatio
        val bean = TaobaoGoodBean()
        bean.isUserCenter = true
        bean.shop_title = item.shopTitle
        bean.title = item.title
        // A coupon counts as present exactly when couponAmount is non-empty.
        bean.has_coupon = item.couponAmount != ""
        bean.commission_rate = item.commissionRate
        bean.coupon_remain_count = item.couponRemainCount
        // clickUrl and pictUrl get a scheme prefixed directly, so they are expected to arrive
        // without one.
        bean.url = "https:" + item.clickUrl
        bean.num_iid = item.itemId
        bean.pict_url = "http:" + item.pictUrl
        bean.small_images = item.smallImages
        bean.user_type = item.userType.toString()
        bean.coupon_price = item.couponAmount
        bean.zk_final_price = item.zkFinalPrice
        // Start fee "99" and amount "10" give "满99元减10元".
        bean.coupon_info = "满" + item.couponStartFee + "元减" + item.couponAmount + "元"
        bean.original_price = item.zkFinalPrice
        // Price minus coupon, with an empty coupon read as 0, rounded HALF_UP to 2 places: "29.9"
        // − "5" gives "24.90". There is no floor at zero here.
        bean.final_price = BigDecimal(item.zkFinalPrice).subtract(BigDecimal(if (item.couponAmount == "") "0" else item.couponAmount)).setScale(2,BigDecimal.ROUND_HALF_UP).toString()
        if(item.couponClickUrl != null) {
            // https: is prefixed only when the link does not already start with http.
            if(item.couponClickUrl != null && !item.couponClickUrl.startsWith("http")){
                bean.coupon_share_url = "https:" + item.couponClickUrl
                bean.coupon_share_url_new = "https:" + item.couponClickUrl
            }else{
                bean.coupon_share_url = item.couponClickUrl
                bean.coupon_share_url_new = item.couponClickUrl
            }
        }
        if(item.couponStartTime.isNotEmpty()){
            // Coupon times arrive as millisecond strings; an empty value gives "" instead of a
            // date.
            val l = item.couponStartTime.toLong()
            val dateRef = Date(l)
            try {
                val valuesStrings = simpleDateFormat.format(dateRef)
                bean.coupon_start_time = valuesStrings
            } catch (ex: Exception) {
                bean.coupon_start_time = ""
            }
        }else{
            bean.coupon_start_time = ""
        }
        if(item.couponEndTime.isNotEmpty()){
            val l = item.couponEndTime.toLong()
            val dateRef = Date(l)
            try {
                val valuesStrings = simpleDateFormat.format(dateRef)
                bean.coupon_end_time = valuesStrings
            } catch (ex: java.lang.Exception) {
                bean.coupon_end_time =  ""
            }
        }else{
            bean.coupon_end_time =  ""
        }

        // userType 0 and 1 set the source icon and label; any other value leaves the bean's
        // defaults.
        when(item.userType){
            0-> {
                bean.userType = R.drawable.goods_tb
                bean.goodsSource = "淘宝"
            }
            1->{
                bean.userType =R.drawable.goods_tm
                bean.goodsSource = "天猫"
            }

        }
        // Above 10000 the count is shown in units of ten thousand: 25000 gives "月销2.50万", while
        // exactly 10000 gives "月销10000".
        bean.volume = if(item.volume > 10000) "月销" + df.format(item.volume.toDouble()/10000) + "万" else "月销" + item.volume
        if(bean.small_images!=null){
            if(bean.small_images.toString() !="" && bean.small_images.toString() !="[]"){
                // The list's toString such as "[a, b]" loses its brackets. A single entry gets
                // "http:" prefixed; with several entries each is trimmed and gets "https:" unless
                // it already starts with http.
                val str = bean.small_images!!.toString().substring(1,bean.small_images!!.toString().length - 1)
                val value = str as CharSequence
                if (!value.contains(",")) {
                    bean.images.add("http:" + value.trim().toString())
                } else {
                    val strings = str.split(",")
                    for (s in strings) {
                        val st = s.trim()
                        if (st.startsWith("http")) {
                            bean.images.add(st)
                        } else {
                            bean.images.add("https:$st")
                        }
                    }
                }
            }
        }

        // Commission is final_price × commission_rate / 100: 24.90 at rate "20" gives 4.98, which
        // is then multiplied by commissionRatio and rounded HALF_UP to 2 places. Both fields use
        // the same formula.
        val ms = BigDecimal(bean.final_price).multiply(BigDecimal(bean.commission_rate)).multiply(BigDecimal.valueOf(1)).divide(BigDecimal(100))
        val fs = ms.multiply(BigDecimal(commissionRatio))
        val svip = ms.multiply(BigDecimal(commissionRatio))
        //购买最低可赚：
        bean.vip_commission = fs.setScale(2,BigDecimal.ROUND_HALF_UP).toString()
        //购买最低可赚：
        bean.svip_commission = svip.setScale(2,BigDecimal.ROUND_HALF_UP).toString()
        return bean
    }
    fun parseGood1(item: TaobaoTablePageBean.RecordsBean): TaobaoGoodBean {
        var bean = TaobaoGoodBean()
        val commissionRatio = DataUtils().commissionRatio
        bean.commission_rate = item.tkRate
        // Null links, coupon text and remaining count become "".
        bean.coupon_share_url = item.couponClickUrl ?: ""
        bean.url = item.clickUrl ?: ""
        bean.shop_title = ""
        bean.title = item.title
        bean.coupon_info = item.couponInfo ?: ""
        bean.coupon_remain_count = item.couponRemainCount ?: ""
        bean.num_iid = item.numIid
        bean.pict_url = item.pictUrl
        bean.small_images = item.smallImages
        bean.user_type = item.userType
        bean.volume = item.volume
        bean.zk_final_price = item.zkFinalPrice
        bean.reserve_price = item.reservePrice
        if (bean.coupon_info != "") {
            bean.has_coupon = true
            // The coupon amount is cut from coupon_info between the first "减" and the next "元":
            // "满30元减5元" gives "5".
            val start = bean.coupon_info.indexOf("减") + 1
            val substr = bean.coupon_info.substring(start)
            val end = substr.indexOf("元")
            bean.coupon_price = substr.substring(0,end)
            val finl = BigDecimal(bean.zk_final_price).subtract(BigDecimal(bean.coupon_price)).setScale(2,BigDecimal.ROUND_HALF_UP)
            // A result at or below zero is stored as "0": 4.50 − 5 gives "0".
            if(finl > BigDecimal.ZERO) {
                bean.final_price = finl.toString()
            }else{
                bean.final_price = "0"
            }
            bean.original_price = bean.zk_final_price
        } else {
            // Without a coupon the final price is the discounted price and the original is
            // reservePrice.
            bean.final_price = bean.zk_final_price
            bean.original_price = bean.reserve_price
        }
        // Divides by 10000 rather than 100, so tkRate "1500" on 24.90 gives 3.735 before the ratio
        // is applied.
        val ms = BigDecimal(bean.final_price).multiply(BigDecimal(bean.commission_rate)).multiply(BigDecimal.valueOf(1)).divide(BigDecimal(10000))
        val fs = ms.multiply(BigDecimal(commissionRatio))
        val svip = ms.multiply(BigDecimal(commissionRatio))
        //购买最低可赚：
        bean.vip_commission = fs.setScale(2,BigDecimal.ROUND_HALF_UP).toString()
        //购买最低可赚：
        bean.svip_commission = svip.setScale(2,BigDecimal.ROUND_HALF_UP).toString()
        if(bean.small_images!=null){
            if(bean.small_images.toString() !="" && bean.small_images.toString() !="[]"){
                // substring(0, length) keeps the whole text, brackets included. A single entry
                // only loses its brackets and gets no scheme, while several entries each get
                // "https:" unless they start with http.
                val str = bean.small_images!!.toString().substring(0,bean.small_images!!.toString().length)
                val value = str
                if (!value.contains(",")) {
                    bean.images.add(str.substring(1, str.length - 1).trim())
                } else {
                    val strings = str!!.substring(1, str.length - 1).split(",")
                    for (s in strings) {
                        val st = s.trim()
                        if (st.startsWith("http")) {
                            bean.images.add(st)
                        } else {
                            bean.images.add("https:$st")
                        }
                    }
                }
            }
        }

        return bean
    }

}
