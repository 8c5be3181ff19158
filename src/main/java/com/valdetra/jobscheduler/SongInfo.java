/*
 * Holds one song's title and raw resource id, plus static state shared across screens: the song
 * list, whether playback is on and the last played position.
 */
package com.valdetra.jobscheduler;

import java.util.ArrayList;

/**
 * One song of the list: its title and its raw resource (App passes no artist, so none is kept).
 * The static fields hold the list that App fills and the playback state that MainActivity shares
 * with the service.
 */
public class SongInfo {
    public static ArrayList<SongInfo> _songs = new ArrayList<>();
    public static boolean isSongPlaying;
    /**
     * A position in _songs, which the tests reset to 0.
     */
    public static int last_song;

    private String songName;
    private int song;

    public SongInfo(String songName, String artistName, int song) {
        this.songName = songName;
        this.song = song;
    }

    public String getSongName() {
        return songName;
    }

    public int getSong() {
        return song;
    }
}
