/*
 * Turns a selector fixed at construction into a call to one of twenty-four BuildConfig methods in
 * the E family, passing the stored Application, and returns the result as an Object. This family
 * is shorter than the others: its default is appValueE23, not appValueE29. Both fields are final
 * and no result is kept, so each invoke repeats the same call.
 */
package app.supply;

import android.app.Application;

import kotlin.jvm.functions.Function0;

// Function0 that returns the BuildConfig value chosen by the selector,
// computed for the given application.
public final class AppValueSupplierE implements Function0 {
    /**
     * Dedicated cases cover 0 to 22. Every other int, including 23 and negatives, goes to the
     * default.
     */
    public final int selector;

    /**
     * Passed straight through to the chosen method, without any null check.
     */
    public final Application application;

    /**
     * Argument order is Application then selector.
     */
    public AppValueSupplierE(Application app, int selector) {
        this.selector = selector;
        this.application = app;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Application app = this.application;
        Object value;
        // Example: selector 22 calls appValueE22(app), and selector 23, 28 or -1 calls
        // appValueE23(app). Reusing a selector range from the A to D families here would not fail,
        // but any value above 22 would land on the default.
        switch (selector) {
            case 0:
            {
                value = BuildConfig.appValueE0(app);
                break;
            }
            case 1:
            {
                value = BuildConfig.appValueE1(app);
                break;
            }
            case 2:
            {
                value = BuildConfig.appValueE2(app);
                break;
            }
            case 3:
            {
                value = BuildConfig.appValueE3(app);
                break;
            }
            case 4:
            {
                value = BuildConfig.appValueE4(app);
                break;
            }
            case 5:
            {
                value = BuildConfig.appValueE5(app);
                break;
            }
            case 6:
            {
                value = BuildConfig.appValueE6(app);
                break;
            }
            case 7:
            {
                value = BuildConfig.appValueE7(app);
                break;
            }
            case 8:
            {
                value = BuildConfig.appValueE8(app);
                break;
            }
            case 9:
            {
                value = BuildConfig.appValueE9(app);
                break;
            }
            case 10:
            {
                value = BuildConfig.appValueE10(app);
                break;
            }
            case 11:
            {
                value = BuildConfig.appValueE11(app);
                break;
            }
            case 12:
            {
                value = BuildConfig.appValueE12(app);
                break;
            }
            case 13:
            {
                value = BuildConfig.appValueE13(app);
                break;
            }
            case 14:
            {
                value = BuildConfig.appValueE14(app);
                break;
            }
            case 15:
            {
                value = BuildConfig.appValueE15(app);
                break;
            }
            case 16:
            {
                value = BuildConfig.appValueE16(app);
                break;
            }
            case 17:
            {
                value = BuildConfig.appValueE17(app);
                break;
            }
            case 18:
            {
                value = BuildConfig.appValueE18(app);
                break;
            }
            case 19:
            {
                value = BuildConfig.appValueE19(app);
                break;
            }
            case 20:
            {
                value = BuildConfig.appValueE20(app);
                break;
            }
            case 21:
            {
                value = BuildConfig.appValueE21(app);
                break;
            }
            case 22:
            {
                value = BuildConfig.appValueE22(app);
                break;
            }
            // Catch-all branch, so value is assigned for every selector.
            default:
            {
                value = BuildConfig.appValueE23(app);
            }
        }
        // Returned as Object; the caller casts as needed.
        return value;
    }
}
