/*
 * Frees a MediaPlayer's resources once playback completes; the player cannot be used afterwards.
 */
package com.gardanix.vn.game.util;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.release();
	}
}
