/*
 * Runs a timed production cycle for a farm animal. time holds the start of the cycle, and timeCrop
 * holds its length, converted from hours in GameConfig.animalTimes. Each frame update sets
 * harvested once that length has passed while the animal is not hungry, not harvested and not
 * moving. It then shows status with tile 0 when hungry or tile id+1 when harvested. setStatus must
 * run before the first update or setPosition, since both use status.
 */
package com.gardanix.vn.game.entity;

import java.util.Random;

import com.gardanix.vn.game.FriendlyFarm.GameConfig;

public class Animal extends com.welreren.a.b.b.a {
  private boolean harvested = false, hungry = false, moving = true;
  private int id;
  private long timeCrop, time;
  private org.anddev.andengine.c.b.a.a timer;
  private org.anddev.andengine.d.e.a status;

  public Animal(int id, float pX, float pY, com.welreren.a.c.a.a.c pTextureRegion) {
    super(pX, pY, pTextureRegion);
    this.id = id;

    // Each id has its own frame grid, so the size is one cell. For id 0, a 700x400 texture gives
    // 100x100. Ids outside 0–3 keep the full texture size.
    switch (this.id) {
    case 0:
      this.setSize(pTextureRegion.getWidth() / 7,
          pTextureRegion.getHeight() / 4);
      break;
    case 1:
      this.setSize(pTextureRegion.getWidth() / 5,
          pTextureRegion.getHeight() / 3);
      break;
    case 2:
      this.setSize(pTextureRegion.getWidth() / 6,
          pTextureRegion.getHeight() / 3);
      break;
    case 3:
      this.setSize(pTextureRegion.getWidth() / 5,
          pTextureRegion.getHeight() / 4);
      break;
    }

    // hours converted to milliseconds
    timeCrop = (int) (GameConfig.animalTimes[this.id] * 60.0F * 60.0F * 1000.0F);

    // time stays 0 until setAnimation or setTime runs. An update before that sees a huge elapsed
    // value and marks the animal harvested as soon as it stops moving.
    setCurrentTileIndex(0);
    timer = new org.anddev.andengine.c.b.a.a(this);
    registerUpdateHandler(timer);
  }

  public boolean getHarv() {
    return harvested;
  }

  public boolean getHungry() {
    return hungry;
  }

  public int getId() {
    return id;
  }

  public boolean getMove() {
    return moving;
  }

  public org.anddev.andengine.d.e.a getStatus() {
    return status;
  }

  public String getString() {
    String strSave = "";
    strSave += id + ";";
    strSave += this.getX() + ";";
    strSave += this.getY() + ";";
    strSave += time + ";";

    // Hungry wins over harvested, so both flags are never written as 1. For example, id 2 at
    // (10.0, 20.0) with time 1000 and harvested gives "2;10.0;20.0;1000;0;1".
    if (hungry)
      strSave += "1;0";
    else if (harvested)
      strSave += "0;1";
    else
      strSave += "0;0";

    return strSave;
  }

  public long getTime() {
    return time;
  }

  public long getTimeCrop() {
    return timeCrop;
  }

  @Override
  protected void onManagedUpdate(float pSecondsElapsed) {
    super.onManagedUpdate(pSecondsElapsed);

    long timeRe = (System.currentTimeMillis()) - this.getTime();

    // An animalTimes value of 0.5 gives 1,800,000 ms, so harvested turns true 30 minutes after
    // time.
    if (timeRe >= getTimeCrop() && !hungry && !harvested && !moving) {
      harvested = true;
      this.stopAnimation(0);
    }

    else if (hungry) {
      status.setVisible(true);
      status.setCurrentTileIndex(0);
    } else if (harvested) {
      status.setVisible(true);
      status.setCurrentTileIndex(id + 1);
    } else
      status.setVisible(false);
  }

  /**
   * Loops the animation from a random frame and restarts the cycle by setting time to now. Id 3
   * passes frames 0–14 explicitly at 100 ms each.
   */
  public void setAnimation() {
    switch (this.id) {
    case 0:
      this.setCurrentTileIndex(new Random().nextInt(27));
      this.animate(200, true);
      break;
    case 1:
      this.setCurrentTileIndex(new Random().nextInt(14));
      this.animate(100, true);
      break;
    case 2:
      this.setCurrentTileIndex(new Random().nextInt(17));
      this.animate(100, true);
      break;
    case 3:
      this.setCurrentTileIndex(new Random().nextInt(14));
      long[] pFrameDurations = {100, 100, 100, 100, 100, 100, 100, 100, 100,
          100, 100, 100, 100, 100, 100};
      int[] pFrameTileIndices = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
          14};
      this.animate(pFrameDurations, pFrameTileIndices, 100);
      break;
    }
    this.setTime(System.currentTimeMillis());
  }

  /**
   * Clearing harvested makes the animal hungry; setting it leaves hungry unchanged.
   */
  public void setHarv(boolean harv) {
    this.harvested = harv;
    if (!harvested)
      this.hungry = true;
  }

  /**
   * Passing false restarts the cycle and the animation. Passing true freezes on frame 0 while the
   * update shows tile 0.
   */
  public void setHungry(boolean hungry) {
    this.hungry = hungry;
    if (!hungry) {
      this.setTime(System.currentTimeMillis());
      this.setAnimation();
    } else {
      this.stopAnimation(0);
    }
  }

  public void setMove(boolean move) {
    this.moving = move;
  }

  @Override
  public void setPosition(float pX, float pY) {
    super.setPosition(pX, pY);
    // status sits just above the animal. For id 0 it also moves right by half the animal's width.
    status.setPosition(pX, pY - status.getHeight());
    if (id == 0)
      status.setPosition(pX + this.getWidth() / 2, pY - status.getHeight());
  }

  public void setStatus(org.anddev.andengine.d.e.a status) {
    this.status = status;
  }

  public void setTime(long currentTimeMillis) {
    this.time = currentTimeMillis;
  }

}
