/*
 * Runs playback as a foreground service. Each start command looks up a song in SongInfo._songs by
 * the "postion" extra and posts a notification titled with that song. It then creates and starts a
 * MediaPlayer for the song's raw resource and publishes it in the static field.
 */
package com.valdetra.jobscheduler;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

/**
 * Plays the song whose position MainActivity sends under "postion", in the foreground with a
 * notification on App.CHANNEL_2_ID. The player is static so that MainActivity can pause and stop it.
 */
public class ExampleService extends Service {
    public static MediaPlayer mediaPlayer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra falls back to position 0, and a position outside the list makes get
        // throw.
        SongInfo song = SongInfo._songs.get(intent.getIntExtra("postion", 0));

        Notification notification = new NotificationCompat.Builder(this, App.CHANNEL_2_ID)
                .setContentTitle(song.getSongName())
                .setSmallIcon(R.drawable.play_btn)
                .build();
        startForeground(1, notification);

        mediaPlayer = MediaPlayer.create(this, song.getSong());
        mediaPlayer.start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
