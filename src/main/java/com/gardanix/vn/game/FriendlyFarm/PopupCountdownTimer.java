/*
 * Counts down once and, when the time runs out, starts play.hintTimer and hides
 * play.topRightLayout.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.os.CountDownTimer;
import android.view.View;

/**
 * The pair of HintCountdownTimer: only onFinish acts. It hides the ad overlay and starts
 * hintTimer, whose end shows the overlay again and restarts this timer. Both arguments are in
 * milliseconds.
 */
class PopupCountdownTimer extends CountDownTimer
{
	final XFramPlay play;

	PopupCountdownTimer(XFramPlay p, long millisInFuture, long countDownInterval)
	{
		// Both values are in milliseconds; for example, 30000 hides the overlay 30 seconds after
		// start().
		super(millisInFuture, countDownInterval);
		this.play = p;
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
	}

	@Override
	public void onFinish()
	{
		// hintTimer starts even when the overlay is null.
		this.play.hintTimer.start();
		if (this.play.topRightLayout != null)
		{
			this.play.topRightLayout.setVisibility(View.GONE);
		}
	}
}
