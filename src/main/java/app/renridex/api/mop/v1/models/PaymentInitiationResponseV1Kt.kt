/*
 * Builds one fully populated sample order from fixed literals, and the second 200 example in
 * PaymentInitiationResponseV1.examples() uses it. The JvmName annotation fixes the JVM class that
 * holds this file's top-level function as PaymentInitiationResponseV1Kt. The function is internal,
 * so only code in the same module can call it. Every constructor receives its values by position,
 * not by name. If a model's parameters were reordered, values of the same type, such as the many
 * Int amounts or String timestamps, would shift into the wrong fields without a compile error.
 */
@file:JvmName("PaymentInitiationResponseV1Kt")

package app.renridex.api.mop.v1.models

/** Example order with cart, display and payment data, used by the response examples. */
internal fun examplePaymentInitiationOrderFull(): PaymentInitiationOrderV1 {
    // The sample is kept consistent across its parts. The product reference ("MENU", "6000")
    // appears in the embedded cart item and in the cart line item. It also forms the two levels of
    // keys in the display-data map, outer "MENU" then inner "6000", so a lookup with that
    // reference finds its entry. The tax line (149, "2", 7.0, 11) is repeated on the line item and
    // on the cart total. The amount 160 appears on the item, on the cart total and in the payment
    // result. The display entry holds six locale keys, and all six use the same image name.
    return PaymentInitiationOrderV1(
        "8e385a38-7183-4436-b6fe-6a8996f8b9e9",
        "2026-04-10T13:42:45.9483965Z",
        "2026-04-10T13:42:50.6214303Z",
        25000164,
        PaymentInitiationOrderRestaurantContextV1(
            "2026-04-10",
            "15:42:45",
        ),
        PaymentInitiationOrderChannelDataV1(
            "GMA_PICKUP",
            "CURBSIDE",
            false,
        ),
        "2026-04-10T13:42:45.8917383Z",
        "FAILED_TO_FULFILL",
        false,
        false,
        PaymentInitiationOrderEmbeddedRequestV1(
            PaymentInitiationOrderEmbeddedCartV1(
                listOf(
                    PaymentInitiationOrderEmbeddedCartItemV1(
                        PaymentInitiationOrderProductReferenceV1("MENU", "6000"),
                        6000,
                    ),
                ),
            ),
            "GLOBALMOBILE",
        ),
        PaymentInitiationOrderCartTotalV1(
            "GROSS",
            listOf(
                PaymentInitiationOrderCartLineItemV1(
                    PaymentInitiationOrderProductReferenceV1("MENU", "6000"),
                    "ITEM",
                    6000,
                    1,
                    160,
                    160,
                    160,
                    160,
                    149,
                    listOf(
                        PaymentInitiationOrderTaxLineV1(149, "2", 7.0, 11),
                    ),
                    160,
                    0,
                    0,
                    0,
                ),
            ),
            0,
            160,
            160,
            149,
            listOf(
                PaymentInitiationOrderTaxLineV1(149, "2", 7.0, 11),
            ),
            160,
            0,
            0,
            160,
            0,
            0,
            0,
            mapOf(
                "MENU" to mapOf(
                    "6000" to PaymentInitiationOrderDisplayDataEntryV1(
                        PaymentInitiationOrderDisplayAdditionalDataV1(
                            PaymentInitiationOrderDisplayDetailsV1("REGULAR_DRINK"),
                        ),
                        mapOf(
                            "de-FR" to PaymentInitiationOrderLocalizationV1("Coca Cola\u00AE 25\u00A0cl", "gui_fr_main_petitcoca.png"),
                            "en-FR" to PaymentInitiationOrderLocalizationV1("Coca Cola\u00AE 25CL", "gui_fr_main_petitcoca.png"),
                            "es-FR" to PaymentInitiationOrderLocalizationV1("Coca Cola\u00AE 25CL", "gui_fr_main_petitcoca.png"),
                            "fr-FR" to PaymentInitiationOrderLocalizationV1("Coca-Cola\u00AE 25CL", "gui_fr_main_petitcoca.png"),
                            "it-FR" to PaymentInitiationOrderLocalizationV1("Coca Cola\u00AE 0,25 L", "gui_fr_main_petitcoca.png"),
                            "nl-FR" to PaymentInitiationOrderLocalizationV1("Coca Cola\u00AE 25 cl", "gui_fr_main_petitcoca.png"),
                        ),
                    ),
                ),
            ),
        ),
        PaymentInitiationOrderPaymentDataV1(
            PaymentInitiationOrderPreselectedFundingSourceV1(
                "Adeyn",
                "visacommercialcredit",
                "eyJzdG9yZWRQYXltZW50SWQiOiAiNzYxMjljOWUtMGEyZS1mMTExLWFkNDgtMGU5MGQ1MDhmMTJmIn0=",
            ),
            PaymentInitiationOrderChannelPaymentInitiationDataV1(
                "2026-04-10T13:42:50.5191795Z",
            ),
            PaymentInitiationOrderChannelPaymentInitiationConfirmationV1(
                "2026-04-10T13:42:50.5946217Z",
                "2026-04-10T13:42:50.5835875Z",
            ),
            PaymentInitiationOrderChannelPaymentResultV1(
                "2026-04-10T13:42:50.6214259Z",
                160,
                "PAYMENT_FAILED",
                PaymentInitiationOrderTransactionDataV1(
                    "check_in_payment_error_title",
                    "V2",
                ),
            ),
        ),
        PaymentInitiationOrderFulfillmentAreaV1("CURBSIDE", "1"),
        PaymentInitiationOrderCompletionDetailsV1("UNSPECIFIED"),
        "5658",
        "993206",
    )
}
