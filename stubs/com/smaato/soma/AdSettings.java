/*
 * Stand-in for the Smaato ad settings of a banner: the publisher, the ad space and the ad type.
 */
package com.smaato.soma;

public class AdSettings {
	private long publisherId;
	private long adspaceId;
	private AdType adType = AdType.IMAGE;

	public void setPublisherId(long publisherId) {
		this.publisherId = publisherId;
	}

	public void setAdspaceId(long adspaceId) {
		this.adspaceId = adspaceId;
	}

	public void setAdType(AdType adType) {
		this.adType = adType;
	}
}
