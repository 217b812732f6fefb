/*
 * Static game save that writes coins, harvest count, plots, animal houses, goods and the music and
 * sound switches as one string under game_state in prefs, and reads it back. prefs must be set
 * before getState or saveState is called. The record has seven fields joined by ####, in this
 * order: coins, harvest count, plots, cotes, goods, music flag, sound flag. Entries inside a list
 * field are joined by ###, and a null or empty list is written as NULL.
 */
package com.gardanix.vn.game.util;

import android.content.SharedPreferences;
import android.util.Log;

import com.gardanix.vn.game.FriendlyFarm.GameConfig;
import com.gardanix.vn.game.entity.AnimalHouse;
import com.gardanix.vn.game.entity.Goods;
import com.gardanix.vn.game.entity.Plot;

import java.util.List;

public class GameState {
    public static String soilState;
    public static String coteState;
    public static String goodsState;
    public static List coteList;
    public static List plotList;
    public static List goodsList;
    public static SharedPreferences prefs = null;
    public static boolean flagOne = false;
    public static boolean flagTwo = false;
    public static boolean hasSavedState = false; 


    public static int savedCoins = 0;
    public static int savedHarvestCount = 1;
    
    /**
     * Joins each house's getString with ### and then drops the trailing separator. For example,
     * entries A and B first build A###B### and then become A###B. An empty list leaves an empty
     * string, which becomes NULL.
     */
    private static String serializeCotes() {
    	String temp = "";
    	if (coteList != null) {
	    	for (Object obj : coteList) {
	    		temp += ((AnimalHouse)obj).getString() + "###";
	    	}
	    	if (temp.length() > 3) temp = temp.substring(0, temp.length() - 3);
	    	else temp += "NULL";
    	} else temp += "NULL";
    	return temp;
    }
    
    /**
     * Same scheme as serializeCotes, applied to plots.
     */
    private static String serializePlots() {
    	String temp = "";
    	if (plotList != null) {
	    	for (Object obj : plotList) {
	    		temp += ((Plot)obj).getString() + "###";
	    	}
	    	if (temp.length() > 3) temp = temp.substring(0, temp.length() - 3);
	    	else temp += "NULL";
    	} else temp += "NULL";
    	return temp;
    }
    
    /**
     * Same scheme as serializeCotes, applied to goods.
     */
    private static String serializeGoods() {
    	String temp = "";
    	if (goodsList != null) {
	    	for (Object obj : goodsList) {
	    		temp += ((Goods)obj).getString() + "###";
	    	}
	    	if (temp.length() > 3) temp = temp.substring(0, temp.length() - 3);
	    	else temp += "NULL";
    	} else temp += "NULL";
    	return temp;
    }
    

    
    public static void getState() {
    	// This default is returned when nothing has been saved yet.
    	String ss = prefs.getString("game_state", "100####0####1");
    	Log.e("data", ss);
    	if (ss != "100####0####1") {
    		hasSavedState = true;
    		final String delim = "####";
    		// For example, 250####3####P1###P2####NULL####NULL####1####0 gives 250 coins, harvest
    		// count 3, plots P1###P2, cotes NULL, goods NULL, music on and sound off.
    		String[] temp = ss.split(delim);
    		savedCoins = Integer.parseInt(temp[0]);
    		savedHarvestCount = Integer.parseInt(temp[1]);
    		soilState = temp[2];
    		coteState = temp[3];
    		goodsState = temp[4];
    		// Only the exact string 1 turns a switch on; any other value turns it off.
    		if (temp[5].compareTo("1") == 0) {
    			GameConfig.musicEnabled = true;
    		} else GameConfig.musicEnabled = false;
    		if (temp[6].compareTo("1") == 0) {
    			GameConfig.soundEnabled = true;
    		} else GameConfig.soundEnabled = false;
    		
    	} else {
    		// No save found: start with 100 coins and zero harvests, while the list state strings
    		// keep their previous values.
    		hasSavedState = false;
    		savedCoins = 100;
    		savedHarvestCount = 0;    		        		       		
    	}    		
    }
    
    public static void saveState() {
    	String data = "";
    	// Each field is followed by ####, so the music flag lands at index 5 and the sound flag at
    	// index 6, matching getState.
    	data += GameConfig.coins + "####" + GameConfig.harvestCount + "####" + serializePlots() + "####" + serializeCotes() + "####" + serializeGoods() + "####";
    	if (GameConfig.musicEnabled) data += "1####";
    	else data += "0####";
    	if (GameConfig.soundEnabled) data += "1";
    	else data += "0";
    	
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putString("game_state", data);
    	Log.e("data before", data);
    	// commit writes synchronously and returns only after the data is stored.
    	editor.commit();
    }
}
