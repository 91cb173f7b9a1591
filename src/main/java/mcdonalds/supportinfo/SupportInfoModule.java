/*
 * Registers the support info deep-link path with a SupportInfoNavigationCallback built from the
 * given context.
 */
package mcdonalds.supportinfo;

import android.content.Context;

import com.NavigationPaths;
import com.SupportInfoNavigationCallback;
import com._Y;

import mcdonalds.dataprovider.general.module.ModuleBase;

/**
 * Handles navigation to the support info screen.
 */

public final class SupportInfoModule extends ModuleBase {

    public SupportInfoModule(Context context) {
        super(context);
        // The null check runs after super(context) has already received the context; a null
        // context ends in a thrown exception before any path is registered.
        if (context == null) {
            _Y.a("context");
            throw null;
        }

        registerNavigation(NavigationPaths.get(NavigationPaths.Key.SUPPORT_INFO_PATH), new SupportInfoNavigationCallback(context));
    }
}
