/*
 * Plays short sound effects from the app's assets through a new MediaPlayer per call. The player
 * is prepared asynchronously and started by PreparedListener, and errors are logged by
 * ErrorListener. activity must be set first, which SoundManager.loadSound does.
 */
package com.gardanix.vn.game.util;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class EffectPlayer {
	
	private static MediaPlayer mediaPlayer = null;
	
	public static Activity activity = null;
	public static float volume = 1;
	
	/**
	 * Each call overwrites mediaPlayer, so music_stop releases only the most recently started
	 * effect; a missing asset silently plays nothing.
	 */
	public static void music_play(String path, boolean isLoop )
	{
		AssetManager assetManager = activity.getAssets();
	    AssetFileDescriptor fileDescriptor;
		try {
			fileDescriptor = assetManager.openFd(path);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnErrorListener(new ErrorListener());
			mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			fileDescriptor.close();
			try {
				mediaPlayer.setOnPreparedListener(new PreparedListener());
				mediaPlayer.prepareAsync();
			} catch (Exception e) {
			}
			mediaPlayer.setOnCompletionListener(new CompletionListener());
		} catch (IOException e) {
		}
	    
	}
	
	public static void music_stop()
	{
		if (mediaPlayer !=null) {
			try {
				mediaPlayer.stop();
				mediaPlayer.release();
			} catch (Exception e) {
			}
		}
	}
}
