/*
 * Posted to the main thread by ResponseDispatcher.deliverResult, it calls the owner's callback:
 * onSuccess with the JSON when one is present, otherwise onFailure with the fixed failureMessage.
 */
package app.sensor;

import org.json.JSONObject;

public final class ResultDispatch implements Runnable {
    public static String failureMessage;
    public final ResponseDispatcher owner;
    public final JSONObject result;

    static {
        failureMessage = StringCodec.decode("");
    }

    public ResultDispatch(ResponseDispatcher responseDispatcher, JSONObject result) {
        this.owner = responseDispatcher;
        this.result = result;
    }

    @Override
    public final void run() {
        ApiManager.CYFAPIManagerCallback callback = this.owner.callback;
        JSONObject json = this.result;
        if (json != null) {
            callback.onSuccess(json);
        } else {
            callback.onFailure(failureMessage);
        }
    }
}
