/*
 * Runs an Alipay HK app payment from a Base64-encoded order string in the server response and
 * returns a PayResult. pay decodes errMsg, reads out_trade_no from the decoded '&'-separated text,
 * sets the Alipay sandbox or online environment from payData, and passes the decoded string to
 * PayTask.pay. The ';'-separated result text gives resultStatus and memo, which decide the success
 * flag and message. An empty decoded string gives code 0003 and any exception gives code 0001.
 */
package com.ralvolix.sdk.integration.alipayhk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.ralvolix.sdk.enums.EnvBase;
import com.ralvolix.sdk.integration.PayTrans;
import com.ralvolix.sdk.model.PayData;
import com.ralvolix.sdk.model.PayResult;
import com.ReflectionHelper2;

import org.json.JSONObject;

public class PayTransAlipayHK extends PayTrans {

    /**
     * Set from payData only when out_trade_no is found; otherwise it keeps its previous value.
     */
    public String orderRef = "";
    public String outTradeNo = "";

    public PayTransAlipayHK() {
        super("ALIPAYHKAPP");
    }

    @Override
    public PayResult pay(Activity act, PayData payData, String resp) {

        try {
            String payOrderString;
            String resultStatus = null;
            // Clears the result field inherited from PayTrans; each path below assigns it again.
            result = null;

            JSONObject jsonResponse;
            jsonResponse = new JSONObject(resp);
            String response = jsonResponse.get("errMsg").toString();

            // Base64-decoded bytes become text in the platform default charset; invalid Base64
            // throws and ends in code 0001.
            byte[] temp = Base64.decode(response, Base64.DEFAULT);
            payOrderString = new String(temp);

            // The first entry starting with out_trade_no= wins, with quotes stripped:
            // out_trade_no="A123" gives A123.
            for (String key : payOrderString.split("&")) {
                if (key.startsWith("out_trade_no=")) {
                    outTradeNo = key.replace("out_trade_no=", "").replace("\"", "");
                    orderRef = payData.getOrderRef();
                    break;
                }
            }

            // An empty errMsg decodes to an empty string, which ends in code 0003 without calling
            // Alipay.
            if(!payOrderString.equals("")) {
                if (payData.getEnvType() == EnvBase.EnvType.SANDBOX)
                    EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
                else
                    EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);

                PayTask aliPay = new PayTask(act);
                // The whole decoded order string is passed to pay, whose result comes back as one
                // ';'-separated string.
                String payResult = aliPay.pay(payOrderString, false);

                String memo = null;

                if (!TextUtils.isEmpty(payResult)) {
                    String[] resultParamsList = payResult.split(";");

                    String[] arrayOfString;
                    // Copies the split array into a local and caches its length before the loop.
                    int j = (arrayOfString = resultParamsList).length;
                    for (int i = 0; i < j; i++) {
                        String key = arrayOfString[i];
                        if(key.startsWith("resultStatus=")) {
                            // Values are taken through ReflectionHelper2.extractValue; the value
                            // read for result= is discarded.
                            resultStatus = ReflectionHelper2.extractValue(key, "resultStatus");
                        }
                        if(key.startsWith("result=")) {
                            ReflectionHelper2.extractValue(key, "result");
                        }
                        if(key.startsWith("memo=")) {
                            memo = ReflectionHelper2.extractValue(key, "memo");
                        }
                    }
                }

                // "9000" is the only success status; an empty memo becomes "Payment Success".
                if (resultStatus.equals("9000")) {
                    result = buildResult(resultStatus, memo.equals("") ? "Payment Success" : memo, outTradeNo, orderRef, true);
                } else {
                    // Fixed text is used only when Alipay's memo is empty; unlisted statuses keep
                    // the empty memo.
                    if (memo.equals("")) {
                        switch (resultStatus) {
                            case "4000":
                                memo = "Payment Failed";
                                break;

                            case "5000":
                                memo = "Repeat Request";
                                break;

                            case "6001":
                                memo = "User canceled halfway";
                                break;

                            case "6002":
                                memo = "Network connection error";
                                break;

                            case "6004":
                                memo = "The payment result is unknown (it may have been paid successfully), please check the payment status of the order in the merchant order list";
                                break;

                            case "8000":
                                memo = "Processing is in progress, payment result is unknown (it may have been paid successfully), please check the payment status of the order in the merchant order list";
                                break;

                            default:
                                break;
                        }
                    }
                    result = buildResult(resultStatus, memo, outTradeNo, orderRef, false);
                }
            } else {
                result = buildResult("0003", "This merchant is not valid to our system!", outTradeNo, orderRef, false);
            }
            return result;

        } catch (Exception e) {
            e.getMessage();
            // Any exception during decoding, parsing or the Alipay call is reported as code 0001.
            result = buildResult("0001", "Something went wrong!", outTradeNo, orderRef, false);
            return result;
        }
    }
}
