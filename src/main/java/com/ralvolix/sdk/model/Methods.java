package com.ralvolix.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Contains lists of payment methods by type
 */

public class Methods {

	/**
	 * Each list is null, not empty, when its key is absent from the JSON, so callers should check
	 * for null before iterating.
	 */
	@SerializedName("card")
	@Expose
	private ArrayList<Card> card;
	/**
	 * The setters store the caller's list itself, so later changes to that list show here.
	 */
	@SerializedName("netbanking")
	@Expose
	private ArrayList<NetBanking> netbanking;
	@SerializedName("other")
	@Expose
	private ArrayList<Other> other;


	/**
	 * 
	 * @return
	 *     The card
	 */
	public ArrayList<Card> getCard() {
		return card;
	}

	/**
	 * 
	 * @param card
	 *     The card
	 */
	public void setCard(ArrayList<Card> card) {
		this.card = card;
	}

	/**
	 * 
	 * @return
	 *     The netbanking
	 */
	public ArrayList<NetBanking> getNetbanking() {
		return netbanking;
	}

	/**
	 * 
	 * @param netbanking
	 *     The netbanking
	 */
	public void setNetbanking(ArrayList<NetBanking> netbanking) {
		this.netbanking = netbanking;
	}

	/**
	 * 
	 * @return
	 *     The other
	 */
	public ArrayList<Other> getOther() {
		return other;
	}

	/**
	 * 
	 * @param other
	 *     The other
	 */
	public void setOther(ArrayList<Other> other) {
		this.other = other;
	}
}
