/*
 * Static helper for an ad feed in plain text. loadIDTVAds downloads a #-separated list of link and
 * image pairs, sized from AdSizeConfig. clickIdtvAds reports a click with the same size and sender
 * id, and onOpenLink opens a link in a browser once ads have loaded. State lives in static fields
 * shared by all callers, so ads stay loaded for the life of the process and later loads are
 * skipped. Network calls run on the calling thread, and errors are swallowed or only printed.
 */
package com.gardanix.vn.game.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

import ixmelor.common.NotificationHelper;
import ixmelor.common.PushConfig;

public class IdtvAds {
	/**
	 * Set only after a response parses fully; it gates both reloading and opening links.
	 */
	public static boolean adsLoaded = false;
	public static String[] adLinks;
	public static String[] adImages;
	/**
	 * First number of the response, stored as sent and not checked against the parsed pair count.
	 */
	public static int adCount;
	public static void onOpenLink(Activity activity, String link) {
		try {
			// Links open only after ads have loaded; any failure to start the browser activity is
			// ignored.
			if (adsLoaded) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.addCategory(Intent.CATEGORY_BROWSABLE);
				i.setData(Uri.parse(link));
				activity.startActivity(i);
			}
		} catch (Exception e) {

		}
	}
	public static void clickIdtvAds(Context activity){
	try {
		// Skipped silently when there is no connection.
		if (NotificationHelper.isConnectingToInternet(activity)) {
			HttpClient httpclient = new DefaultHttpClient();
			String adslink = "http://ads.example:8088/tvs/adsclick";
			HttpPost httppost = new HttpPost(adslink);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("pid",PushConfig.senderId));
			nameValuePairs.add(new BasicNameValuePair("prf", "android"));
			// Width and height are sent as stored, without the swap that loadIDTVAds applies.
			nameValuePairs.add(new BasicNameValuePair("w", AdSizeConfig.width + ""));
			nameValuePairs.add(new BasicNameValuePair("h", AdSizeConfig.height + ""));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			httpclient.execute(httppost);
		}
	} catch (Exception e) {

	}
	}
	
	public void loadIDTVAds(Context activity){
		int i=0;
		int j=0;
		Log.e("Chay vao load IDTVADS...", 1+"");
		if (!adsLoaded) {
			Log.e("Chay vao load IDTVADS...", 2+"");
			if (NotificationHelper.isConnectingToInternet(activity)) {
			StringBuilder builder = new StringBuilder();
			HttpClient client = new DefaultHttpClient();
			String adslink = "";
			// The smaller side is always sent as w: at 480 wide and 320 high, the request uses
			// w=320 and h=480.
			if (AdSizeConfig.width < AdSizeConfig.height) {
				//w,h
				 adslink = "http://ads.example:8088/tvs/ads?w="
						+ AdSizeConfig.width + "&h=" + AdSizeConfig.height
						+ "&prf=android&pid="+PushConfig.senderId;
				
			} else {
				adslink = "http://ads.example:8088/tvs/ads?w="
						+ AdSizeConfig.height + "&h=" + AdSizeConfig.width
						+ "&prf=android&pid="+PushConfig.senderId;
				
			}
			HttpGet get = new HttpGet(adslink);
			Log.e("Chay vao load IDTVADS link =", adslink);
			try {
				HttpResponse response = client.execute(get);
				InputStream content = response.getEntity().getContent();

				BufferedReader reader = new BufferedReader(
						new InputStreamReader(content));
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				reader.close();
				// For example, 2#L1#I1#L2#I2 gives adCount 2, links L1 and L2, and images I1 and
				// I2.
				String[] ss=builder.toString().split("#");
				 // A count that is not a number throws here, and adsLoaded stays false.
				 adCount = Integer.valueOf(ss[0]);
				if (ss!=null && ss.length>0){
					// Sized for the full pairs after the count. A response with one unpaired
					// trailing link overflows adLinks, the catch below prints it, and adsLoaded
					// stays false.
					adLinks = new String[(ss.length-1)/2];
					adImages = new String[(ss.length-1)/2];
				for (int z=1;z<ss.length;z++){
					// Odd positions after the count hold links; even positions hold the matching
					// images.
					if (z%2==1){
						adLinks[i]= ss[z];
						i++;
					}
					else{
						adImages[j]=ss[z];
						j++;
					}					
				}
				}
				adsLoaded = true;
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
		}
}
}
