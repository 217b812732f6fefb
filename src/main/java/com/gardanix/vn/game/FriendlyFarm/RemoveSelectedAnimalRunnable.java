package com.gardanix.vn.game.FriendlyFarm;

class RemoveSelectedAnimalRunnable
implements Runnable
{
  RemoveSelectedAnimalRunnable(XFramPlay xFramPlay)
  {
        play = xFramPlay;
  }

  @Override
  public void run()
  {
      // The status icon and the animal both leave GameConfig.animalLevel. play.animal must be
      // non-null when this runs.
      play.gameScene.getChild(GameConfig.animalLevel).detachChild(play.animal.getStatus());
      play.gameScene.getChild(GameConfig.animalLevel).detachChild(play.animal);
      play.animal = null;
  }

  final XFramPlay play;
}
