package com.dradarix.couponeleven.net

import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.stubserver.StubServer
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The one address setting sends every host the app uses to the server stand-in, through the app's network code. */
@RunWith(RobolectricTestRunner::class)
class ServerSettingTest {
    @Before fun setUp() { AppDriver.startServer() }
    @After fun tearDown() = StubServer.stop()

    private fun login(password: String) = RetrofitWorker.getRetrofitWorker().newPwdLogin(RequestBody.create(
        MediaType.parse("application/json;charset=UTF-8"), "{\"mobile\":\"13800000001\",\"password\":\"$password\"}")).blockingFirst()

    @Test
    fun remoteAndMapHostsReachTheStandInWhichChecksThePasswordAndMeasuresTheDistance() {
        assertEquals("1001", login("123456").data!!.id)
        // the app's converter turns the refusal into an OtherException with the server's message
        val refused = try { login("wrong"); null } catch (e: RuntimeException) { e.cause as OtherException }
        assertEquals("手机号或密码错误", refused!!.msg)
        // url_type txmapurl: the map host, Beijing to Shanghai in a straight line
        val map = mapOf("mode" to "driving", "from" to "39.9042,116.4074", "to" to "31.2304,121.4737", "key" to "k")
        val distance = RetrofitWorker.getRetrofitWorker().getTXMapjl(map).blockingFirst().result!!.elements[0].distance
        assertTrue(distance.toString(), distance in 1.0e6..1.1e6)
    }
}
