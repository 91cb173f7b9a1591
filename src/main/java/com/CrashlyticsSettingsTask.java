/*
 * Runnable that passes the stored settings provider to the Crashlytics core's a method when run.
 * Both switch branches make that same call, so the mode value does not change what happens.
 */
package com;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public final class CrashlyticsSettingsTask implements Runnable {
    public final CrashlyticsCore core;
    public final int mode;
    public final SettingsProvider settingsProvider;

    /**
     * The int only sets mode, and only run reads it.
     */
    public CrashlyticsSettingsTask(CrashlyticsCore crashlyticsCore, SettingsProvider settingsProvider, int i) {
        this.mode = i;
        this.core = crashlyticsCore;
        this.settingsProvider = settingsProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.core.a(this.settingsProvider);
                return;
            default:
                this.core.a(this.settingsProvider);
                return;
        }
    }
}
