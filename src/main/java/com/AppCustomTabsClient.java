/*
 * Subclasses the AndroidX Custom Tabs client without adding behavior, passing the bound service
 * interface, component name and context straight to the superclass constructor.
 */
package com;

import android.content.ComponentName;
import android.content.Context;
import android.support.customtabs.ICustomTabsService;

import androidx.browser.customtabs.CustomTabsClient;

public final class AppCustomTabsClient extends CustomTabsClient {
    public AppCustomTabsClient(ICustomTabsService iCustomTabsService, ComponentName componentName, Context context) {
        super(iCustomTabsService, componentName, context);
    }

}
