/*
 * Builds the Google Pay PaymentDataRequest JSON from a PayData. getPaymentDataRequest sets API
 * version 2.0, one CARD payment method from buildPaymentMethod, FINAL transaction info with amount
 * and currency, and the merchant name. buildPaymentMethod derives the allowed auth methods and
 * card networks from payData and sets gateway tokenization for the gateway named "ralvolix" with a
 * combined merchant id.
 */
package com.ralvolix.sdk.integration.googlepay;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.ralvolix.sdk.enums.EnvBase;
import com.ralvolix.sdk.model.PayData;

import java.util.ArrayList;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePay
{
    /**
     * Optional needs API level 24 (N); a JSONException yields an empty Optional that callers must
     * check.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Optional<JSONObject> getPaymentDataRequest(PayData payData)
    {
        try
        {
            JSONObject paymentDataRequest = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0);

            JSONArray allowedPaymentMethods = new JSONArray().put(buildPaymentMethod(payData));
            paymentDataRequest.put("allowedPaymentMethods", allowedPaymentMethods);

            JSONObject transactionInfo = new JSONObject();

            // The amount is put exactly as payData returns it, with no formatting here.
            transactionInfo.put("totalPrice", payData.getAmount());
            transactionInfo.put("totalPriceStatus", "FINAL");
            transactionInfo.put("currencyCode", payData.getCurrCodeName());
            paymentDataRequest.put("transactionInfo", transactionInfo);

            String merchantName = payData.getMerchantName();
            paymentDataRequest.put("merchantInfo", new JSONObject().put("merchantName", merchantName));

            return Optional.of(paymentDataRequest);
        }
        catch (JSONException e)
        {
            return Optional.empty();
        }
    }

    public static JSONObject buildPaymentMethod(PayData payData) throws JSONException
    {
        EnvBase.GooglePayAuth auth = payData.getGooglePayAuth();

        JSONObject paymentMethod = new JSONObject();
        paymentMethod.put("type", "CARD");
        // PAN_ONLY or CRYPTOGRAM_3DS select that single method; null or any other auth value
        // allows both, CRYPTOGRAM_3DS first.
        JSONObject parameters = new JSONObject()
                .put("allowedAuthMethods", auth != null ?
                        (auth == EnvBase.GooglePayAuth.PAN_ONLY ? new JSONArray().put("PAN_ONLY") :
                        (auth == EnvBase.GooglePayAuth.CRYPTOGRAM_3DS ? new JSONArray().put("CRYPTOGRAM_3DS") : new JSONArray().put("CRYPTOGRAM_3DS").put("PAN_ONLY"))) :
                                new JSONArray().put("CRYPTOGRAM_3DS").put("PAN_ONLY"));
        JSONArray allowedCardNetworks = new JSONArray();
        try {
            ArrayList<EnvBase.GPayBrand> eGpayBrands = payData.getGpayBrands();
            // A null or empty brand list falls back to the five fixed networks.
            if (eGpayBrands == null || eGpayBrands.isEmpty())
            {
                allowedCardNetworks = new JSONArray().put("AMEX").put("DISCOVER").put("JCB").put("MASTERCARD").put("VISA");
            } else
            {
                // Each brand element is added in list order as it is, with no mapping to network
                // names here.
                for (int i = 0; i < eGpayBrands.size(); i++) {
                    allowedCardNetworks.put(eGpayBrands.get(i));

                }
            }
        } catch (Exception e)
        {
        }
        parameters.put("allowedCardNetworks", allowedCardNetworks);
        paymentMethod.put("parameters", parameters);

        String masterMerId = payData.getMasterMerId();
        String merId = payData.getMerchantId();
        // Example: master id "M1" and merchant id "42" give "M1_42".
        String finalMerId = masterMerId +  "_" + merId;
        // parent block
        JSONObject tokenizationSpec = new JSONObject();
        // The card is tokenized through the payment gateway named "ralvolix".
        tokenizationSpec.put("type", "PAYMENT_GATEWAY");
        // child block
        JSONObject params = new JSONObject()
                .put("gateway", "ralvolix")
                .put("gatewayMerchantId", finalMerId);
        tokenizationSpec.put("parameters", params);
        paymentMethod.put("tokenizationSpecification", tokenizationSpec);
        return paymentMethod;
    }
}
