package quavaza.platform_compose;

/**
 * The build's constants of the Compose module (what Android's build writes for it): a release build.
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "quavaza.platform_compose";
    public static final Boolean allowDarkMode = Boolean.FALSE;
    public static final Boolean allowScreenshots = Boolean.FALSE;
    public static final Boolean showDebugMenu = Boolean.FALSE;

    private BuildConfig() {}
}
