package com.gardanix.vn.game.util;

import android.content.SharedPreferences;
import android.util.Log;

import com.gardanix.vn.game.FriendlyFarm.GameConfig;
import com.gardanix.vn.game.entity.AnimalHouse;
import com.gardanix.vn.game.entity.Goods;
import com.gardanix.vn.game.entity.Plot;

import java.util.List;

public class GameState {
    public static String stateCode;
    public static String stateNameA;
    public static String stateNameB;
    public static List stateListB;
    public static List stateListD;
    public static List stateListE;
    public static SharedPreferences prefs = null;
    public static boolean flagOne = false;
    public static boolean flagTwo = false;
    public static boolean hasSavedState = false; 


    public static int stateScore = 0;
    public static int stateLevel = 1;
    
    private static String serializeListB() {
    	String temp = "";
    	if (stateListB != null) {
	    	for (Object obj : stateListB) {
	    		temp += ((AnimalHouse)obj).getString() + "###";
	    	}
	    	if (temp.length() > 3) temp = temp.substring(0, temp.length() - 3);
	    	else temp += "NULL";
    	} else temp += "NULL";
    	return temp;
    }
    
    private static String serializeListD() {
    	String temp = "";
    	if (stateListD != null) {
	    	for (Object obj : stateListD) {
	    		temp += ((Plot)obj).getString() + "###";
	    	}
	    	if (temp.length() > 3) temp = temp.substring(0, temp.length() - 3);
	    	else temp += "NULL";
    	} else temp += "NULL";
    	return temp;
    }
    
    private static String serializeListE() {
    	String temp = "";
    	if (stateListE != null) {
	    	for (Object obj : stateListE) {
	    		temp += ((Goods)obj).getString() + "###";
	    	}
	    	if (temp.length() > 3) temp = temp.substring(0, temp.length() - 3);
	    	else temp += "NULL";
    	} else temp += "NULL";
    	return temp;
    }
    

    
    public static void getState() {
    	String ss = prefs.getString("game_state", "100####0####1");
    	Log.e("data", ss);
    	if (ss != "100####0####1") {
    		hasSavedState = true;
    		final String delim = "####";
    		String[] temp = ss.split(delim);
    		stateScore = Integer.parseInt(temp[0].toString());
    		stateLevel = Integer.parseInt(temp[1].toString());
    		stateCode = temp[2].toString();
    		stateNameA = temp[3].toString();
    		stateNameB = temp[4].toString();
    		if (temp[5].toString().compareTo("1") == 0) {
    			GameConfig.soundEnabled = true;
    		} else GameConfig.soundEnabled = false;
    		if (temp[6].toString().compareTo("1") == 0) {
    			GameConfig.musicEnabled = true;
    		} else GameConfig.musicEnabled = false;
    		
    	} else {
    		hasSavedState = false;
    		stateScore = 100;
    		stateLevel = 0;    		        		       		
    	}    		
    }
    
    public static void saveState() {
    	String data = "";
    	data += GameConfig.coins + "####" + GameConfig.harvestCount + "####" + serializeListD() + "####" + serializeListB() + "####" + serializeListE() + "####";
    	if (GameConfig.soundEnabled) data += "1####";
    	else data += "0####";
    	if (GameConfig.musicEnabled) data += "1";
    	else data += "0";
    	
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putString("game_state", data);
    	Log.e("data before", data);
    	editor.commit();
    }
}
