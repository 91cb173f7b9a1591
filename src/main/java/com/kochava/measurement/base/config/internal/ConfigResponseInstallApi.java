/*
 * Read-only access to the install settings (the resend identifier and the update flag) and to
 * their JSON form.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

@AnyThread
public interface ConfigResponseInstallApi
{
    @NonNull
    String getResendId();

    boolean isUpdatesEnabled();

    @NonNull
    JsonObjectApi toJson();
}
