/*
 * Module subclass that adds nothing to ModuleBase and only passes the application context up.
 */
package mcdonalds.app;

import android.content.Context;

import mcdonalds.dataprovider.general.module.ModuleBase;

public class LocaleModule extends ModuleBase {


    public LocaleModule(Context applicationContext) {
        super(applicationContext);
    }

}
