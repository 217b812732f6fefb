/*
 * Each public method builds one new texture object of a fixed width and height and hands it, with
 * the game object, a fixed asset file name and offset 0,0, to a createFromAsset or
 * createTiledFromAsset helper. It then passes that texture to the engine's texture manager through
 * loadTexture and returns what the helper produced. Nothing is cached, so calling a method twice
 * builds and loads a second texture. The two list methods repeat this step in a loop and append
 * each result to the caller's list instead of returning it. The only shared state is the lazily
 * created singleton.
 */
package com.gardanix.vn.game.texture;

import com.gardanix.vn.game.FriendlyFarm.XFramPlay;
import com.welreren.a.c.a.a.b;

import java.util.ArrayList;

import org.anddev.andengine.c.a_2;
import org.anddev.andengine.opengl.c.a.a.c;
import org.anddev.andengine.opengl.c.c.b_2;
import org.anddev.andengine.opengl.c.c.d;
import org.anddev.andengine.opengl.c.f;

/**
 * The methods keep no per-call state of their own, so one shared instance from getSingleInstance
 * can serve every caller.
 */
public class TextureRegionFactory {
	/**
	 * Stays null until the first getSingleInstance call, and nothing else in this class assigns
	 * it.
	 */
	private static TextureRegionFactory instance = null;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static TextureRegionFactory getSingleInstance() {
		if (instance == null)
			instance = new TextureRegionFactory();
		return instance;
	}

