/*
 * Bridges the CPR script's JavaScript "finished loading" callback into the shared
 * TransparentWebView request, recording one COMPLETE result for the CPR platform and letting the
 * request check whether all loading is done. Any exception is logged and routed to the request's
 * CPR error handling.
 */
package app.sensor;

import com.CompatUtilsKt;

import app.logging.LogHelper;

public final class CprLoadListener implements CprJsInterface.CPRJSInterfaceCallBack {
    public static String errorPrefix;
    public static String logTag;
    public final TransparentWebView.Callback callback;
    public final TransparentWebView request;

    static {
        errorPrefix = StringCodec.decode("");
        logTag = StringCodec.decode("");
    }

    public CprLoadListener(TransparentWebView request, TransparentWebView.Callback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void finishLoading() {
        try {
            TransparentWebView request = this.request;
            // Nothing is reported once the request is stopped or has no callback; compareAndSet on
            // cprLoaded lets only the first finishLoading call report, so repeated callbacks add
            // no duplicate COMPLETE result.
            if (!request.stopped.get() && this.callback != null && request.cprLoaded.compareAndSet(false, true)) {
                request.reportResult(TransparentWebView.Result.Stage.COMPLETE, TransparentWebView.Result.Platform.CPR, null);
                request.finishIfDone();
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            String appendErrorMessage = CompatUtilsKt.appendErrorMessage(e, errorPrefix, sb);
            LogHelper.error(logTag, appendErrorMessage);
            ExceptionLogger.logException(e);
            this.request.handleError(TransparentWebView.Result.Platform.CPR, e);
        }
    }
}
