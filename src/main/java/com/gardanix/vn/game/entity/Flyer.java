/*
 * Moves a sprite along a two-hop arc by setting a velocity and a Y acceleration on timer.
 * setDirection picks an edge spawn point and a direction. setBridgePath or setBridgePath2 then
 * launches the first hop from that point and sets path, which selects the update branch. When the
 * first hop falls a full height below spawnY, the update respawns a third of a height above the
 * current point and launches the second hop. When that hop falls half a height, a delayed listener
 * sets steps to 3, and the next update hides the flyer.
 */
package com.gardanix.vn.game.entity;

import java.util.Random;

import com.gardanix.vn.game.FriendlyFarm.GameConfig;

public class Flyer extends org.anddev.andengine.d.e.a {

  int direction;
  String path = "Line";
  float spawnX = 0.0F;
  float spawnY = 0.0F;
  float speed = 0.0F;
  float fallSpeed = 0.0F;
  float drift = 0.0F;
  float accelY = 0.0F;
  float scale = 1.0F;
  float originX = 0.0F;
  float originY = 0.0F;
  /**
   * Counts the hops launched; a value of 3 marks the end of the flight.
   */
  int steps = 0;
  boolean active = true;
  private int index;

  private final Random rng = new Random();

  private org.anddev.andengine.c.b.a.a timer;

  public Flyer(int index, org.anddev.andengine.opengl.c.c.d pTextureRegion, float originX, float originY,
      int numberFrame) {
    super(0, 0, pTextureRegion);
    this.index = index;

    // A numberFrame of 1 treats the texture as 8 frames across and 2 as 4; any other value keeps
    // the full size.
    if (numberFrame == 1)
        this.setSize(pTextureRegion.getWidth() / 8, pTextureRegion.getHeight());
    if (numberFrame == 2)
    this.setSize(pTextureRegion.getWidth() / 4, pTextureRegion.getHeight());
    
    this.setCurrentTileIndex(this.index);
    timer = new org.anddev.andengine.c.b.a.a(this);
    this.originX = originX;
    this.originY = originY;
    registerUpdateHandler(timer);
  }

  @Override
  protected void onManagedUpdate(float pSecondsElapsed) {
    super.onManagedUpdate(pSecondsElapsed);
    float mx = getX();
    float my = getY();
    float mr = getRotation();
    float vy = timer.getVelocityY();
    float vx = timer.getVelocityX();

    if (path == "Bridge2") {
      // The second hop ends once the flyer is half a height below spawnY; active keeps the 0.5
      // timer from being set again. After it the listener sets steps to 3, and the next update
      // hides the flyer.
      if ((steps == 2) && active && (my > spawnY + this.getHeight() / 2)) {
        active = false;
        clearUpdateHandlers();
        registerUpdateHandler(new org.anddev.andengine.c.b.c.b(0.5f, new Bridge2Listener(this)));
      } else if ((steps == 1) && (my > spawnY + this.getHeight())) {
        setp_Y(my - this.getHeight() / 3);
        setp_X(mx);
        setBridgePath2(1, false);
      } else if (steps > 2) {
        this.setVisible(false);
        clearUpdateHandlers();
      }
    } else if (path == "Bridge1") {
      if ((steps == 2) && active && (my > spawnY + this.getHeight() / 2)) {
        active = false;
        clearUpdateHandlers();
        registerUpdateHandler(new org.anddev.andengine.c.b.c.b(0.5f, new Bridge1Listener(this)));
      } else if ((steps == 1) && (my > spawnY + this.getHeight())) {
        setp_Y(my - this.getHeight() / 3);
        setp_X(mx);
        setBridgePath(1, false);
      } else if (steps > 2) {
        this.setVisible(false);
        clearUpdateHandlers();
      }
    }
  }

  public void setBridgePath(int dir, boolean big) {
    steps++;

    path = "Bridge1";
    speed = 100 * dir;
    float rads = 0.0F;
    // speed uses the original dir first, then dir is mapped so 1 becomes 1 and 0 becomes -1. Only
    // directions 0 and 1 reset the position and set an angle; others launch at angle 0 from where
    // the sprite stands.
    dir = dir * 2 - 1;
    switch (direction) {
    case 0:
      setPosition(spawnX, spawnY);

      rads = dir * 135;
      break;
    case 1:
      setPosition(spawnX, spawnY);
      rads = dir * 45;
    }

    // With dir 1 and direction 0 the angle is 135°, giving velX 70.71 and velY -70.71.
    // setBridgePath2 drops the -1 factor and launches with the opposite signs.
    float velX = (speed * -1.0F * (float) Math.cos(rads * 3.141592653589793D / 180.0D));
    float velY = (speed * -1.0F * (float) Math.sin(rads * 3.141592653589793D / 180.0D));
    timer.setVelocity(velX, velY);

    if (big) {
      // Here |velX*velY| is 5000. For a 64-wide sprite the big form gives 5000*3/64/8 ≈ 29.3,
      // while the other divides by 64/8 and gives 625.
      accelY = Math.abs(velY * velX) * (dir * 3) / getWidth() / 8.0F;
    } else {
      accelY = Math.abs(velY * velX) * dir / (getWidth() / 8.0F);
    }

    timer.setAccelerationY(accelY);
  }

  public void setBridgePath2(int dir, boolean big) {
    path = "Bridge2";
    steps++;
    speed = 100 * dir;
    float rads = 0.0F;
    dir = dir * 2 - 1;
    switch (direction) {
    case 0:
      setPosition(spawnX, spawnY);
      rads = dir * 135;
      break;
    case 1:
      setPosition(spawnX, spawnY);
      rads = dir * 45;
    }

    float velX = (speed * 1.0F * (float) Math.cos(rads * 3.141592653589793D / 180.0D));
    float velY = (speed * 1.0F * (float) Math.sin(rads * 3.141592653589793D / 180.0D));
    timer.setVelocity(velX, velY);

    if (big)
      accelY = Math.abs(velY * velX) * (dir * 3) / getWidth() / 8.0F;
    else {
      accelY = Math.abs(velY * velX) * dir / (getWidth() / 8.0F);
    }
    timer.setAccelerationY(accelY);
  }

  public void setDirection(String direct) {
    if (direct == "Left") {
      // Left and Right spawn just outside that side at a random height. Up and Down spawn above or
      // below the screen at a random x, and Up also takes its offset from the first cropSizes
      // value.
      setp_X(GameConfig.cropSizes[index][0] * -1.0F);
      setp_Y(Math.abs(rng.nextFloat()) * GameConfig.baseHeight);
      direction = 0;
    } else if (direct == "Right") {
      direction = 1;
      setp_X(GameConfig.baseWidth);
      setp_Y(Math.abs(rng.nextFloat()) * GameConfig.baseHeight);
    } else if (direct == "Up") {
      direction = 2;
      setp_Y(GameConfig.cropSizes[index][0] * -1.0F);
      setp_X(Math.abs(rng.nextFloat()) * GameConfig.baseWidth);
    } else if (direct == "Down") {
      direction = 3;
      setp_Y(GameConfig.baseHeight);
      setp_X(Math.abs(rng.nextFloat()) * GameConfig.baseWidth);
    }
  }

  public void setp_X(float spawnX) {
    this.spawnX = spawnX;
  }

  public void setp_Y(float spawnY) {
    this.spawnY = spawnY;
  }

}
