/*
 * Runs URL fetches on one background thread and hands the JSON result to an ApiManager callback on
 * the Android main thread through ResultDispatch. The single-thread executor runs fetchUrl tasks
 * one at a time, in the order submitted. A null result stands for failure throughout.
 */
package app.sensor;

import android.os.Handler;
import android.os.Looper;

import com.FetchRunnable;

import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.logging.LogHelper;

public final class ResponseDispatcher {
    public static String errorPrefix;
    public static String logTag;
    public final ApiManager.CYFAPIManagerCallback callback;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        errorPrefix = StringCodec.decode("");
        logTag = StringCodec.decode("");
    }

    public ResponseDispatcher(ApiManager.CYFAPIManagerCallback callback) {
        this.callback = callback;
    }

    // Hands the result to the callback on the main thread.
    public final void deliverResult(JSONObject json) {
        this.mainHandler.post(new ResultDispatch(this, json));
    }

    public final void fetchUrl(URL url) {
        try {
            // If the executor refuses the task, the error is logged and a null result is delivered
            // at once, which ResultDispatch turns into onFailure.
            this.executor.execute(new FetchRunnable(this, url));
        } catch (Exception e) {
            LogHelper.error(logTag, errorPrefix + e);
            deliverResult(null);
        }
    }
}
