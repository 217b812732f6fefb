/*
 * Handles a tap on the ad image. The first tap schedules an AdClickTask with the ad and placement,
 * opens the ad link with its tokens replaced, then hides the overlay. Later taps on the same
 * listener do nothing, and any Throwable is logged instead of reaching the view's event dispatch.
 */
package com.purplebrain.adbuddiz.sdk.core;

import android.app.Activity;
import android.view.View;

import com.purplebrain.adbuddiz.sdk.model.Ad;
import com.purplebrain.adbuddiz.sdk.task.AdClickTask;

final class AdClickListener implements View.OnClickListener {

    final Activity activity;
    final Ad ad;
    final String placement;
    boolean clicked;

    AdClickListener(Ad ad, String placement, Activity activity) {
        this.ad = ad;
        this.placement = placement;
        this.activity = activity;
        clicked = false;
    }

    @Override
    public void onClick(View view) {
        try {
            if (!clicked) {
                clicked = true;
                AdClickTask adClickTask = new AdClickTask();
                adClickTask.setAd(ad);
                adClickTask.setPlacement(placement);
                adClickTask.schedule();

                String link = LinkUtils.replaceLinkUrlTokens(activity, ad.linkUrl);
                AdDisplayer.openUrl(activity, link);
                AdDisplayer.hideAd(activity);
            }
        } catch (Throwable e) {
            ConfigErrorLogger.log_conf_error("ABAdDisplayer.onClick() Ad Exception : ", e);
        }
    }
}
