/*
 * Writes events into the system calendar provider and removes them again, and each public method
 * first checks calendar read and write permission. addCalendarEvent finds a calendar to hold the
 * event: the first one listed, or a local calendar it creates under the app's account name. It
 * then inserts the event and one alert reminder tied to the new event's id. deleteCalendarEvent
 * scans all events and deletes those whose title matches exactly. No state is kept between calls.
 */
package com.welrinor.welrinor2018.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.TimeZone;

/**
 * Adds events with a reminder to the device calendar and deletes them by title.
 */
public class CalendarReminderUtils {

    /**
     * Used as the name, account name, display name and owner of the local calendar that is created
     * when the device lists none.
     */
    private static final String ACCOUNT = "welrinor";
    /**
     * The two are checked and requested together, so a missing grant for either one fails the
     * check.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    /** Adds one event reminding previousMinutes before it starts; false when it could not. */
    public static boolean addCalendarEvent(Context context, String title, String description,
                                           long startMillis, long endMillis, int previousMinutes) {
        // Without both permissions nothing is written. From an Activity a permission request is
        // also started, so the caller has to try again after the user answers.
        if (!permitted(context)) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        long calendarId = calendarId(resolver);
        // A negative id means no calendar was found and creating one failed.
        if (calendarId < 0) {
            return false;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        event.put(CalendarContract.Events.DTEND, endMillis);
        // HAS_ALARM flags the event as carrying the reminder that is inserted below.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // DTSTART and DTEND are epoch millis; the device's default time zone is stored with the
        // event.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            return false;
        }
        ContentValues reminder = new ContentValues();
        // The reminder is linked through the row id at the end of the returned event URI. For
        // example, previousMinutes 15 alerts 15 minutes before startMillis.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // If this insert fails, the event stays in the calendar but the method still returns
        // false.
        return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
    }

    /** Deletes every event with this title. */
    public static void deleteCalendarEvent(Context context, String title) {
        if (title == null || !permitted(context)) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // Events from every calendar are read and matched in Java, because no selection is passed
        // to the provider.
        Cursor cursor = resolver.query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID, CalendarContract.Events.TITLE}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                // Column 1 is TITLE and column 0 is _ID, in the order of the projection above.
                // Matching is exact and case-sensitive.
                if (title.equals(cursor.getString(1))) {
                    resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, cursor.getLong(0)), null, null);
                }
            }
        } finally {
            // The cursor is closed even when a delete throws.
            cursor.close();
        }
    }

    /**
     * Returns false at the first permission that is not granted. The request is sent with request
     * code 1, which an Activity's result handler can match.
     */
    private static boolean permitted(Context context) {
        for (String p : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                if (context instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, 1);
                }
                return false;
            }
        }
        return true;
    }

    /** The first calendar, or a local one added for this app. */
    private static long calendarId(ContentResolver resolver) {
        // The first row of the calendars table is used, whatever account it belongs to; only an
        // empty or null query result leads to creating a calendar.
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // A calendar can only be inserted as a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER together with the same account name and local account type as the
        // values.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri added = resolver.insert(uri, values);
        // -1 tells addCalendarEvent that no calendar is available.
        return added == null ? -1 : ContentUris.parseId(added);
    }
}
