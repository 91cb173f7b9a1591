/*
 * Pairs an Activity with a PayTrans and forwards each pay call to that PayTrans, passing the
 * stored activity along with the payment data and response string.
 */
package com.ralvolix.sdk.integration;

import android.app.Activity;

import com.ralvolix.sdk.model.PayData;
import com.ralvolix.sdk.model.PayResult;

public class AliPayReq {

	public final Activity activity;
	public final PayTrans payTrans;

	public AliPayReq(Activity activity, PayTrans transaction) {
		this.activity = activity;
		this.payTrans = transaction;
	}

	public PayResult pay(PayData payData, String responseData) {
		return payTrans.pay(activity, payData, responseData);
	}
}
