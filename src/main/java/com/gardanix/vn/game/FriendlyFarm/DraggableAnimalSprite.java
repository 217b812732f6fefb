/*
 * Handles touches on one animal sprite. A press records where the finger grabbed the sprite and,
 * for an animal that is not being moved, plays its sound. Dragging a moving animal follows the
 * finger and scrolls the camera near the screen edges. Release either drops a moving animal into
 * an overlapping house of the same id, or, depending on the play's mode flags, opens the feed
 * dialog, starts the harvest hand sprite or shows the growth timer. State is shared through play
 * (houses, camera, handSprite, mode flags) and through the coin count in GameConfig.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.MotionEvent;

import org.anddev.andengine.f.a.a_2;

import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.entity.AnimalHouse;
import com.gardanix.vn.game.util.SoundManager;

class DraggableAnimalSprite extends Animal {
    


	// flag, czy to wlasnie do niego trafiamy
    boolean pressed = false;
    //wektor odleglości od punktu dotknięcia do pozycji sprytu
    float grabOffsetX = 0, grabOffsetY = 0;

    // pozycja z ktorej przeciagano
    float touchDownX = 0, touchDownY = 0;

    /**
     * The owning screen; the handler reads its house list, camera and mode flags and writes its
     * handSprite, shopMode and labels.
     */
    final XFramPlay play;
    
	DraggableAnimalSprite(XFramPlay play, int id, float pX, float pY, com.welreren.a.c.a.a.c pTextureRegion) {
		super(id, pX, pY, pTextureRegion);
		this.play = play;
	}
	


	/**
	 * Returns true for every action, so each touch on this sprite is consumed here.
	 */
	@Override
	public boolean onAreaTouched(a_2 event, float pTouchAreaLocalX, float pTouchAreaLocalY){

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeping this offset fixed makes the grabbed point stay under the finger: a touch
                // at (120,80) on a sprite at (100,60) gives (20,20), so a move to (200,150) puts
                // the sprite at (180,130).
                grabOffsetX = event.getX() - this.getX();
                grabOffsetY = event.getY() - this.getY();
                touchDownX = event.getX();
                touchDownY = event.getY();
                
                
                // Sound only plays for an animal that is not in move mode; ids 0 to 3 each have a
                // sound and any other id stays silent.
                if(!this.getMove())
                {
                	if(GameConfig.soundEnabled)
                	{
                        switch (this.getId()) {
                            case 0:
                                SoundManager.playSoundChicken();
                                break;
                            case 1:
                                SoundManager.playSoundPig();
                                break;
                            case 2:
                                SoundManager.playSoundCow();
                                break;
                            case 3:
                                SoundManager.playSoundSheep();
                                break;
                        }
                	}
                }
                pressed = true;
                break;

            case MotionEvent.ACTION_UP:
                if (pressed) {
                    pressed = false;
                }
                
                // place the animal into a matching house
                if(this.getMove() && this.isVisible())
                {
                	// The first overlapping house with the same id and free room takes the animal.
                	for(AnimalHouse house : this.play.coteList)
                	{
                		if(collidesWith(house))
                		{
	                		if(this.getId() == house.getId())
	                		{
	                			// A house counts as full once its animal count reaches its max;
	                			// the message looks up buildingNames at the house id plus one.
	                			if((house.getListAni().size() >= house.getMax()))
	                			{
	                				this.play.createFloatingText(this.play.camera.getCenterX(),this.play.camera.getCenterY(), GameConfig.buildingNames[house.getId() + 1] + " is full. Buy another one.");
	                			}
	                			else
	                			{
	                				// Placing stops move mode, shows the status icon, marks the
	                				// animal hungry, adds it to the house and charges its cost
	                				// from GameConfig.coins.
	                				this.setMove(false);
	                				this.getStatus().setVisible(true);
	                				this.setHungry(true);
	                				house.addAni(this);
	                           	 	this.play.createFloatingText(this.getX(), this.getY(), "-" + GameConfig.animalCosts[this.getId()] + "Coin");
	           		            	GameConfig.coins -= GameConfig.animalCosts[this.getId()];
	                           	 	if (this.play.isShopOpen) {
	                                    this.play.basketSprite.setPosition(this.play.doneButton.getX(), this.play.doneButton.getY() - this.play.basketSprite.getHeight());
	                                    this.play.updateTextLabel("Click Done!");
	                                }
	                				this.play.scheduleListUpdate(house.getListAni());
	                				// This break leaves only the house loop, so just the first
	                				// overlapping house with room takes the animal; control then
	                				// reaches the switch's break.
	                				break;
	                			}
	                		}
                		}
                	}
                }
                else if(this.getMove() || this.play.interactionLocked)
                {
                	// This break leaves the switch, so a moving but hidden animal, or any tap
                	// while interaction is locked, triggers none of the later branches.
                	break;
                }
                else if(this.getHungry() && play.feedMode)
                {
                 // shopMode is set to 2 before showBuyDialog is called.
                 this.play.shopMode = 2;
                 this.play.showBuyDialog();
                }
                else if(this.getHarv() && play.harvestMode && this.isVisible())
                {
                
                	this.play.hideActiveSprites();
            		// Only one hand sprite exists at a time. While handSprite is set, further
            		// harvest taps only hide the active sprites.
            		if(this.play.handSprite == null)
            		{
                        // The hand sprite starts at this animal's position with its own clone of
                        // handRegion.
                        this.play.handSprite = this.play.createHandSprite(this.getX(), this.getY(),this.play.handRegion.clone());
            		
            		}
            		
            		 break;
                }
                
                else if(!this.getHungry() && !this.getHarv())
               {

                        // The timer is placed half the sprite's width to its left, and its time is
                        // getTimeCrop() plus getTime().
                        this.play.toggleTimer(this.getX() - this.getWidth() / 2, this.getY(),this.getTimeCrop() + this.getTime());
         
               }
                break;
            case MotionEvent.ACTION_MOVE:
                // wykryto przesunięcie
                if (this.getMove()) {
                    // i jest to dotknięty sprite, to jest to drag
                    this.setPosition(event.getX() - grabOffsetX, event.getY() - grabOffsetY);

                    // Each move event shifts the camera 2 units when an edge passes half the
                    // screen size from the camera centre and the sprite has gone past its start in
                    // that direction; with scaleHeight 480 and centre y 240, a sprite at y -5 that
                    // started at y 50 moves the camera up by 2.
                    if (this.getY() < this.play.camera.getCenterY() - GameConfig.scaleHeight / 2.0F 
                    		&& this.getY() < touchDownY - grabOffsetY) {
                        this.play.camera.offsetCenter(0, -2);
                    }
                    if (this.getY() + this.getHeight() > this.play.camera.getCenterY() + GameConfig.scaleHeight / 2.0F 
                    		&& this.getY() >  touchDownY - grabOffsetY) {
                        this.play.camera.offsetCenter(0, 2);
                    }
                    if (this.getX() < this.play.camera.getCenterX() - GameConfig.scaleWidth / 2.0F 
                    		&& this.getX() < touchDownX - grabOffsetX) {
                        this.play.camera.offsetCenter(-2, 0);
                    }
                    if (this.getX() + this.getWidth() > this.play.camera.getCenterX() + GameConfig.scaleWidth / 2.0F 
                    		&& this.getX() > touchDownX - grabOffsetX) {
                        this.play.camera.offsetCenter(2, 0);
                    }

                }
                break;
        }


        return true;
	}

}
