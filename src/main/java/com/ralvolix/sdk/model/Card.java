package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Package-private, so only code in this package can name the type; Gson fills bnk and mth through
 * the public no-argument constructor.
 */
class Card {

	@SerializedName("bnk")
	@Expose
	private String bnk;
	@SerializedName("mth")
	@Expose
	private String mth;

	public Card() {
	}

	/**
	 * 
	 * @return
	 *     The mth
	 */
	public String getMth() {
		return mth;
	}

	/**
	 * 
	 * @param mth
	 *     The mth
	 */
	public void setMth(String mth) {
		this.mth = mth;
	}

	/**
	 * 
	 * @return
	 *     The bnk
	 */
	public String getBnk() {
		return bnk;
	}

	/**
	 * 
	 * @param bnk
	 *     The bnk
	 */
	public void setBnk(String bnk) {
		this.bnk = bnk;
	}

}
