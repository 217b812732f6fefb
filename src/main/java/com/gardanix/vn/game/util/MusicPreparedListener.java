/*
 * Starts the player once it is prepared, but only while GameConfig.musicEnabled is true.
 */
package com.gardanix.vn.game.util;

import android.media.MediaPlayer;

import com.gardanix.vn.game.FriendlyFarm.GameConfig;

class MusicPreparedListener implements MediaPlayer.OnPreparedListener {

	@Override
    public void onPrepared(MediaPlayer player) {
	   if (GameConfig.musicEnabled) player.start();
    }
	
}
