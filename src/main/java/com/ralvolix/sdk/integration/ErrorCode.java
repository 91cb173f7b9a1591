/*
 * Lazily builds one shared map from int constants to constant names, read by reflection from three
 * Samsung Pay SDK classes, and looks codes up in it.
 */
package com.ralvolix.sdk.integration;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.card.CardManager;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;

import java.lang.reflect.Field;
import java.util.HashMap;

public class ErrorCode {
	public static ErrorCode instance;
	public HashMap errorNames;

	public static synchronized ErrorCode getInstance() {
		if (instance == null) {
			// The local shadows the static field, and the static is assigned only after all three
			// classes are registered, so no half-filled map is ever published.
			ErrorCode instance = new ErrorCode();
			instance.errorNames = new HashMap();
			instance.registerErrorCodes(SpaySdk.class);
			instance.registerErrorCodes(PaymentManager.class);
			instance.registerErrorCodes(CardManager.class);
			ErrorCode.instance = instance;
		}

		return instance;
	}

	public final void registerErrorCodes(Class errorCls) {
		HashMap errorNames = this.errorNames;
		Field[] fields = errorCls.getDeclaredFields();
		Field[] fieldArray = fields;
		int count = fields.length;

		int error;
		for (int index = 0; index < count; ++index) {
			Field field = fieldArray[index];
			if (field.getType() == Integer.TYPE) {
				try {
					// A null target reads a static field; reading an instance field this way
					// throws, and the catch skips it.
					error = field.getInt((Object) null);
					String name = field.getName();
					// ERROR_ constants equal to 0 are skipped, while SPAY_ constants are kept at
					// any value; a value seen in a later class overwrites the earlier name.
					if (name.startsWith("ERROR_") && error != 0) {
						errorNames.put(error, name);
					} else if (name.startsWith("SPAY_")) {
						errorNames.put(error, name);
					}
				} catch (Exception e) {
					// fields that cannot be read are skipped
				}
			}
		}

	}

	/**
	 * Returns null for a code that no registered constant carries.
	 */
	public String getErrorCodeName(int code) {
		return (String) this.errorNames.get(code);
	}
}
