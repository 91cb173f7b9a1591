/*
 * Holds the five string values of a Gson-mapped reply under the keys responseCode, responseMsg,
 * time, timeout and token, each with a plain getter and setter. Missing keys leave fields null,
 * and nothing parses the values, so time and timeout stay text.
 */
package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberResp {

	@SerializedName("responseCode")
	@Expose
	private String responseCode;
	@SerializedName("responseMsg")
	@Expose
	private String responseMsg;
	@SerializedName("time")
	@Expose
	private String time;
	@SerializedName("timeout")
	@Expose
	private String timeout;
	@SerializedName("token")
	@Expose
	private String token;

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	public String getTime() {
		return time;
	}

	/**
	 * Callers must parse timeout themselves before any numeric use.
	 */
	public String getTimeout() {
		return timeout;
	}

	public String getToken() {
		return token;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

	public void setToken(String token) {
		this.token = token;
	}


}
