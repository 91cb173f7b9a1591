package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalJsIntegrateViewModel{

	/**
	 * Gson writes fields directly by reflection, so both values still arrive from JSON even though
	 * the setters discard their arguments.
	 */
	@SerializedName("showInApp")
	@Expose
	private String showInApp;
	@SerializedName("tncUrl")
	@Expose
	private String tncUrl;
	/**
	 * 
	 * @return
	 *     The showInApp
	 */
	public String getShowInApp() {
		return showInApp;
	}

	/**
	 * Does nothing; the value is ignored.
	 * 
	 * @param showInApp
	 *     The showInApp
	 */
	public void setShowInApp(String showInApp) {

	}

	/**
	 * 
	 * @return
	 *     The tncUrl
	 */
	public String getTncUrl() {
		return tncUrl;
	}

	/**
	 * Does nothing; the value is ignored.
	 * 
	 * @param tncUrl
	 *     The tncUrl
	 */
	public void setTncUrl(String tncUrl) {

	}

}
