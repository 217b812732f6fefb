/*
 * Logs MediaPlayer errors and returns false, so the player goes on to call its completion listener
 * as MediaPlayer specifies.
 */
package com.gardanix.vn.game.util;

import android.media.MediaPlayer;
import android.util.Log;

class MusicErrorListener implements MediaPlayer.OnErrorListener {

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
      Log.e("MEDIAPLAYER ERRORS", "what: " + what + "  extra: " + extra);       
      return false;
	}
}
