/*
 * Maps a fixed selector to one of nine argument-free BuildConfig methods and returns the result as
 * an Object. It does this without any Application, unlike the app-bound suppliers. Each invoke
 * calls the method again.
 */
package app.supply;

import kotlin.jvm.functions.Function0;

// Function0 that returns the BuildConfig value chosen by the selector.
public final class IndexedSupplier implements Function0 {
    /**
     * Cases cover 0 to 7, and any other value, negatives included, goes to indexedValue8.
     */
    public final int selector;

    public IndexedSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        Object value;
        // Example: selector 5 calls indexedValue5(); selector 8, 9 or -2 all reach the default,
        // indexedValue8().
        switch (selector) {
            case 0:
            {
                value = BuildConfig.indexedValue0();
                break;
            }
            case 1:
            {
                value = BuildConfig.indexedValue1();
                break;
            }
            case 2:
            {
                value = BuildConfig.indexedValue2();
                break;
            }
            case 3:
            {
                value = BuildConfig.indexedValue3();
                break;
            }
            case 4:
            {
                value = BuildConfig.indexedValue4();
                break;
            }
            case 5:
            {
                value = BuildConfig.indexedValue5();
                break;
            }
            case 6:
            {
                value = BuildConfig.indexedValue6();
                break;
            }
            case 7:
            {
                value = BuildConfig.indexedValue7();
                break;
            }
            default:
            {
                value = BuildConfig.indexedValue8();
            }
        }
        return value;
    }
}
