/*
 * Inventory entry: type 0 takes its price, image id and name from the crop tables in GameConfig,
 * and any other type takes them from the product tables. getString writes "type;id;count", for
 * example "0;2;5".
 */
package com.gardanix.vn.game.entity;

import com.gardanix.vn.game.FriendlyFarm.GameConfig;

public class Goods {

  private int id, type, price, count, idImg;
  private String name;

  public Goods(int type, int id, int count) {
    this.type = type;
    this.id = id;
    this.count = count;

    if (this.type == 0) {
      price = GameConfig.cropCosts[id];
      idImg = GameConfig.yieldCropIds[id];
      name = GameConfig.cropNames[id];
    } else {
      price = GameConfig.productPrices[id];
      idImg = GameConfig.yieldAnimalIds[id];
      name = GameConfig.productNames[id];
    }

  }

  public int getCount() {
    return count;
  }

  public int getId() {
    return id;
  }

  public int getIdImg() {
    return idImg;
  }

  public String getName() {
    return name;
  }

  public int getPrice() {
    return price;
  }

  public String getString() {
    String strSave = "";
    strSave += type + ";";
    strSave += id + ";";
    strSave += count;
    return strSave;
  }

  public int getType() {
    return type;
  }

  /**
   * Adds the given amount to count; a negative amount lowers it.
   */
  public void setAddCount(int count2) {
    this.count += count2;
  }

}
