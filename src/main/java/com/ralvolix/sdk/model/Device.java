package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***
 *
 * Contains device information
 *
 */

public class Device {

	@SerializedName("app")
	@Expose
	private String app;
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("lang")
	@Expose
	private String lang;
	/**
	 * tz, loc, lang and res are plain text with no validation. Unless the Gson instance enables
	 * serializeNulls, a null field is left out of the JSON.
	 */
	@SerializedName("loc")
	@Expose
	private String loc;
	@SerializedName("model")
	@Expose
	private String model;
	@SerializedName("os")
	@Expose
	private String os;
	@SerializedName("res")
	@Expose
	private String res;
	@SerializedName("sdk")
	@Expose
	private String sdk;
	@SerializedName("tz")
	@Expose
	private String tz;
	/**
	 * ver and sdk are free-form strings. Nothing here parses or compares them, so whatever format
	 * the caller supplies is sent as is.
	 */
	@SerializedName("ver")
	@Expose
	private String ver;

	/**
	 * 
	 * @return
	 *     The app
	 */
	public String getApp() {
		return app;
	}

	/**
	 * 
	 * @return
	 *     The id
	 */
	public String getId() {
		return id;
	}

	/**
	 * 
	 * @return
	 *     The lang
	 */
	public String getLang() {
		return lang;
	}

	/**
	 * 
	 * @return
	 *     The loc
	 */
	public String getLoc() {
		return loc;
	}

	/**
	 * 
	 * @return
	 *     The model
	 */
	public String getModel() {
		return model;
	}

	/**
	 * 
	 * @return
	 *     The os
	 */
	public String getOs() {
		return os;
	}

	/**
	 * 
	 * @return
	 *     The res
	 */
	public String getRes() {
		return res;
	}

	/**
	 * 
	 * @return
	 *     The sdk
	 */
	public String getSdk() {
		return sdk;
	}

	/**
	 * 
	 * @return
	 *     The tz
	 */
	public String getTz() {
		return tz;
	}

	/**
	 * 
	 * @return
	 *     The ver
	 */
	public String getVer() {
		return ver;
	}

	/**
	 * 
	 * @param app
	 *     The app
	 */
	public void setApp(String app) {
		this.app = app;
	}

	/**
	 * 
	 * @param id
	 *     The id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 
	 * @param lang
	 *     The lang
	 */
	public void setLang(String lang) {
		this.lang = lang;
	}

	/**
	 * 
	 * @param loc
	 *     The loc
	 */
	public void setLoc(String loc) {
		this.loc = loc;
	}

	/**
	 * 
	 * @param model
	 *     The model
	 */
	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * 
	 * @param os
	 *     The os
	 */
	public void setOs(String os) {
		this.os = os;
	}

	/**
	 * 
	 * @param res
	 *     The res
	 */
	public void setRes(String res) {
		this.res = res;
	}

	/**
	 * 
	 * @param sdk
	 *     The sdk
	 */
	public void setSdk(String sdk) {
		this.sdk = sdk;
	}

	/**
	 * 
	 * @param tz
	 *     The tz
	 */
	public void setTz(String tz) {
		this.tz = tz;
	}

	/**
	 * 
	 * @param ver
	 *     The ver
	 */
	public void setVer(String ver) {
		this.ver = ver;
	}
}
