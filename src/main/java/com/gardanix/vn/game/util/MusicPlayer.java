/*
 * Static background-music controller around one MediaPlayer. music_play loads a looping track from
 * the activity's assets, so activity must be set first. Pause, resume, stop and volume act on the
 * current player and do nothing when there is none.
 */
package com.gardanix.vn.game.util;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MusicPlayer {
	private static MediaPlayer mediaPlayer = null;
	public static Activity activity = null;
	/**
	 * Last volume set through music_volume; starts at 1.
	 */
	public static float volume = 1;
	
	public static void music_pause() {
		try {
			// isPlaying is checked so pause is only called on a running player.
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();				
			}
		} catch (Exception e) {}
	}
	
	public static void music_play(String filename) {
		AssetManager am = activity.getAssets();
		AssetFileDescriptor afd;
		try {
			afd = am.openFd(filename);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnErrorListener(new MusicErrorListener());
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			// Looping is set before preparing so the track repeats for as long as it plays.
			mediaPlayer.setLooping(true);
			try { 
				mediaPlayer.prepare();
				mediaPlayer.setOnPreparedListener(new MusicPreparedListener());
				mediaPlayer.prepareAsync();
			} catch (Exception e) {
				
			}
			
			
		} catch (IOException e) {}
	}
	
	public static void music_resume() {
		if (mediaPlayer != null) {
			try {
				mediaPlayer.start();
			} catch (Exception e) {}
		}
	}
	
	public static void music_stop() {
		if (mediaPlayer != null) {
			try {
				// Exceptions from stop or release are discarded, and the field is not cleared
				// afterwards.
				mediaPlayer.stop();
				mediaPlayer.release();
			} catch (Exception e) {}
		}
	}
	
	public static void music_volume(float volume) {
		if (mediaPlayer != null) {
			// The volume is stored only when a player exists to receive it.
			MusicPlayer.volume = volume;
			mediaPlayer.setVolume(volume, volume);
			
		}
	}
}
