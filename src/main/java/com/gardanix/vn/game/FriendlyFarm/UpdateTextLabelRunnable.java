/*
 * Replaces the chat bubble text. It detaches the old chatText, builds a new centred text in
 * mFontSmall and attaches it.
 */
package com.gardanix.vn.game.FriendlyFarm;

import org.anddev.andengine.g.g;

class UpdateTextLabelRunnable implements Runnable {
	final XFramPlay game;
	private final String text;

	UpdateTextLabelRunnable(XFramPlay xFramPlay, String pText) {
		game = xFramPlay;
		text = pText;
	}

	@Override
	public void run() {
		game.gameScene.detachChild(game.chatText);
		game.chatText = new org.anddev.andengine.d.f.b(
				game.camera.getWidth() / 5, game.camera
						.getHeight() / 2
						- game.chatRegion.getHeight(),
				game.mFontSmall, text,
				g.CENTER);
		// The position given to the constructor is replaced here because centring needs the new
		// text's own size: it is centred horizontally on chatSprite and vertically on the
		// chatRegion height.
		game.chatText.setPosition(
				game.chatSprite.getX() + 
						(game.chatSprite.getWidth() - game.chatText.getWidth()) / 2,
				game.chatSprite.getY()
						+ (game.chatRegion.getHeight() / 2 - game.chatText
								.getHeight() / 2));
		game.gameScene.attachChild(game.chatText);
	}
}
