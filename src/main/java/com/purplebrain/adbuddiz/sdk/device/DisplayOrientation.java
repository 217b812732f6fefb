/*
 * Decides portrait or landscape for the SDK singleton's context by comparing the default display's
 * pixel width and height. Only a square display falls back to the resource configuration's
 * orientation. Any configuration value other than landscape yields PORT.
 */
package com.purplebrain.adbuddiz.sdk.device;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.WindowManager;

import com.purplebrain.adbuddiz.sdk.AdBuddizSdk;
import com.purplebrain.adbuddiz.sdk.model.Orientation;

public class DisplayOrientation {

	public static Orientation getCurrentDeviceOrientation() {
        Context context = AdBuddizSdk.getInstance().getContext();
		final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        // Every branch below reassigns this, so the initial value only matters for readability.
        Orientation deviceOrientation = Orientation.PORT;
        
        if (display.getWidth() < display.getHeight()) {
        	deviceOrientation = Orientation.PORT;
        }
        else if (display.getWidth() > display.getHeight()) {
        	deviceOrientation = Orientation.LAND;
        }
        else
        {
        	// For example, an 800x800 display reaches this point and takes the configuration's
        	// orientation. An undefined value ends in the final else as PORT.
        	int orientation = context.getResources().getConfiguration().orientation;
        	if ( orientation == Configuration.ORIENTATION_PORTRAIT )
        	{
        		deviceOrientation = Orientation.PORT;
        	}
        	else if ( orientation == Configuration.ORIENTATION_LANDSCAPE )
        	{
        		deviceOrientation =  Orientation.LAND;
        	}
        	else
        	{
        		deviceOrientation =  Orientation.PORT;
        	}
        }
        
        return deviceOrientation;
	}

}
