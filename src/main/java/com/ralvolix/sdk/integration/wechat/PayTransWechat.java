/*
 * Starts a WeChat payment from a server reply and maps each failure to a coded PayResult. When
 * errMsg is non-empty and successcode is "2", errMsg is split on "|" into the seven PayReq fields
 * and the request is sent through the WeChat API. Any other reply gives code 0003. A request that
 * was sent while WeChat is installed leaves the result null.
 */
package com.ralvolix.sdk.integration.wechat;

import android.app.Activity;

import com.ralvolix.sdk.integration.PayTrans;
import com.ralvolix.sdk.model.PayData;
import com.ralvolix.sdk.model.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class PayTransWechat extends PayTrans {
    /**
     * Both IDs stay empty and go into every result built here.
     */
    public final String transactionId="";
    public final String referenceId="";
    public PayTransWechat() {
        super("WECHATAPP");
    }
    @Override
    public PayResult pay(Activity activity, final PayData payData, String response) {
        try{
            // Cleared so that a result from an earlier call is never returned.
            result=null;
            JSONObject json = new JSONObject(response);
            // A missing errMsg or successcode key makes get throw, which ends in code 0001.
            if(!json.get("errMsg").toString().equals("") && "2".equals(json.get("successcode").toString())){
                String errMsg = json.get("errMsg").toString();
                PayReq req = new PayReq();
                // Fields are taken by position: for "a|b|c|d|e|f|g", appId is "a" and sign is "g".
                // Fewer than seven fields throws and ends in code 0001.
                String strApiId[] = errMsg.split("\\|");
                IWXAPI api = WXAPIFactory.createWXAPI(activity, strApiId[0], false);
                req.appId = strApiId[0];
                api.registerApp(req.appId);
                req.nonceStr = strApiId[1];
                req.packageValue = strApiId[2];
                req.partnerId = strApiId[3];
                req.prepayId = strApiId[4];
                req.timeStamp = strApiId[5];
                req.sign = strApiId[6];
                if(api.sendReq(req)){
                    if(!api.isWXAppInstalled()){
                        result= buildResult("0004", "Wechat has not been installed on your mobile phone. Please login after installation.", referenceId, transactionId, false);
                    }
                }else{
                    result= buildResult("0002", "Failed to initialize WeChat Pay", referenceId, transactionId, false);
                }
            }else{
                result= buildResult("0003", "This merchant is not valid to our system!", referenceId, transactionId, false);
            }
        }catch (Exception e){
            e.getMessage();
            result= buildResult("0001", "Something went wrong!", referenceId, transactionId, false);
        }
        return result;
    }
}
