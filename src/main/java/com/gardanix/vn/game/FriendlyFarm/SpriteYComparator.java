/*
 * Orders animals by ascending Y; the float difference is truncated to int, so 10.2 and 10.9
 * compare as equal.
 */
package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.Animal;

import java.util.Comparator;

class SpriteYComparator implements Comparator<Animal> {

    final XFramPlay play;

    SpriteYComparator(XFramPlay xframplay) {
        play = xframplay;
    }

    @Override
    public int compare(Animal mySprite1, Animal mySprite2) {
        return (int)(mySprite1.getY() - mySprite2.getY());
    }
}
