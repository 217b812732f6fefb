/*
 * Callback through which AdStatusMonitor passes on an integer ad status.
 */
package com.gardanix.vn.game.util;

public interface AdStatusListener {
    public void AdsReceived(int ads);
}
