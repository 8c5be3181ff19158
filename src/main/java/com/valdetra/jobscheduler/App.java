/*
 * Runs once per app process before any activity starts. On Android 8.0 (API 26) and later it
 * registers one low-importance notification channel. It then fills the static list
 * SongInfo._songs, which the UI and playback code read by index. Each entry pairs a display title
 * with a raw audio resource, and the second constructor argument is always an empty string. The
 * list order, not the resource numbering, sets each song's position.
 */
package com.valdetra.jobscheduler;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public class App extends Application {
    /**
     * Id the channel is registered under; a notification must be built with this same string to
     * appear in that channel.
     */
    public static final String CHANNEL_2_ID = "channel2";

    @Override
    public void onCreate() {

        super.onCreate();
        createNotificationChannels();
        // Entries are appended with add, so running this a second time in the same process would
        // list every song twice.
        loadSongs();
    }

    private void createNotificationChannels() {

        // NotificationChannel exists only from API 26, so older versions skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel2 = new NotificationChannel(
                    CHANNEL_2_ID, "Channel 2", NotificationManager.IMPORTANCE_LOW);
            // IMPORTANCE_LOW channels show notifications without sound; creating a channel that
            // already exists keeps the user's settings for it.
            getSystemService(NotificationManager.class).createNotificationChannel(channel2);
        }
    }
    /**
     * There are 27 songs in total: index 0 is R.raw.s26 and index 1 is R.raw.s27, then R.raw.s1
     * through R.raw.s25 fill indices 2 to 26, so position 5, for example, plays R.raw.s4.
     */
    private void loadSongs() {
        SongInfo._songs.add(new SongInfo("  حكيم - أبو الرجوله   ","", R.raw.s26));
        SongInfo._songs.add(new SongInfo("  المجموعه - تسلم الأيادي   ","", R.raw.s27));
        SongInfo._songs.add(new SongInfo(" الشرنوبي - جامع وكنيسه    ","", R.raw.s1));
        SongInfo._songs.add(new SongInfo("المجموعه - تحيا مصر    ","", R.raw.s2));
        SongInfo._songs.add(new SongInfo("أحمد فرحات - علّي الصوت     ","", R.raw.s3));
        SongInfo._songs.add(new SongInfo("كارمن سليمان - هيا دي مصر    ","", R.raw.s4));
        SongInfo._songs.add(new SongInfo("حسين الجسمي - أجدع ناس    ","", R.raw.s5));
        SongInfo._songs.add(new SongInfo(" منير - أهي قامت مصر   ","", R.raw.s6));
        SongInfo._songs.add(new SongInfo(" المجموعه - علمونا ف مدرستنا    ","", R.raw.s7));
        SongInfo._songs.add(new SongInfo(" هاني وثروت - بلدي   ","", R.raw.s8));
        SongInfo._songs.add(new SongInfo(" المجموعه - بسم الله   ","", R.raw.s9));
        SongInfo._songs.add(new SongInfo("حسين الجسمي - بشره خير   ","", R.raw.s10));
        SongInfo._songs.add(new SongInfo(" حسين الجسمي - تسلم ايديك   ","", R.raw.s11));
        SongInfo._songs.add(new SongInfo("  المجموعه - أنا ابن مصر    ","", R.raw.s12));
        SongInfo._songs.add(new SongInfo(" مصطفي حجاج - اعمل الصح   ","", R.raw.s13));
        SongInfo._songs.add(new SongInfo(" نانسي - خدوا بالكو دي مصر   ","", R.raw.s14));
        SongInfo._songs.add(new SongInfo("  حسين الجسمي - فرحان بمصر    ","", R.raw.s15));
        SongInfo._songs.add(new SongInfo("  شيرين - مشريتش من نيلها    ","", R.raw.s16));
        SongInfo._songs.add(new SongInfo("  منير - متحيز    ","", R.raw.s17));
        SongInfo._songs.add(new SongInfo("  المجموعه - مصر قريبه    ","", R.raw.s18));
        SongInfo._songs.add(new SongInfo("  حسين الجسمي - رسمنالك    ","", R.raw.s19));
        SongInfo._songs.add(new SongInfo("  حسين الجسمي - سياده المواطن    ","", R.raw.s20));
        SongInfo._songs.add(new SongInfo("  عمرو مصطفي - تحيا جمهوريه مصر العربيه    ","", R.raw.s21));
        SongInfo._songs.add(new SongInfo("  أمال ماهر - طوبه فوق طوبه    ","", R.raw.s22));
        SongInfo._songs.add(new SongInfo("  شاديه - يا حبيبتي يا مصر    ","", R.raw.s23));
        SongInfo._songs.add(new SongInfo("  عمر عبد اللات - يحكي أن    ","", R.raw.s24));
        SongInfo._songs.add(new SongInfo("  أحمد فرحات - جايلك يا بطوله    ","", R.raw.s25));
    }
}
