/*
 * Binds the song list to a RecyclerView. onCreateViewHolder inflates song_row, and
 * onBindViewHolder writes the title of the song at the bound position. Each holder installs one
 * click listener when it is created, and that listener reports the tapped row to whatever
 * OnItemClickListener is set at the time of the tap. The adapter stores the list reference it was
 * given, so getItemCount always reads that list's current size.
 */
package com.valdetra.jobscheduler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per song, showing its title. A tap on a row is handed to the listener with that row's
 * song and position.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongHolder> {

    public interface OnItemClickListener {
        void onItemClick(View itemView, SongInfo obj, int position);
    }

    private Context context;
    private ArrayList<SongInfo> songs;
    private OnItemClickListener onItemClickListener;

    public SongAdapter(Context context, ArrayList<SongInfo> songs) {
        this.context = context;
        this.songs = songs;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.song_row, parent, false);
        return new SongHolder(view);
    }

    @Override
    public void onBindViewHolder(SongHolder holder, int position) {
        holder.songName.setText(songs.get(position).getSongName());
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public class SongHolder extends RecyclerView.ViewHolder {
        TextView songName;

        public SongHolder(final View itemView) {
            super(itemView);
            songName = itemView.findViewById(R.id.song_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured when binding,
                    // because one holder is reused for different rows.
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder has no current row, so the tap is ignored, as
                    // it is when no listener has been set.
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(itemView, songs.get(position), position);
                    }
                }
            });
        }
    }
}
