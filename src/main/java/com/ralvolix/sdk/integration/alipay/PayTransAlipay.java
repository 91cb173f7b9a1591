/*
 * Runs an Alipay app payment from a server response and turns the outcome into a PayResult. pay
 * reads the URL-encoded order string from the response's errMsg, picks the Alipay sandbox or
 * online environment from payData, and decodes the string into key/value pairs to read
 * out_trade_no from the biz_content JSON. It then hands the order string to PayTask.payV2 and maps
 * the returned resultStatus and memo to a success flag and message. An empty order string yields
 * code 0003, and any exception yields code 0001.
 */
package com.ralvolix.sdk.integration.alipay;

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

public class PayTransAlipay extends PayTrans {
    /**
     * Always empty, so every PayResult built here carries an empty order reference.
     */
    public final String orderRef = "";
    /**
     * Kept across calls: it is reset to "" only when biz_content cannot be read, so the 0003 and
     * 0001 paths may report a value left by an earlier call.
     */
    public String outTradeNo = "";

    public String orderInfo = "";

    public PayTransAlipay() {
        super("ALIPAYAPP");
    }

    @Override
    public PayResult pay(Activity act, PayData payData, String response) {
        try {

            // response.errMsg holds the URL-encoded order info string

            String resultStatus = null;
            Map<String, String> payResultMap = null;
            // result is the field inherited from PayTrans; it is cleared first and then set on
            // every return path.
            result = null;

            JSONObject jsonResponse;
            jsonResponse = new JSONObject(response);
            // get throws JSONException when errMsg is absent, and the outer catch turns that into
            // code 0001.
            String orderInfo = jsonResponse.get("errMsg").toString();

            if(!orderInfo.equals("")) {

                // The environment is set on the Alipay SDK before PayTask is created; any env type
                // other than SANDBOX selects ONLINE.
                if (payData.getEnvType() == EnvBase.EnvType.SANDBOX)
                    EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
                else
                    EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);

                // The decoded, CR/LF-stripped copy is kept in the field and used only to read
                // biz_content; payV2 below receives the local errMsg text as received, because
                // that local shadows the field.
                this.orderInfo = URLDecoder.decode(orderInfo, "UTF-8");
                this.orderInfo = this.orderInfo.replace("\r","");
                this.orderInfo = this.orderInfo.replace("\n","");
                Map<String, String> map = new HashMap<String, String>();
                // Example: "app_id=1&biz_content={...}" splits into two entries, each then split
                // on '='.
                String[] keyvalues = this.orderInfo.split("&");
                for(int i = 0; i < keyvalues.length; i++){
                    String[] keyvalue = keyvalues[i].split("=");
                    // For a two-part entry this loop runs once (n=0 stores the pair, n=2 ends it).
                    // Entries with no '=', with an empty value ("a=" splits to one part) or with
                    // more than one '=' are skipped.
                    for(int n = 0; n < keyvalue.length; n = n + 2){
                        if ( keyvalue.length == 2 ){
                            map.put(keyvalue[0], keyvalue[1]);
                        }
                    }
                }
                // null when the key was not stored, in which case the JSONObject constructor below
                // throws.
                String bizContent = map.get("biz_content");

                // Inner try, so a missing or malformed biz_content only leaves outTradeNo empty
                // and the payment still runs.
                try {
                    JSONObject jsonBizContent = new JSONObject(bizContent);
                    outTradeNo = jsonBizContent.get("out_trade_no").toString();
                } catch (Exception e) {
                    e.getMessage();
                    outTradeNo = "";
                }

                PayTask alipay = new PayTask(act);
                // payV2 returns only when the Alipay flow ends, so pay blocks its calling thread
                // until then.
                payResultMap = alipay.payV2(orderInfo, false);

                String resultInfo = null;
                String memo = null;
                // Only resultStatus, result and memo are read; resultInfo is not used afterwards
                // here.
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

                // "9000" is the only status treated as success; an empty memo becomes "Payment
                // Success".
                if (resultStatus.equals("9000")) {
                    result = buildResult(resultStatus, memo.equals("") ? "Payment Success" : memo, outTradeNo, orderRef, true);
                } else {
                    // Fallback text is chosen only when Alipay's memo is empty, and a status
                    // outside the listed cases keeps the empty memo.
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
                // An empty errMsg ends here with code 0003, without calling Alipay.
                result = buildResult("0003", "This merchant is not valid to our system!", outTradeNo, orderRef, false);
            }
            return result;

        } catch (Exception e) {
            e.getMessage();
            // Any failure in parsing, decoding or the Alipay call is reported as code 0001 with a
            // generic message.
            result = buildResult("0001", "Something went wrong!", outTradeNo, orderRef, false);
            return result;
        }
    }
}
