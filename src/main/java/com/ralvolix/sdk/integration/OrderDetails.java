/*
 * Turns the string form of AmountFormat.TOTAL_PRICE into a display label through a chain of
 * conditional swaps; a value matching no known name is returned unchanged.
 */
package com.ralvolix.sdk.integration;

import com.ralvolix.sdk.enums.EnvBase;

public class OrderDetails {

	public static String getTotalPriceLabel() {
		String totalPriceLabel = EnvBase.AmountFormat.TOTAL_PRICE.toString();
		// Each step compares the current value. No replacement label equals a later key, so at
		// most one swap applies; for example "FORMAT_TOTAL_PENDING" becomes "Total (Pending)".
		totalPriceLabel =
				totalPriceLabel.equals("FORMAT_TOTAL_ESTIMATED_AMOUNT")
						? "Total (Estimated amount)" : totalPriceLabel;
		totalPriceLabel =
				totalPriceLabel.equals("FORMAT_TOTAL_ESTIMATED_FARE") ?
						"Total (Estimated fare)" :
						totalPriceLabel;
		totalPriceLabel =
				totalPriceLabel.equals("FORMAT_TOTAL_ESTIMATED_CHARGE")
						? "Total (Estimated charge)" : totalPriceLabel;
		// This case yields the literal marker "_price_only_" rather than readable text.
		totalPriceLabel = totalPriceLabel
				.equals("FORMAT_TOTAL_PRICE_ONLY") ? "_price_only_" :
				totalPriceLabel;
		totalPriceLabel = totalPriceLabel
				.equals("FORMAT_TOTAL_PENDING") ? "Total (Pending)" :
				totalPriceLabel;
		totalPriceLabel = totalPriceLabel
				.equals("FORMAT_TOTAL_PENDING_TEXT_ONLY") ? "Pending" :
				totalPriceLabel;
		totalPriceLabel = totalPriceLabel
				.equals("FORMAT_TOTAL_FREE_TEXT_ONLY") ? "Free" :
				totalPriceLabel;
		totalPriceLabel = totalPriceLabel
				.equals("FORMAT_TOTAL_AMOUNT_PENDING") ?
				"Total (Amount pending)" : totalPriceLabel;
		totalPriceLabel = totalPriceLabel.equals(
				"FORMAT_TOTAL_AMOUNT_PENDING_TEXT_ONLY") ?
				"Amount pending" : totalPriceLabel;
		return totalPriceLabel;
	}
}
