/*
 * Forwards the untyped onCallback to a Void overload that does nothing; any non-null argument
 * fails the cast.
 */
package com.gardanix.vn.game.FriendlyFarm;

class VoidCallback implements org.anddev.andengine.g.d {
    final XFramPlay play;

    VoidCallback(XFramPlay xframplay) {
        play = xframplay;
    }

    @Override
    public void onCallback(Object obj) {
        onCallback((Void) obj);
    }

    public void onCallback(Void void1) {
    }
}
