/*
 * Maps an integer fixed at construction to one of thirty BuildConfig methods that each take the
 * Application, and returns that method's result as a plain Object. Both fields are set once in the
 * constructor and never change, so every invoke on one instance reaches the same method. No result
 * is stored, so each invoke calls the method again.
 */
package app.supply;

import android.app.Application;

import kotlin.jvm.functions.Function0;

// Function0 that returns the BuildConfig value chosen by the selector,
// computed for the given application.
public final class AppValueSupplierA implements Function0 {
    /**
     * Index into the switch in invoke. Values 0 to 28 each pick their own method, and every other
     * value, negatives included, falls to the default branch.
     */
    public final int selector;

    /**
     * Handed unchanged to whichever method the selector picks. It is not checked for null here.
     */
    public final Application application;

    /**
     * The Application comes first and the selector second, the reverse of the field order, so call
     * sites must keep that argument order.
     */
    public AppValueSupplierA(Application app, int selector) {
        this.selector = selector;
        this.application = app;
    }

    /**
     * Copies both fields into locals, then branches once on the selector.
     */
    @Override
    public final Object invoke() {
        int selector = this.selector;
        Application app = this.application;
        Object value;
        // Example: selector 3 calls appValueA3(app), while 29, 42 and -1 all reach
        // appValueA29(app).
        switch (selector) {
            case 0:
            {
                value = BuildConfig.appValueA0(app);
                break;
            }
            case 1:
            {
                value = BuildConfig.appValueA1(app);
                break;
            }
            case 2:
            {
                value = BuildConfig.appValueA2(app);
                break;
            }
            case 3:
            {
                value = BuildConfig.appValueA3(app);
                break;
            }
            case 4:
            {
                value = BuildConfig.appValueA4(app);
                break;
            }
            case 5:
            {
                value = BuildConfig.appValueA5(app);
                break;
            }
            case 6:
            {
                value = BuildConfig.appValueA6(app);
                break;
            }
            case 7:
            {
                value = BuildConfig.appValueA7(app);
                break;
            }
            case 8:
            {
                value = BuildConfig.appValueA8(app);
                break;
            }
            case 9:
            {
                value = BuildConfig.appValueA9(app);
                break;
            }
            case 10:
            {
                value = BuildConfig.appValueA10(app);
                break;
            }
            case 11:
            {
                value = BuildConfig.appValueA11(app);
                break;
            }
            case 12:
            {
                value = BuildConfig.appValueA12(app);
                break;
            }
            case 13:
            {
                value = BuildConfig.appValueA13(app);
                break;
            }
            case 14:
            {
                value = BuildConfig.appValueA14(app);
                break;
            }
            case 15:
            {
                value = BuildConfig.appValueA15(app);
                break;
            }
            case 16:
            {
                value = BuildConfig.appValueA16(app);
                break;
            }
            case 17:
            {
                value = BuildConfig.appValueA17(app);
                break;
            }
            case 18:
            {
                value = BuildConfig.appValueA18(app);
                break;
            }
            case 19:
            {
                value = BuildConfig.appValueA19(app);
                break;
            }
            case 20:
            {
                value = BuildConfig.appValueA20(app);
                break;
            }
            case 21:
            {
                value = BuildConfig.appValueA21(app);
                break;
            }
            case 22:
            {
                value = BuildConfig.appValueA22(app);
                break;
            }
            case 23:
            {
                value = BuildConfig.appValueA23(app);
                break;
            }
            case 24:
            {
                value = BuildConfig.appValueA24(app);
                break;
            }
            case 25:
            {
                value = BuildConfig.appValueA25(app);
                break;
            }
            case 26:
            {
                value = BuildConfig.appValueA26(app);
                break;
            }
            case 27:
            {
                value = BuildConfig.appValueA27(app);
                break;
            }
            case 28:
            {
                value = BuildConfig.appValueA28(app);
                break;
            }
            // Catch-all branch. Because of it, value is assigned on every path and an out-of-range
            // selector is mapped to appValueA29 rather than rejected.
            default:
            {
                value = BuildConfig.appValueA29(app);
            }
        }
        // The result is returned as Object with no cast, so the caller must know which type the
        // chosen method produces.
        return value;
    }
}
