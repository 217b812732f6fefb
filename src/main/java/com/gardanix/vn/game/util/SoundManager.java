/*
 * Facade over the background music and effect players. loadSound runs once until stopSound clears
 * loaded: it starts the looping background track through MusicPlayer and hands the activity to
 * EffectPlayer. The playSound methods therefore need loadSound to have run first, and pause and
 * resume affect only the music.
 */
package com.gardanix.vn.game.util;

import android.app.Activity;

public class SoundManager {
	public static float 	effectVolume = 1.0f;		// Global effect volume parameter
	public static float 	musicVolume = 1.0f;			// Global music volume parameter
	public static boolean	loaded = false;				// Is sound loaded flag
	public static boolean 	paused = false;				// Is sounds paused flag
	
	public static void loadSound(Activity activity) {
		if( loaded == false ) {
			float soundMus = musicVolume;
			// Load sound
			MusicPlayer.activity = activity;
			MusicPlayer.music_play("sounds/bgMusic.mp3");
			MusicPlayer.music_volume(soundMus);
			// EffectPlayer dereferences this activity on every play, so effects before this line
			// would fail.
			EffectPlayer.activity = activity;
			loaded = true;
		}
	}
	
	public static void pauseSound() {
		try {
			MusicPlayer.music_pause();
		} catch (Exception e) {
		}
	}
	
	public static void playSoundChicken() {
		EffectPlayer.music_play("sounds/chicken.ogg", false);
	}
	public static void playSoundCow() {
		EffectPlayer.music_play("sounds/cow.ogg", false);
	}
	public static void playSoundPig() {
		EffectPlayer.music_play("sounds/pig.ogg", false);
	}
	public static void playSoundSheep() {
		EffectPlayer.music_play("sounds/sheep.ogg", false);
	}
	
	public static void resumeSound() {
		try {
			
			MusicPlayer.music_resume();
		} catch (Exception e) {
		}
	}

	public static void stopSound() {
		// Clearing the flag lets the next loadSound restart the music and rebind the activity.
		loaded = false;
		EffectPlayer.music_stop();
		MusicPlayer.music_stop();
	}
	
	

}
