/*
 * Picks one of thirty BuildConfig methods in the D family from a selector fixed at construction
 * and calls it with the stored Application. The result is returned as an Object. Since both fields
 * are final, an instance is bound to one method for life. No caching is done, so each invoke calls
 * that method once more.
 */
package app.supply;

import android.app.Application;

import kotlin.jvm.functions.Function0;

// Function0 that returns the BuildConfig value chosen by the selector,
// computed for the given application.
public final class AppValueSupplierD implements Function0 {
    /**
     * Switch key for invoke. Cases exist for 0 through 28, and all remaining ints, such as 29, 100
     * or negatives, share the default.
     */
    public final int selector;

    /**
     * Forwarded to the chosen method exactly as stored, and never checked for null here.
     */
    public final Application application;

    /**
     * Takes the Application before the selector; the fields are assigned in the other order, which
     * has no effect.
     */
    public AppValueSupplierD(Application app, int selector) {
        this.selector = selector;
        this.application = app;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Application app = this.application;
        Object value;
        // Example: selector 7 calls appValueD7(app); selector 29 has no case of its own and, like
        // -3, reaches appValueD29(app).
        switch (selector) {
            case 0:
            {
                value = BuildConfig.appValueD0(app);
                break;
            }
            case 1:
            {
                value = BuildConfig.appValueD1(app);
                break;
            }
            case 2:
            {
                value = BuildConfig.appValueD2(app);
                break;
            }
            case 3:
            {
                value = BuildConfig.appValueD3(app);
                break;
            }
            case 4:
            {
                value = BuildConfig.appValueD4(app);
                break;
            }
            case 5:
            {
                value = BuildConfig.appValueD5(app);
                break;
            }
            case 6:
            {
                value = BuildConfig.appValueD6(app);
                break;
            }
            case 7:
            {
                value = BuildConfig.appValueD7(app);
                break;
            }
            case 8:
            {
                value = BuildConfig.appValueD8(app);
                break;
            }
            case 9:
            {
                value = BuildConfig.appValueD9(app);
                break;
            }
            case 10:
            {
                value = BuildConfig.appValueD10(app);
                break;
            }
            case 11:
            {
                value = BuildConfig.appValueD11(app);
                break;
            }
            case 12:
            {
                value = BuildConfig.appValueD12(app);
                break;
            }
            case 13:
            {
                value = BuildConfig.appValueD13(app);
                break;
            }
            case 14:
            {
                value = BuildConfig.appValueD14(app);
                break;
            }
            case 15:
            {
                value = BuildConfig.appValueD15(app);
                break;
            }
            case 16:
            {
                value = BuildConfig.appValueD16(app);
                break;
            }
            case 17:
            {
                value = BuildConfig.appValueD17(app);
                break;
            }
            case 18:
            {
                value = BuildConfig.appValueD18(app);
                break;
            }
            case 19:
            {
                value = BuildConfig.appValueD19(app);
                break;
            }
            case 20:
            {
                value = BuildConfig.appValueD20(app);
                break;
            }
            case 21:
            {
                value = BuildConfig.appValueD21(app);
                break;
            }
            case 22:
            {
                value = BuildConfig.appValueD22(app);
                break;
            }
            case 23:
            {
                value = BuildConfig.appValueD23(app);
                break;
            }
            case 24:
            {
                value = BuildConfig.appValueD24(app);
                break;
            }
            case 25:
            {
                value = BuildConfig.appValueD25(app);
                break;
            }
            case 26:
            {
                value = BuildConfig.appValueD26(app);
                break;
            }
            case 27:
            {
                value = BuildConfig.appValueD27(app);
                break;
            }
            case 28:
            {
                value = BuildConfig.appValueD28(app);
                break;
            }
            // Catch-all that guarantees value is set, so an unexpected selector silently yields
            // appValueD29 rather than an exception from this class.
            default:
            {
                value = BuildConfig.appValueD29(app);
            }
        }
        // The method's result is returned as is, with no conversion or null check.
        return value;
    }
}
