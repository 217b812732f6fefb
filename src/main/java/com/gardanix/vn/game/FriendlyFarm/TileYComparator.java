/*
 * Orders plots by ascending Y in the same way; plots less than one unit apart in Y compare as
 * equal.
 */
package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.Plot;

import java.util.Comparator;

class TileYComparator
        implements
        Comparator<Plot> {
    final XFramPlay play;

    TileYComparator(XFramPlay xframplay) {
        play = xframplay;
    }

    @Override
    public int compare(Plot myTile1, Plot myTile2) {
        return (int) (myTile1.getY() - myTile2.getY());
    }
}
