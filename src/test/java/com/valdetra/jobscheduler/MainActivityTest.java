/*
 * Drives MainActivity under Robolectric and checks how the list, the activity's controls and
 * ExampleService work together. Taps and buttons must queue a service start that carries the song
 * position, and serviceStarted then runs that start on a real service instance so that the static
 * player and SongInfo state can be checked. SongInfo and ExampleService keep state in static
 * fields that outlive an activity, so tearDown resets them after every test to stop the list
 * contents and last_song from leaking into the next test.
 */
package com.valdetra.jobscheduler;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // ShadowMediaPlayer needs media info for a data source before it can prepare, so every
        // source gets a length of 1000 ms and no preparation delay, which lets MediaPlayer.create
        // succeed for any raw song.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(R.id.recyclerView);
    }

    @After
    public void tearDown() {
        // Clearing the static list keeps each test's count at what its own app start adds.
        SongInfo._songs.clear();
        SongInfo.isSongPlaying = false;
        SongInfo.last_song = 0;
        ExampleService.mediaPlayer = null;
    }

    /** Returns the position that MainActivity last sent, after starting the service with it. */
    private int serviceStarted() {
        // getNextStartedService consumes the queued intent, so each call sees the following start,
        // and a later null means nothing else was started.
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(ExampleService.class.getName(), intent.getComponent().getClassName());
        // Running the command makes the service create and start a new player, which later
        // assertions read through ExampleService.mediaPlayer.
        Robolectric.buildService(ExampleService.class, intent).create().startCommand(0, 1);
        // The default of -1 makes a missing extra fail the position assertions.
        return intent.getIntExtra("postion", -1);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void listShowsTheSongsInAppOrder() {
        assertEquals(27, list.getAdapter().getItemCount());
        assertEquals("  حكيم - أبو الرجوله   ", ((TextView) list.getChildAt(0)).getText());
        SongAdapter.SongHolder last = (SongAdapter.SongHolder) list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(last, 26);
        assertEquals("  أحمد فرحات - جايلك يا بطوله    ", last.songName.getText());
    }

    @Test
    public void tappingASongPlaysItAndRainsConfetti() {
        list.getChildAt(2).performClick();
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.relative)).getChildCount());
        assertEquals(2, serviceStarted());
        assertEquals(2, SongInfo.last_song);
        assertTrue(SongInfo.isSongPlaying);

        android.media.MediaPlayer first = ExampleService.mediaPlayer;
        list.getChildAt(4).performClick();
        // The earlier player must reach END when another song is tapped, so it does not keep
        // playing alongside the new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(4, serviceStarted());
        assertEquals(4, SongInfo.last_song);
    }

    @Test
    public void servicePlaysTheSentSongInTheForeground() {
        list.getChildAt(2).performClick();
        Intent sent = shadowOf(activity).getNextStartedService();
        ExampleService service = Robolectric.buildService(ExampleService.class, sent).create().startCommand(0, 1).get();

        assertEquals(R.raw.s1, shadowOf(ExampleService.mediaPlayer).getSourceResId());
        assertTrue(ExampleService.mediaPlayer.isPlaying());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("channel2", notification.getChannelId());
        assertEquals(SongInfo._songs.get(2).getSongName(), notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("channel2"));
    }

    @Test
    public void playButtonPausesAndResendsLastSong() {
        list.getChildAt(3).performClick();
        serviceStarted();
        // The first press pauses and sends nothing, and the second resumes by sending the last
        // song again, so the service starts a fresh player.
        click(R.id.current_button_play);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(ExampleService.mediaPlayer).getState());
        assertFalse(SongInfo.isSongPlaying);
        assertNull(shadowOf(activity).getNextStartedService());

        click(R.id.current_button_play);
        assertTrue(SongInfo.isSongPlaying);
        assertEquals(3, serviceStarted());
    }

    @Test
    public void nextPlaysTheNextSongUntilTheLast() {
        // Starting from 25 checks that current_song_artist moves to the final index 26 and then
        // stays there without starting anything.
        SongInfo.last_song = 25;
        click(R.id.current_song_artist);
        assertEquals(26, serviceStarted());
        click(R.id.current_song_artist);
        assertEquals(26, SongInfo.last_song);
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void previousPlaysTheSongBeforeAndStopsAtTheFirst() {
        list.getChildAt(1).performClick();
        serviceStarted();
        click(R.id.current_song_name);
        assertEquals(0, serviceStarted());
        // A press at position 0 stops playback instead of wrapping around.
        click(R.id.current_song_name);
        assertFalse(SongInfo.isSongPlaying);
        assertFalse(ExampleService.mediaPlayer.isPlaying());
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void anyMenuItemOpensTheDeveloperPage() {
        // Robolectric records the started activity without launching it, so the intent can be
        // inspected.
        shadowOf(activity).clickMenuItem(R.id.more_apps);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://apps.developer.example/"), intent.getData());
    }
}
