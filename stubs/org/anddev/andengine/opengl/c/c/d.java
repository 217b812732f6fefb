// Stand-in for the 2D engine's tiled texture region (org.anddev.andengine.opengl.c.c.d): an image
// cut into a grid of tiles.
package org.anddev.andengine.opengl.c.c;

import org.anddev.andengine.opengl.c.a.a.a_2;

/**
 * getWidth and getHeight give the whole image; a tile is getTileWidth by getTileHeight. Tiles are
 * numbered row by row from the top left; the region keeps its current tile.
 */
public class d extends b_2 {
	private final int mTileColumns, mTileRows;
	private int mCurrentTileIndex;

	public d(a_2 pTexture, int pTexturePositionX, int pTexturePositionY, int pWidth, int pHeight,
			int pTileColumns, int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileColumns() {
		return mTileColumns;
	}

	public int getTileRows() {
		return mTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	public int getTileWidth() {
		return getWidth() / mTileColumns;
	}

	public int getTileHeight() {
		return getHeight() / mTileRows;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/**
	 * Any index is kept here; AndEngine's TiledTextureRegion ignores an index at or past the tile
	 * count.
	 */
	public void setCurrentTileIndex(int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	public d clone() {
		return (d) super.clone();
	}
}
