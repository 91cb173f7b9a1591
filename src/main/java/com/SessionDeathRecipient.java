/*
 * Runs when the remote process behind a browser session's callback binder dies. It then removes
 * that binder's entry from the service's shared map of death recipients. The kind given to the
 * constructor decides how the stored token is cast, so a token of the other type makes binderDied
 * fail with ClassCastException.
 */
package com;

import android.os.IBinder;
import android.os.IInterface;

import androidx.browser.auth.AuthTabSessionToken;
import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;
import androidx.collection.SimpleArrayMap;

import java.util.NoSuchElementException;

public final class SessionDeathRecipient implements IBinder.DeathRecipient {
    public final int kind;
    public final CustomTabsServiceHolder connection;
    /**
     * Stored as Object because its real type depends on kind; binderDied casts it back.
     */
    public final Object sessionToken;

    public SessionDeathRecipient(CustomTabsServiceHolder customTabsServiceHolder, Object obj, int i) {
        this.kind = i;
        this.connection = customTabsServiceHolder;
        this.sessionToken = obj;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        // kind 0 holds a Custom Tabs session token, any other kind an Auth Tab session token
        switch (this.kind) {
            case 0: {
                CustomTabsServiceHolder holder = this.connection;
                CustomTabsSessionToken token = (CustomTabsSessionToken) this.sessionToken;
                CustomTabsService service = holder.service;
                try {
                    SimpleArrayMap deathRecipients = service.a;
                    // The map stays locked across the get, the unlink and the remove, so no other
                    // thread can change the entry between the lookup and the removal.
                    synchronized (deathRecipients) {
                        IInterface callback = token.a;
                        IBinder binder;
                        // When token.a is null there is no binder, and the map is left unchanged.
                        if (callback == null) {
                            binder = null;
                        } else {
                            binder = callback.asBinder();
                        }
                        if (binder != null) {
                            // The stored recipient is unlinked before its entry is removed,
                            // because the unlink call needs the map lookup to find it; removing
                            // first would make that lookup return nothing.
                            binder.unlinkToDeath((IBinder.DeathRecipient) service.a.get(binder), 0);
                            service.a.remove(binder);
                        }
                    }
                } catch (NoSuchElementException e) {
                }
                return;
            }
            default: {
                CustomTabsServiceHolder holder = this.connection;
                AuthTabSessionToken token = (AuthTabSessionToken) this.sessionToken;
                CustomTabsService service = holder.service;
                try {
                    SimpleArrayMap deathRecipients = service.a;
                    synchronized (deathRecipients) {
                        // An Auth Tab token gives the binder directly. A null binder leaves the
                        // map unchanged, as in kind 0.
                        IBinder callbackBinder = token.getCallbackBinder();
                        if (callbackBinder != null) {
                            callbackBinder.unlinkToDeath((IBinder.DeathRecipient) service.a.get(callbackBinder), 0);
                            service.a.remove(callbackBinder);
                        }
                    }
                } catch (NoSuchElementException e) {
                }
                return;
            }
        }
    }
}
