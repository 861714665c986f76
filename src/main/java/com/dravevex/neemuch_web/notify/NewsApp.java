/*
 * Application subclass that stores itself in a static field, calls Prefs.init, sets an alarm
 * through NotifyAlarmReceiver and seeds preference defaults at startup. It also provides the date
 * parsing and formatting helpers that notify.News uses. getInstance returns null until onCreate
 * has run, and GetJSON's error path passes that instance to JsonUtils.isNetworkAvailable.
 */
package com.dravevex.neemuch_web.notify;

import android.app.Application;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NewsApp extends Application {

    private static NewsApp instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first, before Prefs and the alarm are set up.
        instance = this;

        initPrefs();

        NotifyAlarmReceiver.getInstance().setAlarm(this);

        if(Prefs.readInt("") <= 0)
            Prefs.writeInt("",1);

        // Seeds latest_notified with 1 when it reads as zero or below, so parseNews compares ids
        // against a value of at least 1.
        if(Prefs.readInt("latest_notified") <= 0)
            Prefs.writeInt("latest_notified",1);

    }

    private void initPrefs() {
        Prefs.init(this);
    }

    public static NewsApp getInstance(){
        return instance;
    }

    public static Date stringToDate(String source, String format) {
        // A new formatter on each call, using the device's default locale for month names and the
        // AM/PM marker.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return dateFormat.parse(source);
        } catch (ParseException e) {e.printStackTrace();}
        // A parse failure returns the current time instead of null.
        return Calendar.getInstance().getTime();
    }

    public static String dateToString(Date source, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(source);
    }

}
