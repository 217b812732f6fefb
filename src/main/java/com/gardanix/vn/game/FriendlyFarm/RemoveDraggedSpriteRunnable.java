/*
 * Detaches play.handSprite from topLevel, clears its modifiers and update handlers ignoring
 * failures, then sets it to null so a later harvest tap can create another.
 */
package com.gardanix.vn.game.FriendlyFarm;

class RemoveDraggedSpriteRunnable
implements Runnable
{
  RemoveDraggedSpriteRunnable(XFramPlay xFramPlay)
  {
        this.play = xFramPlay;
  }

  @Override
  public void run()
  {
      this.play.gameScene.getChild(GameConfig.topLevel).detachChild(this.play.handSprite);
      try{
    	  this.play.handSprite.clearEntityModifiers();
    	  this.play.handSprite.clearUpdateHandlers();
      }catch(Exception e)
      {
    	  
      }
      this.play.handSprite = null;
  }
  final XFramPlay play;
}
