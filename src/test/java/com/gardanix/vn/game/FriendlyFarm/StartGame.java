/*
 * start reads XFramPlay's lists and labels into console lines, then save renders a PNG by walking
 * the entity tree with draw. Each asset bitmap is decoded once through image and kept in images.
 * Layers are painted back to front: the game scene under the camera transform, the HUD under the
 * screen scale only, then Android views and open dialogs in screen pixels, so later layers cover
 * earlier ones.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.entity.AnimalHouse;
import com.gardanix.vn.game.entity.Goods;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the game from its launcher activity under Robolectric with the
 * stand-in servers up, then prints what the screen holds and saves a picture of it to
 * target/screen.png. The engine draws nothing, so the picture is this host's: each visible sprite's
 * asset image (its current tile) and each text where the camera shows them, the HUD over them, then
 * the activity's other views and the open dialogs. Not a test; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {
	/**
	 * Decoded bitmaps keyed by asset path, kept for the whole run; an asset that fails to decode
	 * is stored as null and its sprite is not drawn.
	 */
	private final Map<String, Bitmap> images = new HashMap<String, Bitmap>();

	@Test
	public void start() throws Exception {
		XFramPlay play = GameHost.startFromLauncher().get();
		// Lets loading and dialogs settle before anything is read.
		GameHost.idle(1);
		System.out.println("== Open activity: " + play.getClass().getSimpleName()
				+ (play.isFinishing() ? " (finishing)" : ""));
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing())
				System.out.println("== Dialog showing: " + dialog.getClass().getSimpleName() + " "
						+ shadowOf(dialog).getTitle());
		System.out.println("== HUD: coins " + play.coinLabel.getText() + ", harvests "
				+ play.harvestLabel.getText() + ", level " + play.starLabel.getText());
		if (play.isShopOpen)
			System.out.println("== Guide: \"" + play.chatText.getText().replace('\n', ' ') + "\"");
		System.out.println("== Plots (" + play.plotList.size() + "):");
		for (FarmTileSprite plot : play.plotList)
			System.out.println("   at " + (int) plot.getX() + "," + (int) plot.getY()
					+ (plot.getIsPlant() ? " crop " + GameConfig.cropNames[plot.getCrop().getId()]
							+ " stage " + plot.getCrop().getCurrentTileIndex() + "/4" : " empty"));
		System.out.println("== Houses (" + play.coteList.size() + "):");
		for (AnimalHouse house : play.coteList) {
			// buildingNames is indexed by house id plus one, so house id 0 reads the second name.
			System.out.println("   " + GameConfig.buildingNames[house.getId() + 1] + " at "
					+ (int) house.getX() + "," + (int) house.getY());
			for (Animal animal : house.getListAni())
				System.out.println("      " + GameConfig.animalNames[animal.getId()]
						+ (animal.getHungry() ? " hungry" : animal.getHarv() ? " "
								+ GameConfig.productNames[animal.getId()] + " ready" : " growing"));
		}
		System.out.println("== Goods (" + play.goodsList.size() + "):");
		for (Object goods : play.goodsList)
			System.out.println("   " + ((Goods) goods).getName() + " x" + ((Goods) goods).getCount());
		save(play, "target/screen.png");
		System.out.println("== Screenshot: target/screen.png");
	}

	private void save(XFramPlay play, String path) throws Exception {
		View root = play.getWindow().getDecorView();
		// Before layout the decor view has zero size, so the game's scale width and height are
		// used instead.
		int width = root.getWidth() > 0 ? root.getWidth() : (int) GameConfig.scaleWidth;
		int height = root.getHeight() > 0 ? root.getHeight() : (int) GameConfig.scaleHeight;
		Bitmap screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		canvas.drawColor(Color.BLACK);
		org.anddev.andengine.c.a.c camera = play.camera;
		float zoom = camera.getZoomFactor();
		canvas.save();
		// Maps camera units to bitmap pixels; for example, an 800-wide camera on a 1280-pixel
		// bitmap scales by 1.6, and this scale stays for the HUD.
		canvas.scale(width / camera.getWidth(), height / camera.getHeight());
		canvas.save();
		canvas.scale(zoom, zoom);
		// After the zoom the view spans width/zoom units, so shifting by half that minus the
		// centre puts the camera centre mid-screen; with width 800, zoom 2 and centre x 600, the
		// shift is -400 and x 600 lands at (600-400)×2 = 400.
		canvas.translate(camera.getWidth() / 2 / zoom - camera.getCenterX(),
				camera.getHeight() / 2 / zoom - camera.getCenterY());
		draw(play, canvas, play.gameScene);
		// Drops the zoom and centring so the HUD is drawn with only the screen scale.
		canvas.restore();
		draw(play, canvas, camera.getHUD());
		// Back to plain pixels for the Android views and dialogs.
		canvas.restore();
		ViewGroup content = (ViewGroup) play.findViewById(android.R.id.content);
		// The surface view is skipped, and every other content child is drawn over the scene
		// already painted.
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) != play.getSurfaceView())
				content.getChildAt(i).draw(canvas);
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing()) {
				View decor = dialog.getWindow().getDecorView();
				canvas.save();
				// Dialogs are centred on the picture using their decor view's size.
				canvas.translate((width - decor.getWidth()) / 2f, (height - decor.getHeight()) / 2f);
				decor.draw(canvas);
				canvas.restore();
			}
		FileOutputStream out = new FileOutputStream(path);
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private void draw(XFramPlay play, Canvas canvas, org.anddev.andengine.d.a_2 entity) throws Exception {
		// Returning here skips an invisible entity's whole subtree, since its children are drawn
		// only at the end.
		if (entity == null || !entity.isVisible())
			return;
		if (entity instanceof org.anddev.andengine.d.e.d) {
			org.anddev.andengine.d.e.d sprite = (org.anddev.andengine.d.e.d) entity;
			org.anddev.andengine.opengl.c.c.b_2 region = sprite.getTextureRegion();
			// The region's texture position yields an asset path; a null path or image draws
			// nothing for this entity, but its children are still drawn.
			Bitmap image = image(play, region.getTexture().getSource(region.getTexturePositionX(),
					region.getTexturePositionY()));
			if (image != null) {
				int left = 0, top = 0, w = image.getWidth(), h = image.getHeight();
				// For tiled regions the tile index picks a cell row by row: with 4 columns of
				// 32-pixel tiles, tile 5 is at column 1, row 1, so the source starts at left 32,
				// top 32.
				if (region instanceof org.anddev.andengine.opengl.c.c.d) {
					org.anddev.andengine.opengl.c.c.d tiled = (org.anddev.andengine.opengl.c.c.d) region;
					int tile = ((org.anddev.andengine.d.e.a) sprite).getCurrentTileIndex();
					w = tiled.getTileWidth();
					h = tiled.getTileHeight();
					left = tile % tiled.getTileColumns() * w;
					top = tile / tiled.getTileColumns() * h;
				}
				// The chosen cell is stretched to the sprite's scaled size at its position.
				canvas.drawBitmap(image, new android.graphics.Rect(left, top, left + w, top + h),
						new RectF(sprite.getX(), sprite.getY(), sprite.getX() + sprite.getWidthScaled(),
								sprite.getY() + sprite.getHeightScaled()), null);
			}
		} else if (entity instanceof org.anddev.andengine.d.f.b) {
			org.anddev.andengine.d.f.b text = (org.anddev.andengine.d.f.b) entity;
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTypeface(GameConfig.typeface);
			// drawText places text on its baseline, so line i is drawn 24×(i+1) below the entity's
			// y to keep the first line below that point.
			paint.setTextSize(24);
			paint.setColor(Color.WHITE);
			paint.setShadowLayer(2, 1, 1, Color.BLACK);
			String[] lines = text.getText().split("\n");
			for (int i = 0; i < lines.length; i++)
				canvas.drawText(lines[i], text.getX(), text.getY() + 24 * (i + 1), paint);
		}
		// Children are drawn after their parent and in child order, so they appear on top.
		for (int i = 0; i < entity.getChildCount(); i++)
			draw(play, canvas, entity.getChild(i));
	}

	private Bitmap image(XFramPlay play, String asset) throws Exception {
		if (asset == null)
			return null;
		// Opens and decodes the asset only on first use.
		if (!images.containsKey(asset)) {
			InputStream in = play.getAssets().open(asset);
			images.put(asset, BitmapFactory.decodeStream(in));
			in.close();
		}
		return images.get(asset);
	}
}
