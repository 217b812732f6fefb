/*
 * Checks CollisionMask.collidesWith with one-row masks of widths 40 and 64 that each hold a single
 * opaque pixel, paired in every combination at horizontal offsets of 0, 5, 32 and 37 columns; a
 * pair must collide exactly when the two pixels land on the same column.
 */
package com.welreren.collision.mask;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollisionMaskTest {
	/** One-row masks of the given width, each opaque at one column only: the mask at index i at column i. */
	static CollisionMask[] dots(int width) {
		CollisionMask[] masks = new CollisionMask[width];
		for (int column = 0; column < width; column++) {
			Bitmap bitmap = Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888);
			bitmap.setPixel(column, 0, Color.BLACK);
			masks[column] = new CollisionMask(bitmap, width, 1);
		}
		return masks;
	}

	@Test
	public void opaquePixelsCollideOnlyWhereTheyMeetTheSameBothWaysAcrossWordEdges() {
		CollisionMask[][] byWidth = { dots(40), dots(64) };
		for (CollisionMask[] masksA : byWidth)
			for (CollisionMask[] masksB : byWidth)
				for (int offset : new int[] { 0, 5, 32, 37 })
					for (int a = 0; a < masksA.length; a++)
						for (int b = 0; b < masksB.length; b++) {
							String what = masksA.length + "px at " + a + ", " + masksB.length + "px at " + b + " + " + offset;
							// For example a = 37 and b = 0 meet at offset 37, but not at offset
							// 32.
							assertEquals(what, a == b + offset, masksA[a].collidesWith(masksB[b], offset, 0));
							// Asked from b's side, the offset is negated and the answer must
							// match.
							assertEquals(what, a == b + offset, masksB[b].collidesWith(masksA[a], -offset, 0));
						}
	}
}
