/*
 * Sorts the given list in place with SpriteYComparator, then detaches and reattaches each animal
 * and its status icon. Attach order thus follows the sorted order, with each icon right after its
 * animal.
 */
package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.Animal;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Reorders animals and their status icons on the GameConfig.animalLevel layer in SpriteYComparator
 * order.
 */
class RefreshStatusIconsRunnable implements Runnable {

    final XFramPlay play;
    /**
     * A raw list; the loop casts it, so each element must be an Animal.
     */
    private final ArrayList sprites;

    RefreshStatusIconsRunnable(XFramPlay xFramPlay, ArrayList a) {
        this.play = xFramPlay;
        this.sprites = a;
    }

    @Override
    public void run() {
        Collections.sort(this.sprites, new SpriteYComparator(this.play));

        for(Animal sprite : (ArrayList<Animal>) this.sprites) {
            this.play.gameScene.getChild(GameConfig.animalLevel).detachChild(sprite);
            this.play.gameScene.getChild(GameConfig.animalLevel).detachChild(sprite.getStatus());
            // If an attach throws, that animal's remaining attach is skipped and the loop goes on.
            try {
                this.play.gameScene.getChild(GameConfig.animalLevel).attachChild(sprite);
                this.play.gameScene.getChild(GameConfig.animalLevel).attachChild(sprite.getStatus());
            } catch (Exception e) {}
        }
    }
}
