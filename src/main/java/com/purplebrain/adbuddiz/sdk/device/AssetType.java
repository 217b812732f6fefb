/*
 * Two-value device size class, each carrying a one-letter code.
 */
package com.purplebrain.adbuddiz.sdk.device;

public enum AssetType {
	PHONE("P"), TABLET("T");
	private String code;

	AssetType(String code)
	{
		this.code = code;
	}

	public String getCode()
	{
		return code;
	}
}
