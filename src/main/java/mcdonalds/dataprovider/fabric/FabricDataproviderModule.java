/*
 * Sets up third-party kits, two module invokers and a tracker when the module is constructed. The
 * constructor registers the invokers under two path keys and queues three kits on one static
 * initializer. It then initializes that initializer with the context and adds a FabricTracker to
 * TrackingManager. The first registerInitializer call creates the static initializer and hands it
 * to DataProviderRegistry; later calls only add kits. The invokers do nothing until invoked, and
 * each then registers a fresh provider or tracker and returns true.
 */
package mcdonalds.dataprovider.fabric;

import android.content.Context;

import com.AnswersTracker;
import com.DataProviderRegistry;
import com.DigitsValidationProvider;
import com.FabricInitializer;
import com.FabricTracker;
import com.PhoneValidationProvider;
import com.TrackerRegistry;
import com.TrackingManager;

import mcdonalds.dataprovider.general.module.Module;
import mcdonalds.dataprovider.general.module.ModuleBase;

public class FabricDataproviderModule extends ModuleBase {

    /**
     * Static, so it is shared by every instance of this module.
     */
    public static FabricInitializer mInitializer = null;
    public Context mContext;

    public FabricDataproviderModule(final Context context) {
        super(context);

        mContext = context;
        registerModuleInvoker("/register/validation/digits", new DigitsValidationInvoker());
        registerModuleInvoker("/register/tracking/answers", new  AnswersTrackingInvoker());

        // Register Digits Kit
        registerInitializer(FabricInitializer.Kit.DIGIT);

        // Register Crashlytics Kit
        registerInitializer(FabricInitializer.Kit.CRASHLYTIC);

        // Register Answers Kit
        registerInitializer(FabricInitializer.Kit.ANSWER);


        // Non-null here because registerInitializer ran just above and creates the instance on its
        // first call.
        mInitializer.initialize(mContext);

        FabricTracker tracker = new FabricTracker();
        TrackingManager.Companion.addTracker(tracker);


    }


    /**
     * DataProviderRegistry.setInitializer runs only when the instance is first created. Every
     * call, including the first, adds the kit to that instance's kits.
     */
    public static void registerInitializer(FabricInitializer.Kit kit) {
        if (mInitializer == null) {
            mInitializer = new FabricInitializer();
            DataProviderRegistry.setInitializer(mInitializer);
        }
        mInitializer.kits.add(kit);
    }


    private class DigitsValidationInvoker implements Module.ModuleInvoker {

        @Override
        public boolean invokeModule(Context context, String navExtras) {
            final DigitsValidationProvider sDigits = new DigitsValidationProvider();
            // Stores a new provider keyed by PhoneValidationProvider.class. The context and
            // navExtras arguments are not used.
            DataProviderRegistry.services.put(PhoneValidationProvider.class, sDigits);
            return true;
        }
    }


    private class AnswersTrackingInvoker implements Module.ModuleInvoker {

        @Override
        public boolean invokeModule(Context context, String navExtras) {
            final AnswersTracker answers = new AnswersTracker();
            // Registers a new AnswersTracker on each invocation and ignores both arguments.
            TrackerRegistry.register(answers);
            return true;
        }
    }

}
