/*
 * Finishes the ad's activity when the overlay fade-out ends. It first clears
 * AdDisplayer.currentAdLayout so hideAd no longer sees an overlay, then suppresses the system
 * close transition.
 */
package com.purplebrain.adbuddiz.sdk.core;

import android.app.Activity;
import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {

    final Activity activity;

    AnimationEndListener(Activity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        AdDisplayer.currentAdLayout = null;
        activity.finish();
        AdDisplayer.applyNoAnimation(activity);
    }

    public void onAnimationRepeat(Animation animation) {
        // not implemented
    }

    public void onAnimationStart(Animation animation) {
        // not implemented
    }

}
