/*
 * Stand-in for the AdBuddiz SDK's ad: its id, the orientation it is made for, its picture and the
 * link that a click opens.
 */
package com.purplebrain.adbuddiz.sdk.model;

public class Ad {
	public final long id;
	public final Orientation orientation;
	public final String pictureUrl;
	public final String linkUrl;

	public Ad(long id, Orientation orientation, String pictureUrl, String linkUrl) {
		this.id = id;
		this.orientation = orientation;
		this.pictureUrl = pictureUrl;
		this.linkUrl = linkUrl;
	}
}
