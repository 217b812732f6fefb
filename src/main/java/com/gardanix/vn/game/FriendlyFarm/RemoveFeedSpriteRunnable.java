/*
 * Detaches play.feedSprite from topLevel, clears its modifiers and update handlers ignoring any
 * exception, then sets feedSprite to null.
 */
package com.gardanix.vn.game.FriendlyFarm;

class RemoveFeedSpriteRunnable
implements Runnable
{
  RemoveFeedSpriteRunnable(XFramPlay xFramPlay)
  {
        this.play = xFramPlay;
  }

  @Override
  public void run()
  {
      this.play.gameScene.getChild(GameConfig.topLevel).detachChild(this.play.feedSprite);
      try{
    	  this.play.feedSprite.clearEntityModifiers();
    	  this.play.feedSprite.clearUpdateHandlers();
      }catch(Exception e)
      {
    	  
      }
      this.play.feedSprite = null;
  }
  final XFramPlay play;
}
