package com;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;

/**
 * The payment SDK's request error listeners (written from their callers): the text handed on is
 * the server's error body when there is one, else the error's message.
 */
public abstract class RequestErrorListener implements Response.ErrorListener {

    public static String errorText(VolleyError error) {
        if (error.networkResponse != null && error.networkResponse.data != null) {
            return new String(error.networkResponse.data, StandardCharsets.UTF_8);
        }
        return String.valueOf(error.getMessage());
    }
}
