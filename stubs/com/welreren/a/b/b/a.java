// Stand-in for the pixel-perfect animated sprite (com.welreren.a.b.b.a): an animated sprite that
// collides by its current tile's mask.
package com.welreren.a.b.b;

import com.welreren.collision.mask.CollisionMask;

/**
 * Collides like the pixel-perfect sprite, with the mask of the tile it shows.
 */
public class a extends org.anddev.andengine.d.e.a {
	public a(float pX, float pY, com.welreren.a.c.a.a.c pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	@Override
	public com.welreren.a.c.a.a.c getTextureRegion() {
		return (com.welreren.a.c.a.a.c) super.getTextureRegion();
	}

	public CollisionMask getCollisionMask() {
		return getTextureRegion().getCollisionMask();
	}

	@Override
	public boolean collidesWith(org.anddev.andengine.d.d.c pOther) {
		CollisionMask otherMask = b.maskOf(pOther);
		if (otherMask == null)
			return super.collidesWith(pOther);
		return getCollisionMask().collidesWith(otherMask, Math.round(pOther.getX() - getX()),
				Math.round(pOther.getY() - getY()));
	}
}
