/*
 * Stand-in for the Smaato ad type.
 */
package com.smaato.soma;

public enum AdType {
	IMAGE
}
