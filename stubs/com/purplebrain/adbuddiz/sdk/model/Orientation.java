/*
 * Stand-in for the AdBuddiz SDK's ad orientation.
 */
package com.purplebrain.adbuddiz.sdk.model;

public enum Orientation {
	PORT, LAND, BOTH
}
