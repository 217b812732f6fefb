/*
 * Holds the static game-wide settings and tables: the base screen size, scene layer indices,
 * parallel name, price and time tables, and run-time globals such as coins, harvestCount and the
 * music and sound switches. The loadId methods fill the resource-id arrays by name lookup and must
 * run before anything reads those arrays, which are null until then. Tables are read by index, so
 * the entries at one index across parallel arrays describe one item.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.graphics.Typeface;
import android.util.Log;

public class GameConfig {

    public GameConfig() {
    }

    /**
     * Each loadId method allocates a new array and fills index i with the id of the resource named
     * with i + 1, so index 0 here gets drawable/ani1. Because the name carries the drawable type,
     * the "id" default type is not applied, and a missing resource yields 0 rather than an
     * exception.
     */
    public static void loadIdAnimal(XFramPlay xframplay) {
        animalIds = new int[4];
        for (int i = 0; i < 4; i++) {
            try {
                animalIds[i] = xframplay.getResources().getIdentifier("drawable/ani" + (i + 1), "id",
                        xframplay.getPackageName());
            } catch (Exception exception) {
                Log.e("Error", "");
            }
        }

    }

    /**
     * Five entries, one per building in buildingNames; item1 lands at index 0.
     */
    public static void loadIdCote(XFramPlay xframplay) {
        coteIds = new int[5];
        for (int i = 0; i < 5; i++) {
            try {
                coteIds[i] = xframplay.getResources().getIdentifier("drawable/item" + (i + 1), "id",
                        xframplay.getPackageName());
            } catch (Exception exception) {
                Log.e("Error", "");
            }
        }

    }

    /**
     * Eight entries, one per crop in cropNames, named crop1 to crop8.
     */
    public static void loadIdCrop(XFramPlay xframplay) {
        cropIds = new int[8];
        for (int i = 0; i < 8; i++) {
            try {
                cropIds[i] = xframplay.getResources().getIdentifier("drawable/crop" + (i + 1), "id",
                        xframplay.getPackageName());
            } catch (Exception exception) {
                Log.e("Error", "");
            }
        }

    }

    public static void loadIdFeed(XFramPlay xframplay) {
        feedIds = new int[4];
        for (int i = 0; i < 4; i++) {
            try {
                feedIds[i] = xframplay.getResources().getIdentifier("drawable/food" + (i + 1), "id",
                        xframplay.getPackageName());
            } catch (Exception exception) {
                Log.e("Error", "");
            }
        }

    }

    public static void loadIdYieldAnimal(XFramPlay xframplay) {
        yieldAnimalIds = new int[4];
        for (int i = 0; i < 4; i++) {
            try {
                yieldAnimalIds[i] = xframplay.getResources().getIdentifier("drawable/a" + (i + 1), "id",
                        xframplay.getPackageName());
            } catch (Exception exception) {
                Log.e("Error", "");
            }
        }

    }

    /**
     * Eight entries matching cropIds by index, named yield1 to yield8.
     */
    public static void loadIdYieldCrop(XFramPlay xframplay) {
        yieldCropIds = new int[8];
        for (int i = 0; i < 8; i++) {
            try {
                yieldCropIds[i] = xframplay.getResources().getIdentifier("drawable/yield" + (i + 1), "id",
                        xframplay.getPackageName());
            } catch (Exception exception) {
                Log.e("Error", "");
            }
        }

    }

    /**
     * The base layout is 1280 by 800; scaleWidth and scaleHeight start as copies of those values
     * and can be changed separately later.
     */
    public static float baseWidth = 1280.0F;
    public static float baseHeight = 800.0F;
    public static float scaleWidth = baseWidth;
    public static float scaleHeight = baseHeight;
    /**
     * Layer indices are passed to gameScene.getChild; harvest flyers are both attached and removed
     * through topLevel, so changing it moves both steps together.
     */
    public static int topLevel = 10;
    /**
     * Static fields initialise in textual order, so each level index must come after the one it is
     * built from. The values are soilLevel 2, cropLevel 3, coteLevel 4 and animalLevel 5.
     */
    public static int soilLevel = 2;
    public static int cropLevel = soilLevel + 1;
    public static int coteLevel = cropLevel + 1;
    public static int animalLevel = coteLevel + 1;
    public static int backgroundLevel = 0;
    /**
     * Twenty rows of two floats each, read by index.
     */
    public static final float cropSizes[][] = {
            {
                    178F, 58F
            }, {
            183F, 52F
    }, {
            169F, 45F
    }, {
            96F, 51F
    }, {
            75F, 62F
    }, {
            110F, 76F
    }, {
            128F, 68F
    }, {
            180F, 107F
    }, {
            97F, 70F
    }, {
            97F, 70F
    }, {
            67F, 30F
    }, {
            83F, 57F
    }, {
            62F, 52F
    }, {
            94F, 38F
    }, {
            73F, 58F
    }, {
            113F, 52F
    }, {
            131F, 56F
    }, {
            179F, 81F
    }, {
            92F, 70F
    }, {
            92F, 70F
    }
    };
    public static final String cropNames[] = {
            "Clover", "Pasture", "Wheat", "Corn", "Carrot", "Cane", "Pineapple", "Grape"
    };
    public static final String animalNames[] = {
            "Chicken", "Pig", "Cow", "Sheep"
    };
    public static final String productNames[] = {
            "Egg", "Bacon", "Milk", "Wool"
    };
    public static final String feedNames[] = {
            "Chicken Feed", "Pig Feed", "Cow Feed", "Sheep Feed"
    };
    public static final String buildingNames[] = {
            "Soil", "Chicken Coop", "Pigsty", "Cowshed", "Sheep Shed"
    };
    /**
     * cropCosts and cropGrowthTimes line up with cropNames by index: index 2 is Wheat, which costs
     * 80 and has growth time 0.6.
     */
    public static final int cropCosts[] = {
            20, 17, 80, 50, 75, 90, 105, 120
    };
    /**
     * The animal tables line up with animalNames by index: index 2 is Cow, which costs 2000,
     * yields Milk priced at 80, eats Cow Feed costing 80 and has animal time 0.3.
     */
    public static final int animalCosts[] = {
            300, 1000, 2000, 1500
    };
    public static final int productPrices[] = {
            20, 50, 80, 50
    };
    public static final float animalTimes[] = {
            0.1F, 0.2F, 0.3F, 0.4F
    };
    public static final float cropGrowthTimes[] = {
            0.2F, 0.4F, 0.6F, 0.8F, 1.0F, 1.5F, 2.0F, 2.5F
    };
    /**
     * feedCosts has only 4 entries, while buildingNames has 5.
     */
    public static final int feedCosts[] = {
            20, 50, 80, 50
    };
    /**
     * Five entries matching buildingNames: index 0, Soil, costs 300 and index 4, Sheep Shed, costs
     * 1500.
     */
    public static final int buildingCosts[] = {
            300, 1000, 2000, 1500, 1500
    };
    public static boolean musicEnabled = true;
    public static int coins = 1000;
    /**
     * CropTouchSprite adds one for each harvested crop.
     */
    public static int harvestCount = 0;
    public static int animalIds[];
    public static int coteIds[];
    public static int cropIds[];
    public static int feedIds[];
    public static int yieldCropIds[];
    public static int yieldAnimalIds[];
    public static Typeface typeface;
    public static boolean soundEnabled = true;

}
