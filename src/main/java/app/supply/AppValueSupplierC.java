/*
 * Resolves a fixed integer to one of thirty BuildConfig methods in the C family and calls it with
 * the stored Application, returning the result as an Object. Nothing in the instance changes after
 * construction. Repeated invokes therefore always hit the same method, and each one calls it
 * afresh instead of caching.
 */
package app.supply;

import android.app.Application;

import kotlin.jvm.functions.Function0;

// Function0 that returns the BuildConfig value chosen by the selector,
// computed for the given application.
public final class AppValueSupplierC implements Function0 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 map one to one onto appValueC0 to appValueC28,
     * and any other value maps to appValueC29.
     */
    public final int selector;

    /**
     * The only argument forwarded to the chosen method. It is passed through as given, with no
     * validation.
     */
    public final Application application;

    /**
     * Note the argument order: the Application first, then the selector.
     */
    public AppValueSupplierC(Application app, int selector) {
        this.selector = selector;
        this.application = app;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Application app = this.application;
        Object value;
        // Example: selector 12 yields appValueC12(app), while Integer.MAX_VALUE or -1 match no
        // case and take the default, appValueC29(app).
        switch (selector) {
            case 0:
            {
                value = BuildConfig.appValueC0(app);
                break;
            }
            case 1:
            {
                value = BuildConfig.appValueC1(app);
                break;
            }
            case 2:
            {
                value = BuildConfig.appValueC2(app);
                break;
            }
            case 3:
            {
                value = BuildConfig.appValueC3(app);
                break;
            }
            case 4:
            {
                value = BuildConfig.appValueC4(app);
                break;
            }
            case 5:
            {
                value = BuildConfig.appValueC5(app);
                break;
            }
            case 6:
            {
                value = BuildConfig.appValueC6(app);
                break;
            }
            case 7:
            {
                value = BuildConfig.appValueC7(app);
                break;
            }
            case 8:
            {
                value = BuildConfig.appValueC8(app);
                break;
            }
            case 9:
            {
                value = BuildConfig.appValueC9(app);
                break;
            }
            case 10:
            {
                value = BuildConfig.appValueC10(app);
                break;
            }
            case 11:
            {
                value = BuildConfig.appValueC11(app);
                break;
            }
            case 12:
            {
                value = BuildConfig.appValueC12(app);
                break;
            }
            case 13:
            {
                value = BuildConfig.appValueC13(app);
                break;
            }
            case 14:
            {
                value = BuildConfig.appValueC14(app);
                break;
            }
            case 15:
            {
                value = BuildConfig.appValueC15(app);
                break;
            }
            case 16:
            {
                value = BuildConfig.appValueC16(app);
                break;
            }
            case 17:
            {
                value = BuildConfig.appValueC17(app);
                break;
            }
            case 18:
            {
                value = BuildConfig.appValueC18(app);
                break;
            }
            case 19:
            {
                value = BuildConfig.appValueC19(app);
                break;
            }
            case 20:
            {
                value = BuildConfig.appValueC20(app);
                break;
            }
            case 21:
            {
                value = BuildConfig.appValueC21(app);
                break;
            }
            case 22:
            {
                value = BuildConfig.appValueC22(app);
                break;
            }
            case 23:
            {
                value = BuildConfig.appValueC23(app);
                break;
            }
            case 24:
            {
                value = BuildConfig.appValueC24(app);
                break;
            }
            case 25:
            {
                value = BuildConfig.appValueC25(app);
                break;
            }
            case 26:
            {
                value = BuildConfig.appValueC26(app);
                break;
            }
            case 27:
            {
                value = BuildConfig.appValueC27(app);
                break;
            }
            case 28:
            {
                value = BuildConfig.appValueC28(app);
                break;
            }
            // Reached by every selector outside 0 to 28. This keeps value definitely assigned
            // before the return.
            default:
            {
                value = BuildConfig.appValueC29(app);
            }
        }
        // The return type is Object, so a caller needing a specific type must cast according to
        // which selector it built the instance with.
        return value;
    }
}
