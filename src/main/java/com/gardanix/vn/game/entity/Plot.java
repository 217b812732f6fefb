/*
 * A field tile that moves its background sprite, and any planted crop, along with itself. setBg
 * must run before setPosition, which uses bg. setCrop records the crop's offset from the tile so
 * that later moves keep the crop in place. getString writes "x#y#0", or "x#y#1#" followed by the
 * crop's own string when isPlant is set.
 */
package com.gardanix.vn.game.entity;

public class Plot extends com.welreren.a.b.b.b {

  private org.anddev.andengine.d.e.d bg;
  private Crop crop;
  private org.anddev.andengine.c.b.a.a timer;
  private boolean isPlant = false;
  boolean isGrabbed = false;
  boolean movable = true;
  private float offsetX = 0, offsetY = 0;

  public Plot(float pX, float pY, com.welreren.a.c.a.a.a mScenePlot) {
    super(pX, pY, mScenePlot);
    timer = new org.anddev.andengine.c.b.a.a(this);
    registerUpdateHandler(timer);
  }

  public org.anddev.andengine.d.e.d getBg() {
    return bg;
  }

  public Crop getCrop() {
    return crop;
  }

  public boolean getIsGrabbed() {
    return isGrabbed;
  }

  public boolean getIsPlant() {
    return isPlant;
  }

  public boolean getMove() {
    return movable;
  }

  public String getString() {
    String str = "";
    str += this.getX() + "#";
    str += this.getY() + "#";
    if (isPlant)
      str += "1#" + crop.getString();
    else
      str += "0";

    return str;
  }

  @Override
  protected void onManagedUpdate(float pSecondsElapsed) {
    super.onManagedUpdate(pSecondsElapsed);
  }

  public void setBg(org.anddev.andengine.d.e.d bg) {
    this.bg = bg;
  }

  public void setCrop(Crop crop) {
    // A null crop keeps the previous offsets.
    if (crop != null) {
      offsetX = crop.getX() - this.getX();
      offsetY = crop.getY() - this.getY();
    }
    this.crop = crop;
  }

  public void setIsGrabbed(boolean move) {
    this.isGrabbed = move;
  }

  public void setIsPlant(boolean isPlant) {
    this.isPlant = isPlant;
  }

  public void setMove(boolean move) {
    this.movable = move;
  }

  @Override
  public void setPosition(float pX, float pY) {
    super.setPosition(pX, pY);
    // Centres the background on the tile: a 120x80 background around a 100x60 tile sits 10 pixels
    // left of and above it.
    bg.setPosition(this.getX() - (this.bg.getTextureRegion().getWidth() - this.getTextureRegion().getWidth())
        / 2, this.getY() - (this.bg.getTextureRegion().getHeight() - this.getTextureRegion().getHeight())
        / 2);
    if (crop != null)
      crop.setPosition(pX + offsetX, pY + offsetY);
  }

}
