/*
 * Helpers for Google Pay readiness and amounts. getCardPaymentMethod and getIsReadyToPayRequest
 * build the isReadyToPay JSON from the Constants lists, with full billing address required.
 * createPaymentsClient picks the production or test Wallet environment, and isGooglePayAvailable
 * sends the readiness request through that client and reports the answer via
 * CheckGooglePayCallback to an ICheckGooglePay. microsToString turns micro-units into a
 * two-decimal string.
 */
package com.ralvolix.sdk.integration.googlepay;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.ralvolix.sdk.enums.EnvBase;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentsUtil {

    /**
     * One currency unit equals 1,000,000 micros; dividing by it is always exact because the
     * divisor has only factors 2 and 5.
     */
    public static final BigDecimal MICROS_PER_UNIT = new BigDecimal(1000000);

    public static JSONObject getCardPaymentMethod() throws JSONException
    {
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", new JSONArray(Constants.SUPPORTED_METHODS));
        parameters.put("allowedCardNetworks", new JSONArray(Constants.SUPPORTED_NETWORKS));
        // Asks Google Pay for a billing address in FULL format with the card.
        parameters.put("billingAddressRequired", true);

        JSONObject billingAddressParameters = new JSONObject();
        billingAddressParameters.put("format", "FULL");

        parameters.put("billingAddressParameters", billingAddressParameters);
        cardPaymentMethod.put("parameters", parameters);

        return cardPaymentMethod;
    }

    public static PaymentsClient createPaymentsClient(Activity activity, EnvBase.EnvType mEnvType)
    {
        // Only PRODUCTION uses the production Wallet environment; SANDBOX, null and any other
        // value use the test one.
        if(mEnvType == EnvBase.EnvType.PRODUCTION)
        {
            Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                    .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                    .build();
            return Wallet.getPaymentsClient(activity, walletOptions);
        }
        else
        {
            Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                    .setEnvironment(WalletConstants.ENVIRONMENT_TEST)
                    .build();
            return Wallet.getPaymentsClient(activity, walletOptions);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Optional<JSONObject> getIsReadyToPayRequest() {
        try {
            // Same API version 2.0 as the payment request, with the single CARD method as the only
            // allowed payment method.
            JSONObject isReadyToPayRequest = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0);
            JSONArray allowedPaymentMethods = new JSONArray()
                    .put(getCardPaymentMethod());

            isReadyToPayRequest.put("allowedPaymentMethods", allowedPaymentMethods);
            return Optional.of(isReadyToPayRequest);
        } catch (JSONException e) {
            return Optional.empty();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void isGooglePayAvailable(Activity activity,PaymentsClient client,ICheckGooglePay checkCallBack) {
        Optional<JSONObject> isReadyToPayJson = PaymentsUtil.getIsReadyToPayRequest();
        // When the JSON cannot be built or parsed, the method returns without calling either
        // callback method.
        if (!isReadyToPayJson.isPresent())
            return;

        IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.get().toString());
        if (request == null)
            return;

        // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
        // OnCompleteListener to be triggered when the result of the call is known.
        Task<Boolean> task = client.isReadyToPay(request);
        // The listener is tied to the activity, so Play services drops it if the activity stops
        // before the task completes.
        task.addOnCompleteListener(activity,new CheckGooglePayCallback(checkCallBack));
    }


    public static String microsToString(long micros) {
        // Example: 1234567 micros gives 1.234567, rounded to "1.23"; 1005000 gives 1.005, which
        // HALF_EVEN rounds to "1.00".
        BigDecimal price = new BigDecimal(micros).divide(MICROS_PER_UNIT)
                .setScale(2, RoundingMode.HALF_EVEN);
        return price.toString();
    }

    /**
     * Receives the outcome of isGooglePayAvailable: success when Google Pay is ready, error
     * otherwise.
     */
    public interface ICheckGooglePay{
        void success();
        void error();
    }
}
