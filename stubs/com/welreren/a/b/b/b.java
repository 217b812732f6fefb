// Stand-in for the pixel-perfect sprite (com.welreren.a.b.b.b): a sprite that collides by its
// region's collision mask.
package com.welreren.a.b.b;

import com.welreren.collision.mask.CollisionMask;

/**
 * Against another pixel-perfect sprite, the two masks are compared at the sprites' positions (in
 * image pixels: size and scale are not applied); against any other shape, the rectangles.
 */
public class b extends org.anddev.andengine.d.e.d {
	public b(float pX, float pY, com.welreren.a.c.a.a.a pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	@Override
	public com.welreren.a.c.a.a.a getTextureRegion() {
		return (com.welreren.a.c.a.a.a) super.getTextureRegion();
	}

	public CollisionMask getCollisionMask() {
		return getTextureRegion().getCollisionMask();
	}

	@Override
	public boolean collidesWith(org.anddev.andengine.d.d.c pOther) {
		CollisionMask otherMask = maskOf(pOther);
		if (otherMask == null)
			return super.collidesWith(pOther);
		return getCollisionMask().collidesWith(otherMask, Math.round(pOther.getX() - getX()),
				Math.round(pOther.getY() - getY()));
	}

	/**
	 * The mask of a pixel-perfect shape, or null for any other shape.
	 */
	static CollisionMask maskOf(org.anddev.andengine.d.d.c pShape) {
		if (pShape instanceof b)
			return ((b) pShape).getCollisionMask();
		return pShape instanceof a ? ((a) pShape).getCollisionMask() : null;
	}
}
