package com.gardanix.vn.game.FriendlyFarm;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Only onFinish acts. CountDownTimer takes both arguments in milliseconds, whatever the parameter
 * names say.
 */
class HintCountdownTimer extends CountDownTimer
{
    final XFramPlay play;

    HintCountdownTimer(XFramPlay p, long readyInSeconds, long tickSize)
    {
        super(readyInSeconds, tickSize);
        this.play = p;
    }

    @Override
    public void onTick(long secondsLeft)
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
