/*
 * Runs an Alipay app payment for an order string taken from the server response and returns a
 * PayResult. pay reads errMsg as the order string, sets the Alipay sandbox or online environment
 * from payData, URL-decodes a local copy to read out_trade_no from biz_content, then calls
 * PayTask.payV2 with the string as received. On success it reports status 9000; on failure it
 * prefers the msg field from Alipay's result JSON, then Alipay's memo, then fixed text per status
 * code. An empty order string gives code 0003 and any exception gives code 0001.
 */
package com.ralvolix.sdk.integration.alipaycn;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.ralvolix.sdk.enums.EnvBase;
import com.ralvolix.sdk.integration.PayTrans;
import com.ralvolix.sdk.model.PayData;
import com.ralvolix.sdk.model.PayResult;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayTransAlipayCN extends PayTrans {

    /**
     * Always empty, so every PayResult from this class carries an empty order reference.
     */
    public final String orderRef = "";
    /**
     * Kept across calls and reset only when biz_content cannot be read, so the 0003 and 0001 paths
     * may report an earlier value.
     */
    public String outTradeNo = "";

    public PayTransAlipayCN() {
        super("ALIPAYCNAPP");
    }
    @Override
    public PayResult pay(Activity act, PayData payData, String response) {

        try {
            /*
                    1. response.errMsg = orderStr, response orderstring which contains all the necessary information for a mobile payment
             */

            String resultStatus = null;
            Map<String, String> payResultMap = null;
            // Clears the result field inherited from PayTrans before this attempt; every path
            // below sets it again.
            result = null;

            JSONObject jsonResponse;
            jsonResponse = new JSONObject(response);
            // A missing errMsg makes get throw, which the outer catch reports as code 0001.
            String orderInfo = jsonResponse.get("errMsg").toString();

            if(!orderInfo.equals("")) {

                // The environment must be set on the Alipay SDK before PayTask is created; any env
                // type other than SANDBOX selects ONLINE.
                if (payData.getEnvType() == EnvBase.EnvType.SANDBOX)
                    EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
                else
                    EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);

                // The decoded copy exists only to read biz_content; payV2 still receives the
                // encoded orderInfo.
                String decodedOrderInfo = URLDecoder.decode(orderInfo, "UTF-8");
                decodedOrderInfo = decodedOrderInfo.replace("\r","");
                decodedOrderInfo = decodedOrderInfo.replace("\n","");
                Map<String, String> map = new HashMap<String, String>();
                // Example: "method=x&biz_content={...}" yields the entries "method=x" and
                // "biz_content={...}".
                String[] keyvalues = decodedOrderInfo.split("&");
                for(int i = 0; i < keyvalues.length; i++){
                    String[] keyvalue = keyvalues[i].split("=");
                    // For a two-part entry this loop stores the pair once (n=0) and stops at n=2;
                    // entries with no '=', an empty value or more than one '=' are skipped.
                    for(int n = 0; n < keyvalue.length; n = n + 2){
                        if ( keyvalue.length == 2 ){
                            map.put(keyvalue[0], keyvalue[1]);
                        }
                    }
                }
                // null when no usable biz_content pair was stored, which makes the JSONObject
                // constructor below throw.
                String bizContent = map.get("biz_content");

                // A missing or malformed biz_content leaves outTradeNo empty instead of aborting
                // the payment.
                try {
                    JSONObject jsonBizContent = new JSONObject(bizContent);
                    outTradeNo = jsonBizContent.get("out_trade_no").toString();
                } catch (Exception e) {
                    e.getMessage();
                    outTradeNo = "";
                }

                PayTask alipay = new PayTask(act);
                // Blocks the calling thread until the Alipay flow returns its result map.
                payResultMap = alipay.payV2(orderInfo, false);

                String resultInfo = null;
                String memo = null;
                // Only resultStatus, result and memo are read from the map; other keys are
                // ignored.
                if (payResultMap != null) {
                    for (String key : payResultMap.keySet()) {
                        if (TextUtils.equals(key, "resultStatus")) {
                            resultStatus = payResultMap.get(key);
                        } else if (TextUtils.equals(key, "result")) {
                            resultInfo = payResultMap.get(key);
                        } else if (TextUtils.equals(key, "memo")) {
                            memo = payResultMap.get(key);
                        }
                    }
                }

                // "9000" is the only success status; an empty memo becomes "Payment Success".
                if (resultStatus.equals("9000")) {
                    result = buildResult(resultStatus, memo.equals("") ? "Payment Success" : memo, outTradeNo, orderRef, true);
                } else {

                    // On failure, memo is replaced by the msg inside result's
                    // alipay_trade_app_pay_response when that parses; getString returns a nested
                    // object as text, which is parsed again. Any parse error leaves memo as Alipay
                    // gave it.
                    if (resultInfo != null) {
                        if (!resultInfo.equals("")) {
                            try {
                                JSONObject jsonResultInfo = new JSONObject(resultInfo);
                                JSONObject jsonResultResponse = new JSONObject(jsonResultInfo.getString("alipay_trade_app_pay_response"));
                                memo = jsonResultResponse.getString("msg");
                            } catch (Exception e) {
                                // Ignore exception;
                            }
                        }
                    }

                    // Fixed text is used only when memo is still empty; unlisted statuses keep the
                    // empty memo.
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
                // An empty errMsg skips Alipay entirely and reports code 0003.
                result = buildResult("0003", "This merchant is not valid to our system!", outTradeNo, orderRef, false);
            }
            return result;

        } catch (Exception e) {
            e.getMessage();
            // Any exception in parsing, decoding or the Alipay call is reported as code 0001.
            result = buildResult("0001", "Something went wrong!", outTradeNo, orderRef, false);
            return result;
        }
    }
}
