/*
 * Maps the path "/register/tracking/facebook" to an invoker; running it registers a
 * FacebookInitializer with DataProviders and returns true, ignoring the context and function
 * passed in.
 */
package mcdonalds.dataprovider.facebook;

import android.content.Context;

import mcdonalds.dataprovider.DataProviders;
import mcdonalds.dataprovider.general.module.Module.ModuleInvoker;
import mcdonalds.dataprovider.general.module.ModuleBase;

public class FacebookModule extends ModuleBase {

	public FacebookModule(Context context) {
		super(context);
		registerModuleInvoker("/register/tracking/facebook", new FacebookRegister());
	}

	public static class FacebookRegister implements ModuleInvoker {

		/**
		 * Private, so instances come only from FacebookModule's constructor.
		 */
		private FacebookRegister() {
		}

		@Override
		public boolean invokeModule(Context context, String function) {
			DataProviders.registerInitializer(new FacebookInitializer());
			return true;
		}

	}

}
