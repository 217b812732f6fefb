package com.purplebrain.adbuddiz.sdk.core;

import com.purplebrain.adbuddiz.sdk.device.DisplayOrientation;
import com.purplebrain.adbuddiz.sdk.model.Ad;
import com.purplebrain.adbuddiz.sdk.model.AdConfig;
import com.purplebrain.adbuddiz.sdk.model.Orientation;

import java.util.ArrayList;
import java.util.List;

public class AdSelector {

    /**
     * Picks the ad with the fewest total impressions. Ties keep the earlier ad because the
     * comparison is strict. An empty list gives null.
     */
    private static Ad selectBestAd(List aEligibleAds) {
        Ad bestAd = null;
        int lowestImpressionNumber = Integer.MAX_VALUE;

        for (Object aEligibleAd : aEligibleAds) {
            Ad ad = (Ad) aEligibleAd;
            if (bestAd == null) {
                bestAd = ad;
                lowestImpressionNumber = ImpressionTracker.getTotalImpressions(ad);
            } else if (lowestImpressionNumber > ImpressionTracker.getTotalImpressions(ad)) {
                bestAd = ad;
                lowestImpressionNumber = ImpressionTracker.getTotalImpressions(ad);
            }
        }

        return bestAd;
    }

    /**
     * Returns the list of ads that are eligible to be shown right now on the device.<br>
     * To be eligible, an ad must be :<br>
     *      present in the config and displayable on the device
     * @return the list of eligible ads to be shown
     */
    private static List getEligibleAds() {
        Orientation currentOrientation = DisplayOrientation.getCurrentDeviceOrientation();
        AdConfig config = ConfigManager.getInstance().getConfig();
        List eligibleAds = new ArrayList();
        for (Object o : config.availableAds) {
            Ad ad = (Ad) o;
            // Both caps are exclusive: an ad whose count equals the cap is no longer eligible.
            if (ImpressionTracker.getTodayImpressions(ad) < config.nbMaxDisplayPerAdPerDay &&
                    ImpressionTracker.getTotalImpressions(ad) < config.nbMaxDisplayTotal) {
                // BOTH ads match either orientation; other ads must match the current one.
                if (ad.orientation == Orientation.BOTH || ad.orientation == currentOrientation) {
                    eligibleAds.add(ad);
                }
            }
        }
        return eligibleAds;
    }

    /**
     * Returns the list of ads that are eligible to be shown (caching purpose only).<br>
     * To be eligible, an ad must be :<br>
     * present in the config
     * @return the list of eligible ads to be cached
     */
    private static List getEligibleAdsIgnoringOrientation() {
        AdConfig config = ConfigManager.getInstance().getConfig();
        List eligibleAds = new ArrayList();
        for (Object o : config.availableAds) {
            Ad ad = (Ad) o;
            if (ImpressionTracker.getTodayImpressions(ad) < config.nbMaxDisplayPerAdPerDay &&
                    ImpressionTracker.getTotalImpressions(ad) < config.nbMaxDisplayTotal) {
                eligibleAds.add(ad);
            }
        }
        return eligibleAds;
    }

    /**
     * @param aAdId the id of the ad to look up
     * @return the ad for the specified ad id, null if it can't be found
     */
    public static Ad getAdWithId(long aAdId) {
        AdConfig config = ConfigManager.getInstance().getConfig();
        for (Object availableAd : config.availableAds) {
            Ad ad = (Ad) availableAd;
            // Linear scan; the first ad with the id wins.
            if (ad.id == aAdId) {
                return ad;
            }
        }
        return null;
    }

    /**
     * @return the ad that was determined to be the best for the device, <b>null</b> if no ad was found
     */
    public static Ad getNextAdToShow() {
        List eligibleAds = getEligibleAds();
        return selectBestAd(eligibleAds);
    }

    /**
     * @param aNumberOfAds the number of Ads matching the current orientation to cache
     * @return the list of the best ads to cache matching the current device orientation first, then the others
     */
    public static List getNextAdsToCache(int aNumberOfAds) {
        Orientation currentOrientation = DisplayOrientation.getCurrentDeviceOrientation();
        List eligibleAds = getEligibleAdsIgnoringOrientation();
        List adsToCache = new ArrayList();
        List otherAds = new ArrayList();

        // while we still need to cache an ad
        while (aNumberOfAds > 0 && !eligibleAds.isEmpty()) {
            // fetch best
            Ad bestAd = selectBestAd(eligibleAds);
            if (bestAd != null) {
                // remove from list
                eligibleAds.remove(bestAd);

                // if orientation is compatible
                if (bestAd.orientation == Orientation.BOTH || bestAd.orientation == currentOrientation) {
                    adsToCache.add(bestAd);
                    --aNumberOfAds;
                } else { // put in a temporary list of other type ads
                    otherAds.add(bestAd);
                }
            }
        }
        // add the other ads
        adsToCache.addAll(otherAds);
        return adsToCache;
    }

}
