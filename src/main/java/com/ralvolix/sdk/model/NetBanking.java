/*
 * Pairs the mth and bnk strings, which Gson fills from JSON and which can pass between Android
 * components as a Parcelable.
 */
package com.ralvolix.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***
 *Net banking payment method
 */

public class NetBanking implements Parcelable{
	/**
	 * Android uses CREATOR to rebuild instances and arrays from a Parcel, and it calls the private
	 * Parcel constructor to do so.
	 */
	public static final Parcelable.Creator<NetBanking> CREATOR = new Parcelable.Creator<NetBanking>() {
		@Override
		public NetBanking createFromParcel(Parcel in) {
			return new NetBanking(in);
		}

		@Override
		public NetBanking[] newArray(int size) {
			return new NetBanking[size];
		}
	};
	@SerializedName("mth")
	@Expose
	private String mth;
	@SerializedName("bnk")
	@Expose
	private String bnk;

	/**
	 * Reads mth and then bnk, the same order in which writeToParcel writes them; swapping either
	 * side would swap the two values.
	 */
	private NetBanking(Parcel in) {
		this.mth = in.readString();
		this.bnk = in.readString();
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

	@Override
	public int describeContents() {
		// Zero means no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mth);
		dest.writeString(bnk);
	}



}
