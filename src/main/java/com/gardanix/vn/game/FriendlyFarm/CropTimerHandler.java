/*
 * Removes the two harvest flyers once the wait that CropTouchSprite registers on the scene has
 * passed: each flyer loses its modifiers and handlers, detaches itself and is detached from the
 * topLevel layer.
 */
package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.Flyer;

/**
 * One-shot timer that removes the two harvest flyers from layer topLevel.
 */
class CropTimerHandler implements org.anddev.andengine.c.b.c.a {

    private final Flyer upSprite;
    private final Flyer downSprite;
    final CropTouchSprite owner;

    /**
     * The first flyer argument becomes upSprite; CropTouchSprite passes the star flyer first and
     * the plant flyer second.
     */
    CropTimerHandler(CropTouchSprite croptouchsprite, Flyer flyer, Flyer flyer1) {
        owner = croptouchsprite;
        upSprite = flyer;
        downSprite = flyer1;
    }

    @Override
    public void onTimePassed(org.anddev.andengine.c.b.c.b timerHandler) {
        // Each flyer's cleanup has its own try, so an exception on the first flyer still lets the
        // second be cleaned; the detachChild calls on the layer run outside the try blocks.
        try {
            upSprite.clearEntityModifiers();
            upSprite.clearUpdateHandlers();
            upSprite.detachSelf();
        } catch (Exception exception) {
        }
        owner.play.gameScene.getChild(GameConfig.topLevel).detachChild(upSprite);
        try {
            downSprite.clearEntityModifiers();
            downSprite.clearUpdateHandlers();
            downSprite.detachSelf();
        } catch (Exception exception1) {
        }
        owner.play.gameScene.getChild(GameConfig.topLevel).detachChild(downSprite);
    }
}
