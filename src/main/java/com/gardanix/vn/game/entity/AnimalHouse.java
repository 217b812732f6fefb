/*
 * Holds up to maxAnimals animals, which is 5, 3, 2 or 3 depending on id, and lays them out inside
 * its own bounds. addAni picks a slot from how many animals are already stored, positions the
 * animal there and appends it. getString writes the house together with its animals.
 */
package com.gardanix.vn.game.entity;

import java.util.ArrayList;
import java.util.Iterator;

public class AnimalHouse extends com.welreren.a.b.b.b {
  boolean enabled = false;
  private boolean movable = true;
  private org.anddev.andengine.c.b.a.a timer = new org.anddev.andengine.c.b.a.a(this);
  private int id, maxAnimals;
  private ArrayList<Animal> animals;

  public AnimalHouse(int id, float pX, float pY, com.welreren.a.c.a.a.a pSceneWoodHouseAnimationRegion) {
    super(pX, pY, pSceneWoodHouseAnimationRegion);
    registerUpdateHandler(timer);
    animals = new ArrayList<>();
    this.id = id;
    // Ids outside 0–3 leave maxAnimals at 0.
    switch (id) {
    case 0:
      maxAnimals = 5;
      break;
    case 1:
      maxAnimals = 3;
      break;
    case 2:
      maxAnimals = 2;
      break;
    case 3:
      maxAnimals = 3;
      break;
    }
  }

  public void addAni(Animal Ani) {
    // Houses other than id 0 have three slots, and the third and any later animal share the centre
    // slot. For example, a house at (100, 200) sized 200x160 places its first animal at (150,
    // 240).
    if (id != 0) {
      if (animals.size() == 0)
        Ani.setPosition(this.getX() + this.getWidth() / 4, this.getY() + this.getHeight() / 4);
      else if (animals.size() == 1)
        Ani.setPosition(this.getX() + this.getWidth() * 3 / 4 - Ani.getWidth(),
            this.getY() + this.getHeight() * 3 / 4 - Ani.getHeight());
      else
        Ani.setPosition(this.getX() + this.getWidth() / 2 - Ani.getWidth() / 2,
            this.getY() + this.getHeight() / 2 - Ani.getHeight());
    } else {
      // Id 0 has five slots; a sixth or later animal reuses the fifth.
      if (animals.size() == 0)
        Ani.setPosition(this.getX() + this.getWidth() / 5, this.getY() + this.getHeight() / 4);
      else if (animals.size() == 1)
        Ani.setPosition(this.getX() + this.getWidth() / 2 - Ani.getWidth(),
            this.getY() + this.getHeight() * 3 / 4 - Ani.getHeight());
      else if (animals.size() == 2)
        Ani.setPosition(this.getX() + this.getWidth() / 2 - Ani.getWidth() / 2,
            this.getY() + this.getHeight() / 2 - Ani.getHeight());
      else if (animals.size() == 3)
        Ani.setPosition(this.getX() + this.getWidth() * 4 / 5 - Ani.getWidth() * 3 / 2,
            this.getY() + this.getHeight() / 4);
      else
        Ani.setPosition(this.getX() + this.getWidth() / 2 - Ani.getWidth() * 3 / 5,
            this.getY() + this.getHeight() / 2 - Ani.getHeight() / 2);
    }
    animals.add(Ani);
  }

  public int getId() {
    return id;
  }

  public ArrayList<Animal> getListAni() {
    return animals;
  }

  public int getMax() {
    return maxAnimals;
  }

  public boolean getMove() {
    return movable;
  }

  public String getString() {
    String str = "";
    str += id + "##";
    str += this.getX() + "##";
    str += this.getY() + "##";
    // Produces "id##x##y##" followed by each animal's ";"-separated string, joined by a single
    // "#". The trailing "#" is cut off, and "NULL" is written when the house is empty.
    if (animals.size() > 0) {
      Iterator Ani = animals.iterator();
      while (Ani.hasNext())
        str += ((Animal) (Ani.next())).getString() + "#";

      str = str.substring(0, str.length() - 1);
    } else
      str += "NULL";

    return str;
  }

  @Override
  protected void onManagedUpdate(float pSecondsElapsed) {
    super.onManagedUpdate(pSecondsElapsed);
  }

  public void setMove(boolean move) {
    this.movable = move;
  }
}
