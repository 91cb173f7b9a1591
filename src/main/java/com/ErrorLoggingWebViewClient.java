/*
 * Keeps a WebView from following any navigation and logs its load, HTTP and SSL failures. Each
 * callback first checks the shared WebViewHost: once its released flag is set or its webView is
 * null, the callback does nothing. The page-finished and SSL handlers also ignore events from any
 * other WebView instance. Page completion is forwarded to WebViewHost.handlePageFinished, and
 * errors become warning or error log lines built from fixed message parts. An exception thrown
 * inside a handler is logged instead of escaping into the WebView.
 */
package com;

import app.sensor.ExceptionLogger;
import sensor.StringDecryptor;
import sensor.WebViewHost;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.logging.LogHelper;

public final class ErrorLoggingWebViewClient extends WebViewClient {

    /**
     * Message fragments used to build the log lines, each produced once by StringDecryptor when
     * the class loads.
     */
    public static String sslErrorPrefix = StringDecryptor.decrypt("");
    public static String sslCatchMessage = StringDecryptor.decrypt("");
    public static String errorCatchMessage = StringDecryptor.decrypt("");
    public static String pageFinishedCatchMessage =
            StringDecryptor.decrypt("");
    public static String urlSeparator = StringDecryptor.decrypt("");
    public static String httpErrorCatchMessage =
            StringDecryptor.decrypt("");
    public static String errorPrefix = StringDecryptor.decrypt("");
    public static String mainFrameSuffix = StringDecryptor.decrypt("");
    public static String logTag = StringDecryptor.decrypt("");
    public static String httpErrorPrefix = StringDecryptor.decrypt("");
    public static String nullErrorText = StringDecryptor.decrypt("");

    /**
     * Shared host whose released flag, webView field and handlePageFinished method gate and
     * receive the callbacks below.
     */
    public final WebViewHost webViewState;

    public ErrorLoggingWebViewClient(WebViewHost webViewState) {
        this.webViewState = webViewState;
    }

    /**
     * The request is never inspected, so every URL, whether from a link or a redirect, gets the
     * same answer and the WebView loads none of them itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Block all navigation inside the WebView
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewHost state = this.webViewState;
        if (state.released.get()) return;
        if (state.webView == null) return;
        // Null-safe view comparison using reference equality
        if (view != state.webView) return;
        // The superclass call runs before the host handler; an exception from either is logged
        // rather than thrown back into the WebView.
        try {
            super.onPageFinished(view, url);
            WebViewHost.handlePageFinished(state, view);
        } catch (Exception e) {
            LogHelper.e(
                    logTag,
                    CompatUtilsKt.appendErrorMessage(e, pageFinishedCatchMessage, new StringBuilder()));
            ExceptionLogger.logException(e);
        }
    }

    @Override
    public void onReceivedError(
            WebView view, WebResourceRequest request, WebResourceError error) {
        WebViewHost state = this.webViewState;
        boolean checkRelease = state.released.get();
        if (checkRelease) return;
        if (state.webView == null) return;
        // Unlike onPageFinished, this handler does not compare view with the host's webView, so
        // errors from any WebView using this client are logged. A null error or request ends the
        // call silently.
        if (error == null) return;
        if (request == null) return;
        try {
            LogHelper.w(
                    logTag,
                    errorPrefix
                            + error.getDescription()
                            + urlSeparator
                            + request.getUrl()
                            + mainFrameSuffix
                            + request.isForMainFrame());
        } catch (Exception e) {
            LogHelper.e(
                    logTag,
                    CompatUtilsKt.appendErrorMessage(e, errorCatchMessage, new StringBuilder()));
            ExceptionLogger.logException(e);
        }
    }

    @Override
    public void onReceivedHttpError(
            WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        WebViewHost state = this.webViewState;
        boolean checkRelease = state.released.get();
        if (checkRelease) return;
        if (state.webView == null) return;
        if (errorResponse == null) return;
        if (request == null) return;
        try {
            // Logs the status code, the reason phrase, the request URL and whether it was the main
            // frame. Like onReceivedError, it skips the view check.
            LogHelper.w(
                    logTag,
                    httpErrorPrefix
                            + errorResponse.getStatusCode()
                            + " "
                            + errorResponse.getReasonPhrase()
                            + urlSeparator
                            + request.getUrl()
                            + mainFrameSuffix
                            + request.isForMainFrame());
        } catch (Exception e) {
            LogHelper.e(
                    logTag,
                    CompatUtilsKt.appendErrorMessage(e, httpErrorCatchMessage, new StringBuilder()));
            ExceptionLogger.logException(e);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The handler is cancelled before any state check, so the failing load is stopped even
        // after release or for another view; only the logging is gated.
        if (handler != null) {
            handler.cancel();
        }
        WebViewHost state = this.webViewState;
        if (state.released.get()) return;
        if (state.webView == null) return;
        // Null-safe view comparison using reference equality
        if (view != state.webView) return;
        try {
            // A null SslError is logged with the fallback text in place of a primary error code.
            String message = sslErrorPrefix + (error != null ? error.getPrimaryError() : nullErrorText);
            LogHelper.e(logTag, message);
        } catch (Exception e) {
            // Unlike the other handlers, a failure here is only logged and is not passed to
            // ExceptionLogger.
            LogHelper.e(
                    logTag,
                    CompatUtilsKt.appendErrorMessage(e, sslCatchMessage, new StringBuilder()));
        }
    }
}
