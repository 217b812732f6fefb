/*
 * A countdown whose ticks do nothing; when it ends it starts play's popupTimer and shows
 * topRightLayout if that view exists.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Only onFinish acts.
 */
class HintCountdownTimer extends CountDownTimer
{
    final XFramPlay play;

    HintCountdownTimer(XFramPlay p, long millisInFuture, long countDownInterval)
    {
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
    	// popupTimer starts even when topRightLayout is null.
    	this.play.popupTimer.start();
    	if(this.play.topRightLayout != null)
    	{
    		this.play.topRightLayout.setVisibility(View.VISIBLE);
    	}
    }
  
}
