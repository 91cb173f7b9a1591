package com;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralvolix.sdk.integration.SamsungPayImpl;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The payment SDK's background tasks, by kind (written from the SDK's callers):
 * 3 asks the bank wallet's success page (off the main thread) and opens where it leads (its redirect,
 * else the page itself) in the wallet app or the browser;
 * 7 (posted by the wallet sheet's listener after a card change) hands the updated sheet back to the wallet.
 */
public final class ResultRunnable implements Runnable {
    public final Object target;
    public final Object arg;
    public final boolean followRedirects;
    public final int kind;

    public ResultRunnable(Object target, Object arg, boolean followRedirects, int kind) {
        this.target = target;
        this.arg = arg;
        this.followRedirects = followRedirects;
        this.kind = kind;
    }

    public ResultRunnable(Object target, Object arg, int kind) {
        this(target, arg, false, kind);
    }

    @Override
    public void run() {
        if (kind == 7) {
            SamsungPayImpl samsungPayImpl = (SamsungPayImpl) target;
            samsungPayImpl.paymentManager.updateSheet((CustomSheet) arg);
            return;
        }
        String url = (String) target;
        String next = url;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(followRedirects);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (code >= 300 && code < 400 && location != null) {
                next = location;
            }
            connection.disconnect();
        } catch (Exception ignored) {
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(next));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((Context) arg).startActivity(intent);
    }
}
