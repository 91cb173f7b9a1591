/*
 * Names two bundled animated PNG assets; each constant passes its assets URI first and a short
 * path key second to the constructor.
 */
package mcdonalds.dataprovider.resources;

public enum ApngAsset {
    SMOKE("assets://apng/smoke_30fps_300.png", "apng_smoke"),
    SNOW("assets://apng/snow_500_60fps.png", "apng_snow");

    private final String path;
    private final String uri;

    ApngAsset(String uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    public String getUri() {
        return this.uri;
    }
}
