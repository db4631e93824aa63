/*
 * Keeps settings values with no logic or checks, so strings read as null stay null until a caller
 * uses them. The fields are public, so they can be read directly as well as through the accessors.
 */
package com.mivizo.sunrise.wallpaper;

/**
 * Plain holder for the settings loaded in suggests.onCreate. Setter and getter names differ:
 * defend/abbott, turkish/movement, cypress/shripati.
 */
public class victories  {

	public String network;
	public String adUnitId;
	/**
	 * Set through defend from the "narinder" long; read through abbott.
	 */
	public long buddhist;
	public long forceAd;
	/**
	 * Set through turkish from the "displaced" long; read through movement.
	 */
	public long yatin;
	public long maxAdClicks;
	public long threshold;
	/**
	 * Compared against "RATE" and "AD" with equals, so it must not be null when suggests checks
	 * it.
	 */
	public String promptType;
	public String publisherType;
	public String developerId;
	public String infamous;
	public String shripati() {
		return infamous;
	}

	public void cypress(String infamousText) {
		this.infamous = infamousText;
	}


	/**
	 * Leaves strings null and longs 0 until the suggests.onCreate setters run.
	 */
	public victories() {

	}

	public String getNetwork() {
		return network;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public long abbott() {
		return buddhist;
	}

	public void defend(long narinderCount) {
		this.buddhist = narinderCount;
	}

	public long getForceAd() {
		return forceAd;
	}

	public void setForceAd(long forceAd) {
		this.forceAd = forceAd;
	}

	public long movement() {
		return yatin;
	}

	public void turkish(long displacedCount) {
		this.yatin = displacedCount;
	}

	public long getMaxAdClicks() {
		return maxAdClicks;
	}

	public void setMaxAdClicks(long maxAdClicks) {
		this.maxAdClicks = maxAdClicks;
	}

	public long getThreshold() {
		return threshold;
	}

	public void setThreshold(long threshold) {
		this.threshold = threshold;
	}

	public String getPromptType() {
		return promptType;
	}

	public void setPromptType(String promptType) {
		this.promptType = promptType;
	}

	public String getPublisherType() {
		return publisherType;
	}

	public void setPublisherType(String publisherType) {
		this.publisherType = publisherType;
	}

	public String getDeveloperId() {
		return developerId;
	}

	public void setDeveloperId(String developerId) {
		this.developerId = developerId;
	}
}
