/*
 * Handles the remind button of a MyMSAdapter item. When msClassType is 1 it opens the goods like a
 * normal tap. Otherwise it deletes any calendar event under the stored title and adds a new one at
 * the stored start time. msClickIndex picks which start-time and title pair of the fragment is
 * used, and mLasttime[0] holds the shared timestamp for ignoring repeat taps.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.view.View
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.utils.CalendarReminderUtils
import java.util.Date

class MyMSAdapterRemindClickListener(
    private val adapter: ChoicenessFragment.MyMSAdapter,
    private val good: TaobaoGoodBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.fragment.msClassType == 1) {
            adapter.fragment.setIntent(good)
        } else {
            var time2: Date
            val currentTimeMillis = System.currentTimeMillis()

            //1秒内的重复点击不处理
            val currentTimeMillis1 = adapter.fragment.mLasttime[0]
            // Example: with the last accepted tap at 10000 ms, a tap at 10500 is ignored, while
            // one at 11200 passes and becomes the new reference.
            if (currentTimeMillis - currentTimeMillis1 > 1000) {
                // The timestamp is stored before the branch, so even a tap that ends in the error
                // toast starts a new one-second window.
                adapter.fragment.mLasttime[0] = System.currentTimeMillis()

                when {
                    // Index 4 uses msStartTime and msTXTitle, index 5 uses msStartTime1 and
                    // msTXTitle1; any other index, or an empty start time, falls to the error
                    // toast.
                    adapter.fragment.msClickIndex == 4 && adapter.fragment.msStartTime.isNotEmpty() -> {

                        //删除之前的事件
                        if (adapter.fragment.msTXTitle.isNotEmpty()) {
                            CalendarReminderUtils.deleteCalendarEvent(
                                adapter.fragment.context,
                                adapter.fragment.msTXTitle
                            )
                        }
                        // SimpleDateFormat.parse throws ParseException unless the start string
                        // matches the fragment's simpleDateFormat pattern.
                        time2 =
                            adapter.fragment.simpleDateFormat.parse(adapter.fragment.msStartTime)
                        val time = time2.time
                        CalendarReminderUtils.addCalendarEvent(
                            adapter.fragment.context,
                            adapter.fragment.msTXTitle,
                            good.title,
                            time, 1
                        )
                        adapter.fragment.showToastMsg("将在开抢前1分钟提醒！")
                    }
                    adapter.fragment.msClickIndex == 5 && adapter.fragment.msStartTime1.isNotEmpty() -> {

                        //删除之前的事件
                        if (adapter.fragment.msTXTitle1.isNotEmpty()) {
                            CalendarReminderUtils.deleteCalendarEvent(
                                adapter.fragment.context,
                                adapter.fragment.msTXTitle1
                            )
                        }
                        time2 =
                            adapter.fragment.simpleDateFormat.parse(adapter.fragment.msStartTime1)
                        val time = time2.time
                        CalendarReminderUtils.addCalendarEvent(
                            adapter.fragment.context,
                            adapter.fragment.msTXTitle1,
                            good.title,
                            time, 1
                        )
                        adapter.fragment.showToastMsg("将在开抢前1分钟提醒！")
                    }
                    else -> {
                        adapter.fragment.showToastMsg("数据出错，请稍后再试！")
                    }
                }
            }
        }
    }

}
