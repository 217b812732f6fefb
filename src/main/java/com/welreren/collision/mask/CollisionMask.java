/*
 * Builds a one-bit-per-pixel mask from a bitmap region and tests two masks for overlap at a pixel
 * offset. Each row is packed into 32-bit ints, most significant bit first, and zero-padded to a
 * whole number of words. The collision test shifts the second mask's words by the sub-word
 * remainder of the offset and ANDs them with the first mask's words, only over rows and words both
 * masks cover.
 */
package com.welreren.collision.mask;

import android.graphics.Bitmap;

public class CollisionMask {
    private int width;
    private int height;
    private int rowWords;
    private int[][] data;

    public CollisionMask(Bitmap bitmap, int width, int height) {
        this(bitmap, 0, 0, width, height);
    }

    public CollisionMask(Bitmap bitmap, int offsetX, int offsetY, int width, int height) {
        this.height = height;
        this.width = width;
        // For example, a width of 40 needs 2 words, and the last 24 bits of the second word stay
        // zero.
        this.rowWords = (width + 31) / 32;
        int actualWidth = rowWords * 32;
        data = new int[height][rowWords];

        // One bit per pixel, most significant bit first
        for (int j = 0; j < height; ++j) {
            for (int i = 0; i < width; ++i) {
                // Any pixel whose ARGB value is not 0 counts as solid. Pixel i=33 sets word 1, bit
                // 30.
                data[j][i / 32] |= (bitmap.getPixel(i + offsetX, j + offsetY) != 0 ? 1 : 0) << (32 - (i % 32) - 1);
            }
        }
    }

    /**
     * The offsets give the target's position relative to this mask, in pixels.
     */
    public boolean collidesWith(final CollisionMask target, final int xTargetToSource, final int yTargetToSource) {
        CollisionMask mA;
        CollisionMask mB;
        int xB;
        int yB;

        if (xTargetToSource >= 0) {
            mA = this;
            mB = target;
            xB = xTargetToSource;
            yB = yTargetToSource;
        } else {
            // Negative x offset: swap source and target and negate the offset
            mA = target;
            mB = this;
            // After the swap mB always lies at a nonnegative x relative to mA, which the division
            // and remainder arithmetic below needs.
            xB = -xTargetToSource;
            yB = -yTargetToSource;
        }

        final int collisionHeight = mA.getHeight();
        final int collisionWidth = mA.getWidth();
        final int[][] collisionData = mA.getMask();
        final int collisionRowWords = (collisionWidth + 31) / 32;
        final int[][] objectData = mB.getMask();
        final int objectHeight = mB.getHeight();
        final int objectWidth = mB.getWidth();
        final int objectRowWords = (objectWidth + 31) / 32;

        // Get left,right (in words),top,bottom boundaries of object; a shifted object reaches one
        // word further, with the bits carried from its last word
        final int objectLeft = xB / 32;
        // For example, xB=40 with objectRowWords=2 gives left word 1, a right shift of 8, a left
        // shift of 24 and right bound 4.
        final int objectRight = xB / 32 + objectRowWords + (xB % 32 > 0 ? 1 : 0);
        final int objectTop = yB;
        final int objectBottom = yB + objectHeight;
        final int objectRelativeShift = xB / 32;
        final int objectShiftRight = xB % 32;
        // The modulo turns a zero right shift into zero rather than 32.
        final int objectShiftLeft = (32 - objectShiftRight) % 32;
        // Move to bounding box of both bitmaps
        int y = Math.max(0, objectTop);
        final int bottom = Math.min(collisionHeight, objectBottom);
        final int left = Math.max(0, objectLeft);
        // The loops are clipped to mA's rows and words. If the boxes do not meet, no iteration
        // runs.
        final int right = Math.min(collisionRowWords, objectRight);

        while (y < bottom) {
            for (int i = left; i < right; ++i) {
                final int oX = i - objectRelativeShift;
                final int oY = y - yB;
                int anotherObjectData;

                // With a sub-word shift, mA's word i holds the low bits of object word oX-1 moved
                // left plus the high bits of word oX moved right. Past the last object word only
                // the carried bits remain.
                if (oX > 0 && objectShiftRight > 0) {
                    anotherObjectData = objectData[oY][oX - 1] << objectShiftLeft
                            | (oX < objectRowWords ? objectData[oY][oX] >>> objectShiftRight : 0);
                } else {
                    // This covers the first object word and aligned offsets, where the shift is
                    // zero.
                    anotherObjectData = (objectData[oY][oX] >>> objectShiftRight);
                }

                // A shared set bit means two solid pixels overlap, and the first one found ends
                // the search.
                if ((anotherObjectData & collisionData[y][i]) != 0) {
                    return true;
                }
            }
            ++y;
        }

        return false;
    }

    public int getHeight() {
        return height;
    }

    public int[][] getMask() {
        return data;
    }

    public int getWidth() {
        return width;
    }
}
