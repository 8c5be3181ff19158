/*
 * Lists the songs from SongInfo._songs in a RecyclerView and drives playback through three image
 * controls and row taps. Playback state is shared statically: SongInfo.last_song holds the current
 * index, SongInfo.isSongPlaying holds the flag, and ExampleService.mediaPlayer is the player these
 * handlers stop, reset, release or pause directly. Every play request goes through playService as
 * a started-service intent carrying the index, so handlers update last_song first and then call
 * it. Any options-menu item opens a web page.
 */
package com.valdetra.jobscheduler;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.jinatonic.confetti.CommonConfetti;

import static com.valdetra.jobscheduler.ExampleService.mediaPlayer;
import static com.valdetra.jobscheduler.SongInfo._songs;
import static com.valdetra.jobscheduler.SongInfo.isSongPlaying;
import static com.valdetra.jobscheduler.SongInfo.last_song;

public class MainActivity extends AppCompatActivity {
    /**
     * Action set on every playback intent sent to ExampleService.
     */
    private static final String ACTION_HOME = "com.your.package.name.home";
    RecyclerView recyclerView;
    RelativeLayout relativeLayout;
    SongAdapter songAdapter;
    ImageView previous_song,btn_play,next_song;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        relativeLayout = findViewById(R.id.relative);
        // The previous and next controls are looked up by the ids current_song_name and
        // current_song_artist; their click handlers below call previous_songPlay and
        // next_songPlay.
        previous_song = findViewById(R.id.current_song_name);
        next_song = findViewById(R.id.current_song_artist);
        btn_play = findViewById(R.id.current_button_play);

        recyclerView = findViewById(R.id.recyclerView);
        // The adapter gets the same static list, so a tapped row's position is a direct index into
        // _songs and a valid value for last_song.
        songAdapter = new SongAdapter(this,_songs);

        recyclerView.setAdapter(songAdapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                MainActivity.this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),mLayoutManager.getOrientation());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);

        songAdapter.setOnItemClickListener(new SongAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, SongInfo obj, int position) {


                // With nothing playing, the position is requested at once; otherwise the current
                // player is stopped, reset and released first.
                if (!isSongPlaying)
                {
                    btn_play.setImageResource(R.drawable.play_btn);
                    last_song = position;
                    playService(position);
                    isSongPlaying = true;
                }
                else
                {
                    // playService sits inside the try, so if stop, reset or release throws, the
                    // tapped song is not requested and last_song keeps its old value.
                    try {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        btn_play.setImageResource(R.drawable.play_btn);
                        last_song = position;
                        playService(position);
                        isSongPlaying = true;
                    }catch (Exception e) {}
                }

                // Confetti runs on every tap, whichever branch ran.
                CommonConfetti.rainingConfetti(relativeLayout, new int[] { Color.YELLOW }).oneShot();
            }
        });

        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_playWork();
            }
        });

        next_song.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next_songPlay();
            }
        });

        previous_song.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previous_songPlay();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        // Every menu item leads here; if no app handles the view intent directly, the same intent
        // is wrapped in a chooser.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.developer.example/")));
        }  catch (ActivityNotFoundException anfe) {
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.developer.example/")), null));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles playback. While playing, it pauses the shared player and clears the flag. Otherwise
     * it sets the flag and sends last_song to the service again.
     */
    private void btn_playWork() {
        if (isSongPlaying) {
            try {
                btn_play.setImageResource(R.drawable.play_btn);
                mediaPlayer.pause();
                isSongPlaying = false;
            }
            catch (Exception e) {}
        }
        else {
                isSongPlaying = true;
                btn_play.setImageResource(R.drawable.play_btn);
                playService(last_song);
        }
    }

    /**
     * Moves back one index while last_song is above 0, e.g. 3 becomes 2 and index 2 is requested.
     * At index 0 there is nothing earlier, so a playing song is only stopped and reset, and the
     * flag is cleared.
     */
    private void previous_songPlay() {
        if (last_song > 0) {
            if (SongInfo.isSongPlaying) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                last_song -= 1;
                playService(last_song);
                btn_play.setImageResource(R.drawable.play_btn);
                isSongPlaying = true;
            } else {
                last_song -= 1;
                playService(last_song);
                btn_play.setImageResource(R.drawable.play_btn);
                isSongPlaying = true;
            }
        } else {
            if (isSongPlaying) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                btn_play.setImageResource(R.drawable.play_btn);
                SongInfo.isSongPlaying = false;
            }
        }
    }

    /**
     * Advances only while last_song is below _songs.size()-1: with 27 songs, index 25 moves to 26,
     * and at 26 the call does nothing. In the playing case the old player is also released before
     * the next index is requested.
     */
    private void next_songPlay() {
        if (last_song < _songs.size()-1) {
            if (isSongPlaying) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                last_song += 1;
                playService(last_song);
                btn_play.setImageResource(R.drawable.play_btn);
                isSongPlaying = true;
            } else {
                last_song += 1;
                playService(last_song);
                btn_play.setImageResource(R.drawable.play_btn);
                isSongPlaying = true;
            }
        }
    }

    private void playService(int position) {
        Intent i = new Intent(MainActivity.this,ExampleService.class);
        // The extra key is spelled "postion", so whatever reads the index from this intent must
        // use that exact key.
        i.putExtra("postion",position);
        i.setAction(ACTION_HOME);
        startService(i);
    }
}
