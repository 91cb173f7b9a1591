/*
 * Maps an integer fixed at construction to one of thirty BuildConfig methods from the B family,
 * each called with the stored Application. The result is handed back as an Object. The selector
 * and the application are final, so one instance always resolves to the same method. Each invoke
 * calls that method again rather than reusing an earlier value.
 */
package app.supply;

import android.app.Application;

import kotlin.jvm.functions.Function0;

// Function0 that returns the BuildConfig value chosen by the selector,
// computed for the given application.
public final class AppValueSupplierB implements Function0 {
    /**
     * Only 0 through 28 have dedicated cases. Any other int, including negative values and
     * anything above 28, selects the default method.
     */
    public final int selector;

    /**
     * Kept only so invoke can pass it on. There is no null check before it reaches the chosen
     * method.
     */
    public final Application application;

    /**
     * Parameters are ordered application then selector, the opposite of the field declarations.
     * Swapping them at a call site would not compile, because the types differ.
     */
    public AppValueSupplierB(Application app, int selector) {
        this.selector = selector;
        this.application = app;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Application app = this.application;
        Object value;
        // Example: selector 0 calls appValueB0(app), 28 calls appValueB28(app), and 30 or -5 fall
        // through to appValueB29(app).
        switch (selector) {
            case 0:
            {
                value = BuildConfig.appValueB0(app);
                break;
            }
            case 1:
            {
                value = BuildConfig.appValueB1(app);
                break;
            }
            case 2:
            {
                value = BuildConfig.appValueB2(app);
                break;
            }
            case 3:
            {
                value = BuildConfig.appValueB3(app);
                break;
            }
            case 4:
            {
                value = BuildConfig.appValueB4(app);
                break;
            }
            case 5:
            {
                value = BuildConfig.appValueB5(app);
                break;
            }
            case 6:
            {
                value = BuildConfig.appValueB6(app);
                break;
            }
            case 7:
            {
                value = BuildConfig.appValueB7(app);
                break;
            }
            case 8:
            {
                value = BuildConfig.appValueB8(app);
                break;
            }
            case 9:
            {
                value = BuildConfig.appValueB9(app);
                break;
            }
            case 10:
            {
                value = BuildConfig.appValueB10(app);
                break;
            }
            case 11:
            {
                value = BuildConfig.appValueB11(app);
                break;
            }
            case 12:
            {
                value = BuildConfig.appValueB12(app);
                break;
            }
            case 13:
            {
                value = BuildConfig.appValueB13(app);
                break;
            }
            case 14:
            {
                value = BuildConfig.appValueB14(app);
                break;
            }
            case 15:
            {
                value = BuildConfig.appValueB15(app);
                break;
            }
            case 16:
            {
                value = BuildConfig.appValueB16(app);
                break;
            }
            case 17:
            {
                value = BuildConfig.appValueB17(app);
                break;
            }
            case 18:
            {
                value = BuildConfig.appValueB18(app);
                break;
            }
            case 19:
            {
                value = BuildConfig.appValueB19(app);
                break;
            }
            case 20:
            {
                value = BuildConfig.appValueB20(app);
                break;
            }
            case 21:
            {
                value = BuildConfig.appValueB21(app);
                break;
            }
            case 22:
            {
                value = BuildConfig.appValueB22(app);
                break;
            }
            case 23:
            {
                value = BuildConfig.appValueB23(app);
                break;
            }
            case 24:
            {
                value = BuildConfig.appValueB24(app);
                break;
            }
            case 25:
            {
                value = BuildConfig.appValueB25(app);
                break;
            }
            case 26:
            {
                value = BuildConfig.appValueB26(app);
                break;
            }
            case 27:
            {
                value = BuildConfig.appValueB27(app);
                break;
            }
            case 28:
            {
                value = BuildConfig.appValueB28(app);
                break;
            }
            // Default instead of a case 29. Every int gets a method, so invoke needs no error path
            // for bad selectors.
            default:
            {
                value = BuildConfig.appValueB29(app);
            }
        }
        // Whatever the method returned, including null, is passed back to the caller untouched.
        return value;
    }
}
