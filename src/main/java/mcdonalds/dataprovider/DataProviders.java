/*
 * Static registry for data providers and their startup initializers, each kept in a process-wide
 * map keyed by class. A provider is registered under an interface or base class and must be
 * fetched by that same class. A lookup for an unregistered class logs the registry and throws.
 * initInitializer runs every stored initializer when subscribed and merges their results into one
 * Completable.
 */
package mcdonalds.dataprovider;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import mcdonalds.dataprovider.di.McInject;
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider;

public abstract class DataProviders {
    private static final Map<Class<? extends QuavaZaDataProvider>, QuavaZaDataProvider> sProviders = new HashMap<>();
    private static final Map<Class<? extends ProviderInitialisation>, ProviderInitialisation> sInitializer = new HashMap<>();


    /**
     * Any throwable from an initializer, checked exceptions included, passes through rethrow and
     * reaches the caller unwrapped.
     */
    public static ArrayList initializeProviders(Application application) {
        try {
            return collectInitializers(application);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Lookup is by exact key, so a provider registered under an interface is not found by its
     * concrete class. On a miss, the whole map is logged to the crash reporter before the
     * exception is thrown.
     */
    public static <T extends QuavaZaDataProvider> T get(Class<T> providerClass) {
        QuavaZaDataProvider provider = sProviders.get(providerClass);
        if (provider == null) {
            FirebaseExceptionProvider crashlytics = McInject.get(FirebaseExceptionProvider.class);
            crashlytics.log("Providers: " + Collections.singletonList(sProviders));
            throw new RuntimeException("Provider doesn't exists: " + providerClass.getName());
        }
        return providerClass.cast(provider);
    }

    /**
     * Runs every registered initializer when subscribed and completes when all of their
     * completables have completed.
     */
    @SuppressWarnings("unchecked")
    public static Completable initInitializer(Application application) {
        // fromCallable defers the work, so initializers run on each subscription; subscribing
        // twice runs them twice.
        final Single<ArrayList> source = Single.fromCallable(() -> initializeProviders(application));
        // The raw list is cast unchecked, so the merged Completable fails if any init result is
        // not a CompletableSource. An empty list completes at once.
        return source.flatMapCompletable(initializers -> Completable.merge((Iterable<CompletableSource>) initializers));
    }

    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Any non-null active network info counts as available; its connection state is not
        // inspected.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    private static ArrayList collectInitializers(final Application application) throws Exception {
        ArrayList initializers = new ArrayList();
        // Iteration follows HashMap order, so initializers start in no defined order.
        for (Map.Entry<Class<? extends ProviderInitialisation>, ProviderInitialisation> entry : sInitializer.entrySet()) {
            initializers.add(entry.getValue().init(application));
        }
        return initializers;
    }

    public static <T extends QuavaZaDataProvider, P extends T> void register(Class<T> providerClass, P provider) {
        sProviders.put(providerClass, provider);
    }

    public static void registerInitializer(ProviderInitialisation init) {
        // Keyed by runtime class, so registering a second instance of the same class replaces the
        // first.
        sInitializer.put(init.getClass(), init);
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw rethrow(e)".
        throw (T) e;
    }
}
