package com.gardanix.vn.game.util;

import android.media.MediaPlayer;

class MusicPreparedListener implements MediaPlayer.OnPreparedListener {

	@Override
    public void onPrepared(MediaPlayer player) {
	   player.start(); 
    }
	
}
