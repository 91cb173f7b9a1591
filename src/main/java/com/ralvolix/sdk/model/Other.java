package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***
 * Other payment types
 */

public class Other {

	/**
	 * Same bnk and mth keys as Card and NetBanking; Methods holds these in its "other" list.
	 */
	@SerializedName("bnk")
	@Expose
	private String bnk;
	@SerializedName("mth")
	@Expose
	private String mth;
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
