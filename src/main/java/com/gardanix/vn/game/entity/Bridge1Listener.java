/*
 * When the delay registered in Flyer's Bridge1 branch fires, sets steps to 3 so the next update
 * hides the flyer.
 */
package com.gardanix.vn.game.entity;

class Bridge1Listener implements org.anddev.andengine.c.b.c.a {

  final Flyer flyer;

  Bridge1Listener(Flyer flyer) {
    this.flyer = flyer;
  }

  @Override
  public void onTimePassed(org.anddev.andengine.c.b.c.b pTimerHandler) {
    flyer.steps = 3;
  }
}
