package com.mivizo.sunrise.wallpaper;

/**
 * Plain holder for the settings loaded in suggests.onCreate. Setter and getter names differ:
 * nextel/cruiser, pitching/confront, vikranta/absorbed, examiner/surfaces, contribute/xnxx,
 * demux/explores, sense/johannes.
 */
public class victories  {

	public String amongst;
	public String sudarshan;
	public long buddhist;
	public long feminist;
	public long yatin;
	public long workgroup;
	public long reveal;
	public String ribbon;
	public String drainage;
	public String prajit;
	public String infamous;
	public String shripati() {
		return infamous;
	}

	public void cypress(String infamousText) {
		this.infamous = infamousText;
	}


	/**
	 * Sets nothing: strings stay null and longs 0 until their setters run.
	 */
	public victories() {

	}

	public String cruiser() {
		return amongst;
	}

	public void nextel(String appKey) {
		this.amongst = appKey;
	}

	public String confront() {
		return sudarshan;
	}

	public void pitching(String adUnitId) {
		this.sudarshan = adUnitId;
	}

	public long abbott() {
		return buddhist;
	}

	public void defend(long narinderCount) {
		this.buddhist = narinderCount;
	}

	public long absorbed() {
		return feminist;
	}

	public void vikranta(long complimentCount) {
		this.feminist = complimentCount;
	}

	public long movement() {
		return yatin;
	}

	public void turkish(long displacedCount) {
		this.yatin = displacedCount;
	}

	public long surfaces() {
		return workgroup;
	}

	public void examiner(long expoCount) {
		this.workgroup = expoCount;
	}

	public long xnxx() {
		return reveal;
	}

	public void contribute(long chairsCount) {
		this.reveal = chairsCount;
	}

	public String explores() {
		return ribbon;
	}

	public void demux(String paramType) {
		this.ribbon = paramType;
	}

	public String johannes() {
		return drainage;
	}

	public void sense(String publisherType) {
		this.drainage = publisherType;
	}

	public String dheer() {
		return prajit;
	}

	public void indicated(String developerId) {
		this.prajit = developerId;
	}
}
