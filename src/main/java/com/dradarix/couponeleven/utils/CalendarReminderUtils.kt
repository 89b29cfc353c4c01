/*
 * Writes to the calendar provider through ContentResolver. addCalendarEvent first resolves the
 * app's calendar id through checkAndAddCalendarAccount. That method looks the calendar up by
 * account name and inserts the calendar only when the lookup finds none. It then inserts the event
 * and a reminder row tied to the new event id. deleteCalendarEvent matches events by title alone.
 * A null context makes both public calls return without doing anything.
 */
package com.dradarix.couponeleven.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import android.util.Log

import java.util.TimeZone

/**
 * Reminders in the system calendar, e.g. for a flash sale: an event with an alarm a few minutes
 * before it starts. The events go to the app's own local calendar, made on first use.
 */
object CalendarReminderUtils {
    /**
     * ACCOUNT_NAME is the key checkCalendarAccount searches for, and it is also written as the
     * calendar's owner account.
     */
    private const val CALENDARS_NAME = "couponeleven"
    private const val CALENDARS_ACCOUNT_NAME = "couponeleven@local"
    private const val CALENDARS_DISPLAY_NAME = "秒杀提醒"

    /**
     * Adds the event at reminderTime (ms) with an alarm previousDate minutes earlier.
     */
    fun addCalendarEvent(context: Context?, title: String, description: String, reminderTime: Long, previousDate: Int) {
        if (context == null) return
        val calId = checkAndAddCalendarAccount(context)
        // A negative id means no calendar could be found or made, so nothing is added.
        if (calId < 0) return

        val event = ContentValues()
        event.put(CalendarContract.Events.TITLE, title)
        event.put(CalendarContract.Events.DESCRIPTION, description)
        event.put(CalendarContract.Events.CALENDAR_ID, calId)
        // reminderTime is in epoch milliseconds. DTEND adds 600000 ms, so a 20:00 start ends at
        // 20:10.
        event.put(CalendarContract.Events.DTSTART, reminderTime)
        // The event lasts ten minutes.
        event.put(CalendarContract.Events.DTEND, reminderTime + 10 * 60 * 1000)
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        // The event is stored with the device's current time zone id.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        // The provider returns the new row's URI, or null when the insert fails.
        val newEvent = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)
        if (newEvent == null) {
            Log.e("CalendarReminder", "addCalendarEvent: event not added")
            return
        }

        val values = ContentValues()
        // parseId reads the event id from the last path segment of the returned URI.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent))
        // previousDate is in minutes before DTSTART. For example, 5 with a 20:00 start alerts at
        // 19:55.
        values.put(CalendarContract.Reminders.MINUTES, previousDate)
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values)
    }

    /**
     * Deletes every event with this title.
     */
    fun deleteCalendarEvent(context: Context?, title: String) {
        if (context == null) return
        // The selection has no calendar filter, so matching titles in any calendar qualify.
        // Duplicates added by repeated calls are all removed.
        val cursor = context.contentResolver.query(CalendarContract.Events.CONTENT_URI,
                arrayOf(CalendarContract.Events._ID), CalendarContract.Events.TITLE + " = ?", arrayOf(title), null) ?: return
        // use closes the cursor even if a delete throws.
        cursor.use {
            while (it.moveToNext()) {
                val id = it.getLong(0)
                context.contentResolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), null, null)
            }
        }
    }

    /**
     * The id of the app's calendar, made first when missing; -1 when there is none.
     */
    private fun checkAndAddCalendarAccount(context: Context): Long {
        val oldId = checkCalendarAccount(context)
        // Reusing the existing calendar keeps repeated calls from creating more calendars.
        if (oldId >= 0) return oldId
        val addId = addCalendarAccount(context)
        // After a successful insert the id is looked up again by account name rather than taken
        // from addId. A failed insert gives -1.
        return if (addId >= 0) checkCalendarAccount(context) else -1
    }

    private fun checkCalendarAccount(context: Context): Long {
        val cursor = context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI,
                arrayOf(CalendarContract.Calendars._ID), CalendarContract.Calendars.ACCOUNT_NAME + " = ?",
                arrayOf(CALENDARS_ACCOUNT_NAME), null) ?: return -1
        cursor.use {
            // Only the first row is read; an empty result gives -1.
            return if (it.moveToFirst()) it.getLong(0) else -1
        }
    }

    private fun addCalendarAccount(context: Context): Long {
        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        // Owner access and SYNC_EVENTS and VISIBLE set to 1 let the app write events to the
        // calendar and show them to the user.
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        // A local calendar has to be written as its sync adapter.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build()
        val result = context.contentResolver.insert(uri, value)
        // -1 marks a failed insert for checkAndAddCalendarAccount.
        return if (result == null) -1 else ContentUris.parseId(result)
    }
}
