/*
 * Harvests crops by dragging. A press records where the finger grabbed the sprite, each move drags
 * the sprite and harvests every ripe crop on plots under the finger, and a release checks whether
 * any ripe crop is left. A harvest credits play.goodsList, clears the plot at once, removes the
 * crop entity later on the update thread through CropRemover, and sends up two flyers that
 * CropTimerHandler removes after the 1.5F wait registered on the scene. State is shared with the
 * game activity: plotList, goodsList, harvestLocked, isShopOpen and the scene layers.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.util.Log;
import android.view.MotionEvent;

import com.gardanix.vn.game.entity.Crop;
import com.gardanix.vn.game.entity.Flyer;
import com.gardanix.vn.game.entity.Goods;
import com.gardanix.vn.game.entity.Plot;

import java.util.Iterator;
import java.util.Random;

import org.anddev.andengine.f.a.a_2;

class CropTouchSprite extends com.welreren.a.b.b.b {
    final XFramPlay play;
    boolean touching;
    /**
     * The offset from the sprite's position to the finger at press time, kept so that dragging
     * moves the sprite without snapping its position to the finger.
     */
    float offsetX;
    float offsetY;
    float lastX;
    float lastY;

    CropTouchSprite(XFramPlay xframplay, float x, float y, com.welreren.a.c.a.a.a region) {
        super(x, y, region);
        touching = false;
        offsetX = 0.0F;
        offsetY = 0.0F;
        lastX = 0.0F;
        lastY = 0.0F;
        play = xframplay;
    }

    @Override
    public boolean onAreaTouched(a_2 touchEvent, float localX, float localY) {
        switch (touchEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            Log.e("Click Corf", "True");
            // Example: a press at (300, 200) on a sprite at (280, 190) gives offsets (20, 10), so
            // a later move to (350, 240) places the sprite at (330, 230).
            offsetX = touchEvent.getX() - getX();
            offsetY = touchEvent.getY() - getY();
            lastX = touchEvent.getX();
            lastY = touchEvent.getY();
            touching = true;
            break;
        case MotionEvent.ACTION_UP:
            if (touching) {
                touching = false;
            }
            // With the shop open, flag stays true unless some planted plot holds a crop on tile 4.
            // When harvestLocked is set, or when no plot is planted, every plot is skipped, so the
            // hint is shown and basketSprite is hidden.
            if (play.isShopOpen) {
                boolean flag = true;
                com.gardanix.vn.game.entity.Plot myplot;
                for (Iterator iteratorEx = play.plotList.iterator(); iteratorEx.hasNext(); ) {
                    myplot = (Plot) iteratorEx.next();
                    if (!myplot.getIsPlant() || play.harvestLocked) {
                        continue;
                    }
                    if (myplot.getCrop().getCurrentTileIndex() == 4) {
                        flag = false;
                    }
                }

                if (flag) {
                    play.updateTextLabel("You need plant some seeds.\n Tap on a soil.");
                    play.basketSprite.setVisible(false);
                }
            }
            break;
        case MotionEvent.ACTION_MOVE:
            Crop crop;
            Plot mIPlot;
            boolean check;

            setPosition(touchEvent.getX() - offsetX, touchEvent.getY() - offsetY);
            for (Iterator iterator2 = play.plotList.iterator(); iterator2.hasNext(); ) {
                mIPlot = (Plot) iterator2.next();
                // Hit-testing uses the raw touch point rather than the sprite position, and the
                // loop never breaks, so one move event harvests every ripe plot that contains the
                // point.
                if (mIPlot.contains(touchEvent.getX(), touchEvent.getY())
                        && mIPlot.getIsPlant()
                        && !play.harvestLocked) {
                    crop = mIPlot.getCrop();
                    // tile index 4 marks a crop that is ready to harvest
                    if (mIPlot.getCrop().getCurrentTileIndex() == 4) {
                        // harvestCount grows by one for each crop harvested.
                        GameConfig.harvestCount += 1;
                        check = false;
                        Iterator iterator;
                        com.gardanix.vn.game.entity.Goods myGoods;
                        com.gardanix.vn.game.entity.Goods mygoods1;
                        // The first goods entry with the crop's id and type 0 gets setAddCount(2).
                        // Only when none matches is a new type-0 entry with count 2 appended, so
                        // this path never adds a second type-0 entry for an id that already has
                        // one.
                        for (iterator = play.goodsList.iterator(); iterator.hasNext(); ) {
                            myGoods = (Goods) iterator.next();
                            if (myGoods.getId() == mIPlot.getCrop().getId()
                                    && myGoods.getType() == 0) {
                                myGoods.setAddCount(2);
                                check = true;
                                break;
                            }
                        }

                        if (!check) {
                            mygoods1 = new Goods(0, mIPlot.getCrop().getId(), 2);
                            play.goodsList.add(mygoods1);
                        }

                        // crop was read from the plot before the plot is cleared, because
                        // CropRemover and both flyers still need it. The plot is cleared now
                        // rather than on the update thread, so later move events in the same drag
                        // see getIsPlant false and do not harvest it again.
                        play.runOnUpdateThread(new CropRemover(this, crop));
                        mIPlot.setCrop(null);
                        mIPlot.setIsPlant(false);
                        Flyer flyer = new Flyer(crop.getId(), play.plantRegion
                                .clone(), 10F, GameConfig.baseHeight - 20F, 1);
                        flyer.setDirection("up");
                        flyer.setp_Y(crop.getY());
                        flyer.setp_X(crop.getX());
                        // A single random coin flip picks the plant flyer's path, and the star
                        // flyer always takes the other one, so the two always fly on opposite
                        // paths.
                        boolean isRight = new Random().nextInt(2) == 0;
                        if (isRight) {
                            flyer.setBridgePath(1, false);
                        } else {
                            flyer.setBridgePath2(1, false);
                        }
                        flyer.setCurrentTileIndex(crop.getId());
                        // Both flyers go into the scene child at index topLevel (10), not the
                        // crop layer.
                        play.gameScene.getChild(GameConfig.topLevel)
                                .attachChild(flyer);
                        // The star flyer starts from the crop's initial position, while the plant
                        // flyer above starts from its current position.
                        Flyer flyer1 = new Flyer(crop.getId(), play.starRegion
                                .clone(), 20F, 20F, 0);
                        flyer1.setDirection("up");
                        flyer1.setp_Y(crop.getInitialY());
                        flyer1.setp_X(crop.getInitialX());
                        if (isRight) {
                            flyer1.setBridgePath2(1, false);
                        } else {
                            flyer1.setBridgePath(1, false);
                        }
                        flyer1.setCurrentTileIndex(crop.getId());
                        play.gameScene.getChild(GameConfig.topLevel)
                                .attachChild(flyer1);
                        // The handler receives the star flyer first and the plant flyer second,
                        // and it detaches both when it fires.
                        play.gameScene
                                .registerUpdateHandler(new org.anddev.andengine.c.b.c.b(1.5F,
                                        new CropTimerHandler(this, flyer1, flyer)));

                    }
                }
            }
            break;
        default:
            break;
        }
        // Returns true for every action, including the ones not handled above, so each touch on
        // this sprite is reported as consumed.
        return true;
    }
}
