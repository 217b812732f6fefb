/*
 * Waits out the countdown given to its constructor and then calls splash.nextMenu; ticks are
 * ignored, so the interval only sets how often they occur.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.os.CountDownTimer;

class SplashTimer extends CountDownTimer {

    final Splash splash;

    SplashTimer(Splash splash1, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        splash = splash1;
    }

    @Override
    public void onFinish() {
        splash.nextMenu();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
