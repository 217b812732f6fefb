/*
 * Shows a planted crop growing through five frames over timeCrop milliseconds. timeCrop comes from
 * GameConfig.cropGrowthTimes in hours and is counted from time, which the constructor sets to now.
 * Each update picks the frame by which quarter of timeCrop has elapsed, until setHarv(true)
 * freezes it. getString writes "id;x;y;time;".
 */
package com.gardanix.vn.game.entity;

import com.gardanix.vn.game.FriendlyFarm.GameConfig;

public class Crop extends org.anddev.andengine.d.e.a {

  private long timeCrop, time;
  private int id;
  private boolean harvested = false;
  private org.anddev.andengine.c.b.a.a timer;

  public Crop(int ID, float pX, float pY, org.anddev.andengine.opengl.c.c.d pSceneCropAnimationRegion) {
    super(pX, pY, pSceneCropAnimationRegion);
    // The texture holds five growth frames in one row, so the size is one frame.
    this.setSize(pSceneCropAnimationRegion.getWidth() / 5, pSceneCropAnimationRegion.getHeight());

    id = ID;
    // hours converted to milliseconds
    timeCrop = (int) (GameConfig.cropGrowthTimes[id] * 60.0F * 60.0F * 1000.0F);
    this.setTime(System.currentTimeMillis());
    this.setCurrentTileIndex(0);

    timer = new org.anddev.andengine.c.b.a.a(this);
    registerUpdateHandler(timer);
  }

  public int getId() {
    return id;
  }

  public String getString() {
    String strSave = "";
    strSave += id + ";";
    strSave += this.getX() + ";";
    strSave += this.getY() + ";";
    strSave += time + ";";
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
    if (!harvested) {
      // A 4-hour crop has timeCrop 14,400,000 ms. After 2.5 hours, 9,000,000 is at least half
      // (7,200,000) but below three quarters (10,800,000), so frame 2 shows.
      if (timeRe >= getTimeCrop())
        this.setCurrentTileIndex(4);
      else if (timeRe >= 3 * getTimeCrop() / 4) // hinh cay trong trong giai doan 4
        this.setCurrentTileIndex(3);
      else if (timeRe >= 2 * getTimeCrop() / 4) // hinh cay trong trong giai doan 3
        this.setCurrentTileIndex(2);
      else if (timeRe >= 1 * getTimeCrop() / 4) // hinh cay trong trong giai doan 2
        this.setCurrentTileIndex(1);
      else
        this.setCurrentTileIndex(0);
    }
  }

  public void setHarv(boolean harvest) {
    this.harvested = harvest;
  }

  public void setTime(long time) {
    this.time = time;
  }
}
