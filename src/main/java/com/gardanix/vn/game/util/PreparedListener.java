/*
 * Starts playback once the asynchronous prepare requested by EffectPlayer completes.
 */
package com.gardanix.vn.game.util;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener{
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
           mediaPlayer.start();  
    }
}