	/**
	 * Its texture is 2048 by 1024, the largest in this class, and the result comes from
	 * c.createFromAsset reading bg.png at offset 0,0.
	 */
	public b_2 createTextureRegionBackground(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				2048, 1024, f.f);
		// The helper runs before loadTexture. Every method in this class keeps that order: first
		// the helper, then loadTexture on the same texture.
		b_2 tr = c.createFromAsset(texture, game,
				"bg.png", 0, 0);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Same steps as the background method, with a 256 by 128 texture for timer.png.
	 */
	public b_2 createTextureRegionTimer(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 128, f.f);
		b_2 tr = c.createFromAsset(texture, game,
				"timer.png", 0, 0);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Methods returning com.welreren.a.c.a.a.a call b.createFromAsset instead of
	 * c.createFromAsset, and their return type differs to match. This one uses a 1024 by 512
	 * texture for house.png.
	 */
	public com.welreren.a.c.a.a.a createTextureRegionHouse(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				1024, 512, f.f);
		com.welreren.a.c.a.a.a tr = b.createFromAsset(texture, game,
				"house.png", 0, 0);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Uses a 128 by 128 texture for hand.png through b.createFromAsset.
	 */
	public com.welreren.a.c.a.a.a createTextureRegionHand(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				128, 128, f.f);
		com.welreren.a.c.a.a.a hand = b.createFromAsset(texture, game,
				"hand.png", 0, 0);
		engine.getTextureManager().loadTexture(texture);
		return hand;
	}

	/**
	 * This method and createTextureRegionSoil2 both use a 256 by 256 texture and differ only in
	 * the file they read, soil.png here and soil2.png there.
	 */
	public com.welreren.a.c.a.a.a createTextureRegionSoil(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 256, f.f);
		com.welreren.a.c.a.a.a tr = b.createFromAsset(texture, game,
				"soil.png", 0, 0);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	public com.welreren.a.c.a.a.a createTextureRegionSoil2(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 256, f.f);
		com.welreren.a.c.a.a.a tr = b.createFromAsset(texture, game,
				"soil2.png", 0, 0);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * The tiled helper takes two more trailing arguments, here 7 and 4, for chick_stand.png on a
	 * 512 by 512 texture. The cow, sheep and pig methods follow the same pattern with their own
	 * texture sizes and trailing pairs.
	 */
	public com.welreren.a.c.a.a.c createRegionForChicken(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				512, 512, f.f);
		com.welreren.a.c.a.a.c tr = b.createTiledFromAsset(
				texture, game, "chick_stand.png", 0, 0, 7, 4);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Appends four results to arr instead of returning them, building one fresh 512 by 256 texture
	 * per result. If arr starts empty, index i ends up holding the result for cote(i+1).png. Any
	 * existing entries are kept, and the new ones go after them.
	 */
	public void createRegionForCote(ArrayList<com.welreren.a.c.a.a.a> arr, a_2 engine,
			XFramPlay game) {
		for (int i = 0; i < 4; i++) {
			org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
					512, 256, f.f);
			com.welreren.a.c.a.a.a tr = b.createFromAsset(texture, game,
					"cote" + (i + 1) + ".png", 0, 0);
			// If arr is null, this line throws NullPointerException on the first pass. By then the
			// first texture and its result are already built, but that texture has not yet reached
			// loadTexture.
			arr.add(tr);
			engine.getTextureManager().loadTexture(texture);
		}
	}

	/**
	 * Uses a 1024 by 256 texture and the trailing pair 6 and 3 for cow_stand1.png.
	 */
	public com.welreren.a.c.a.a.c createRegionForCow(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				1024, 256, f.f);
		com.welreren.a.c.a.a.c tr = b.createTiledFromAsset(texture, game,
				"cow_stand1.png", 0, 0, 6, 3);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Uses a 512 by 512 texture and the pair 5 and 4 for sheep_stand1.png.
	 */
	public com.welreren.a.c.a.a.c createRegionForSheep(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				512, 512, f.f);
		com.welreren.a.c.a.a.c tr = b.createTiledFromAsset(texture, game,
				"sheep_stand1.png", 0, 0, 5, 4);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Uses a 512 by 256 texture and the pair 5 and 3 for pig_stand1.png.
	 */
	public com.welreren.a.c.a.a.c createRegionForPig(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				512, 256, f.f);
		com.welreren.a.c.a.a.c tr = b.createTiledFromAsset(texture, game,
				"pig_stand1.png", 0, 0, 5, 3);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Has the same loop shape as createRegionForCote but runs eight passes, each with a new 1024
	 * by 256 texture. Results come from c.createTiledFromAsset and are typed d. With an empty
	 * list, index 7 holds crop8.png.
	 */
	public void createRegionForCrop(ArrayList<d> arr, a_2 engine,
			XFramPlay game) {
		for (int i = 0; i < 8; i++) {
			org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
					1024, 256, f.f);
			d tr = c.createTiledFromAsset(
					texture, game, "crop" + (i + 1) + ".png", 0, 0, 5, 1);
			arr.add(tr);
			engine.getTextureManager().loadTexture(texture);
		}
	}

	/**
	 * Uses a 512 by 128 texture for tree.png with the trailing pair 8 and 1.
	 */
	public d createRegionForPlant(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				512, 128, f.f);
		d tr = c.createTiledFromAsset(texture, game,
				"tree.png", 0, 0, 8, 1);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Its 64 by 64 texture is the smallest here, and its trailing pair is 1 and 1.
	 */
	public d createRegionForStar(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				64, 64, f.f);
		d tr = c.createTiledFromAsset(texture, game,
				"star2.png", 0, 0, 1, 1);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * This method and createRegionForWarehouse are identical apart from the file name: both use a
	 * 128 by 64 texture with the pair 2 and 1.
	 */
	public d createRegionForShop(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				128, 64, f.f);
		d tr = c.createTiledFromAsset(texture, game,
				"shop.png", 0, 0, 2, 1);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	public d createRegionForWarehouse(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				128, 64, f.f);
		d tr = c.createTiledFromAsset(texture, game,
				"warehouse.png", 0, 0, 2, 1);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Reads ani.png into a 256 by 64 texture with the pair 5 and 1.
	 */
	public d createRegionForHarvest(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 64, f.f);
		d tr = c.createTiledFromAsset(texture, game,
				"ani.png", 0, 0, 5, 1);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Reads harv.png into a 128 by 64 texture with the pair 4 and 1.
	 */
	public d createRegionForHarvest1(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				128, 64, f.f);
		d tr = c.createTiledFromAsset(texture, game,
				"harv.png", 0, 0, 4, 1);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Reads feed.png into a 512 by 128 texture with the pair 4 and 1.
	 */
	public d createRegionForFeed(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				512, 128, f.f);
		d tr = c.createTiledFromAsset(texture, game,
				"feed.png", 0, 0, 4, 1);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Has the same size and pair as the shop and warehouse methods, reading arrange.png.
	 */
	public d createRegionForArrange(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				128, 64, f.f);
		d tr = c.createTiledFromAsset(texture, game,
				"arrange.png", 0, 0, 2, 1);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * The sound, music and arrow methods share a 256 by 128 texture and the pair 2 and 1, and
	 * differ only in the file they read.
	 */
	public d createRegionForSound(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 128, f.f);
		d tr = c.createTiledFromAsset(texture, game,
				"sound.png", 0, 0, 2, 1);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	public d createRegionForMusic(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 128, f.f);
		d tr = c.createTiledFromAsset(texture, game,
				"music.png", 0, 0, 2, 1);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	public d createRegionForArrow(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 128, f.f);
		d tr = c.createTiledFromAsset(texture, game,
				"arrow.png", 0, 0, 2, 1);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Returns to the non-tiled c.createFromAsset path, with a 512 by 256 texture for check.png.
	 */
	public b_2 createTextureRegionCheck(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				512, 256, f.f);
		b_2 tr = c.createFromAsset(texture, game,
				"check.png", 0, 0);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Reads the asset high.png into a 128 by 128 texture.
	 */
	public b_2 createTextureRegionHelp(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				128, 128, f.f);
		b_2 tr = c.createFromAsset(texture, game,
				"high.png", 0, 0);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	public b_2 createTextureRegionBar(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 128, f.f);
		b_2 tr = c.createFromAsset(texture, game,
				"bar.png", 0, 0);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * This method and createTextureRegionBarCoin both use a 256 by 64 texture, reading star1.png
	 * here and coin1.png there.
	 */
	public b_2 createTextureRegionBarStar(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 64, f.f);
		b_2 tr = c.createFromAsset(texture, game,
				"star1.png", 0, 0);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	public b_2 createTextureRegionBarCoin(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 64, f.f);
		b_2 tr = c.createFromAsset(texture, game,
				"coin1.png", 0, 0);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Reads bar1.png into a 512 by 128 texture, which is wider than the 256 by 128 one used for
	 * bar.png.
	 */
	public b_2 createTextureRegionBar1(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				512, 128, f.f);
		b_2 tr = c.createFromAsset(texture, game,
				"bar1.png", 0, 0);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Reads textchat.png into a 512 by 256 texture.
	 */
	public b_2 createTextureRegionChat(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				512, 256, f.f);
		b_2 tr = c.createFromAsset(texture, game,
				"textchat.png", 0, 0);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}

	/**
	 * Reads corf.png into a 256 by 256 texture through b.createFromAsset, so it returns the
	 * com.welreren type like the house and soil methods.
	 */
	public com.welreren.a.c.a.a.a createTextureRegionCorf(a_2 engine,
			XFramPlay game) {
		org.anddev.andengine.opengl.c.a.a.a_2 texture = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 256, f.f);
		com.welreren.a.c.a.a.a tr = b.createFromAsset(texture,
				game, "corf.png", 0, 0);
		engine.getTextureManager().loadTexture(texture);
		return tr;
	}
}
