package mcdonalds.core.util.rootchecker;

/**
 * {@code RootNative} class use to do Native root check.
 */
public class RootNative {

    /**
     * Whether the native library was loaded.
     */
    public boolean nativeLoaded = false;

    // To support Native APIs root checker.
    public RootNative() {
        // catch UnsatisfiedLinkError in case .so file can't be loaded.
        try {
            // If libtool-checker cannot be loaded, nativeLoaded stays false and calling either
            // native method throws UnsatisfiedLinkError.
            System.loadLibrary("tool-checker");
            nativeLoaded = true;
        } catch (final UnsatisfiedLinkError e) {
            // The error is only logged, so construction always succeeds.
            e.printStackTrace();
        }
    }

    /**
     * Native root check on the given paths.
     *
     * @param paths array for testing string path.
     * @return result code of the native check.
     */
    public native int checkForRoot(final Object[] paths);

    /**
     * Native check for a Magisk unix domain socket.
     *
     * @return result code of the native check.
     */
    public native int checkForMagiskUDS();
}
