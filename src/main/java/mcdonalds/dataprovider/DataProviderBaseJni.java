/*
 * Loads native-lib when the class initializes and exposes one native string lookup.
 */
package mcdonalds.dataprovider;

public class DataProviderBaseJni {
    static {
        System.loadLibrary("native-lib");
    }

    public native String getCode(String[] moduleInfo, int position);
}
