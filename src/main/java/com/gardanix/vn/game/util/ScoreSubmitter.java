/*
 * Sends a player's score to a scores server as a form POST. updiem hands the send to a
 * ScoreSubmitTask so the network call stays off the main thread. postDataToServer builds a client
 * with 5-second connect and read timeouts and posts partner, game, score, name and mark fields.
 * Network failures are caught and dropped, and the response is never read, so callers get no
 * result.
 */
package com.gardanix.vn.game.util;

import android.app.Activity;
import android.util.Xml;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class ScoreSubmitter {
    Activity activity;
    /**
     * Static default id; postDataToServer posts the gameId argument it receives instead.
     */
    public static String gameId= "338";
    public ScoreSubmitter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Arguments are passed in the order postDataToServer reads them: score first, then name, key
     * and game id.
     */
    public void updiem(String score, String playerName, String key, String gameId) {
        new ScoreSubmitTask(this).execute(score, playerName, key, gameId);
    }

 // postData
 	public void postDataToServer(String mess, String playerName, String key, String gameId)
 {

     // Create a new HttpClient and Post Header
     HttpParams httpParameters = new BasicHttpParams();
 	
 	// Set the timeout in milliseconds until a connection is established.
 			int timeoutConnection = 5*1000;
 			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
 			// Set the default socket timeout (SO_TIMEOUT)
 			// in milliseconds which is the timeout for waiting for data.
 			int timeoutSocket = 5*1000;
 			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
     HttpClient httpClient = new DefaultHttpClient(httpParameters);
     HttpPost httpPost = new HttpPost("http://scores.example:8089/sc/score.jsp");
     try {

         // Add your data
         List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
         nameValuePairs.add(new BasicNameValuePair("partner_id", "2"));
         nameValuePairs.add(new BasicNameValuePair("game_id", gameId));
         // mess is sent as the score field and key as the mark field.
         nameValuePairs.add(new BasicNameValuePair("score", mess));
         nameValuePairs.add(new BasicNameValuePair("name", playerName));
         nameValuePairs.add(new BasicNameValuePair("mark", key));
         
         // UTF-8 encoding keeps non-ASCII player names intact in the form body.
         httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
         
      // Execute HTTP Post Request
         httpClient.execute(httpPost);
        

     } catch (ClientProtocolException e) {
     }catch (ConnectTimeoutException  e){
    	 
     }
     catch (SocketTimeoutException  e){
    	 
     } catch (IOException e) {
     }

 }
  
}
