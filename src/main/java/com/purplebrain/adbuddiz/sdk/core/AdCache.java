/*
 * Keeps ad image files in app-private storage in step with the current config. cacheAdsIfNecessary
 * takes the ranked list from AdSelector, checks each needed orientation with isAdCached, and
 * schedules an AdDownloadTask for any file not yet present. cleanCachedAds deletes stored files
 * whose parsed ad id the config no longer holds. The static cachedFileNames set is shared by these
 * methods: isAdCached fills it from a storage scan on a miss, and deleteCachedAd prunes it. Every
 * method that touches the set is synchronized on the class.
 */
package com.purplebrain.adbuddiz.sdk.core;

import android.content.Context;

import com.purplebrain.adbuddiz.sdk.AdBuddizSdk;
import com.purplebrain.adbuddiz.sdk.device.DisplayOrientation;
import com.purplebrain.adbuddiz.sdk.model.Ad;
import com.purplebrain.adbuddiz.sdk.model.Orientation;
import com.purplebrain.adbuddiz.sdk.task.AdDownloadTask;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdCache {

    /**
     * Names of stored files with the ad prefix seen so far; a hit here skips the storage scan.
     * Scheduling a download does not add a name, so the next check for that file scans storage
     * again.
     */
    private static Set cachedFileNames = new HashSet();

    /**
     * Reads the ad id from a name such as ABZ-Ad_123_456: it strips the prefix, splits the rest on
     * underscores and parses the first piece, giving 123. Names without the prefix give null, and
     * a non-numeric first piece makes parseLong throw NumberFormatException.
     */
    private static Long parseAdId(String aFileName) {
        // ABZ-Ad_123_456
        Long adId = null;
        if (aFileName.startsWith("ABZ-Ad_")) {
            int offset = "ABZ-Ad_".length();
            String substring = aFileName.substring(offset);
            String[] details = substring.split("_");
            if (details.length >= 1) {
                adId = Long.parseLong(details[0]);
            }
        }
        return adId;
    }

    private static synchronized void cacheAd(Ad aAd, Orientation aOrientation) {
        AdDownloadTask task = new AdDownloadTask();
        task.setAd(aAd);
        task.setOrientation(aOrientation);
        task.schedule();
    }

    private static synchronized void deleteCachedAd(String aFileName) {
        AdBuddizSdk.getInstance().getContext().deleteFile(aFileName);
        // Dropping the name keeps the set from reporting a deleted file as cached.
        cachedFileNames.remove(aFileName);
    }

    public static synchronized void cacheAdsIfNecessary() {
        List nextAdsToCache = AdSelector.getNextAdsToCache(ConfigManager.getInstance().getConfig().nbAdsToCache);
        for (Object nextAdToCache : nextAdsToCache) {
            Ad ad = (Ad) nextAdToCache;
            // if the orientation is "Both"
            if (ad.orientation == Orientation.BOTH) {
                // check the cache for the current device orientation
                if (!isAdCached(AdBuddizSdk.getInstance().getContext(), ad, DisplayOrientation.getCurrentDeviceOrientation())) {
                    // cache if not cached
                    cacheAd(ad, DisplayOrientation.getCurrentDeviceOrientation());
                }
                // check the cache for the other orientation
                // If we are currently in portrait, cache landscape
                if (DisplayOrientation.getCurrentDeviceOrientation() == Orientation.PORT) {
                    if (!isAdCached(AdBuddizSdk.getInstance().getContext(), ad, Orientation.LAND)) {
                        cacheAd(ad, Orientation.LAND);
                    }
                } else { // else, cache portrait
                    if (!isAdCached(AdBuddizSdk.getInstance().getContext(), ad, Orientation.PORT)) {
                        cacheAd(ad, Orientation.PORT);
                    }
                }
            } else { // the ad is only for one orientation, check the cache for this specific orientation
                if (!isAdCached(AdBuddizSdk.getInstance().getContext(), ad, ad.orientation)) {
                    cacheAd(ad, ad.orientation);
                }
            }
        }
    }

    public static synchronized void cleanCachedAds() {
        for (String fileName : AdBuddizSdk.getInstance().getContext().fileList()) {
            Long adId = parseAdId(fileName);
            // if it's not an AB ad, skip
            if (adId != null && !ConfigManager.getInstance().getConfig().hasAdWithId(adId)) {
                deleteCachedAd(fileName);
            }
        }
    }

    public static synchronized boolean isAdCached(Context aContext, Ad aAd, Orientation aOrientation) {
        boolean cached = false;
        String fileName = AdStorage.buildFileName(aAd, aOrientation);
        if (cachedFileNames.contains(fileName)) {
            cached = true;
        } else {
            // read everything in local storage, fill the set
            for (String file : aContext.fileList()) {
                // On a miss, every prefixed file in storage is recorded, not just the one sought,
                // so later checks for other ads can hit the set without a scan.
                if (file != null && file.startsWith("ABZ-Ad_")) {
                    if (fileName.equals(file)) {
                        cached = true;
                    }
                    cachedFileNames.add(file);
                }
            }
        }
        return cached;
    }

}
