/*
 * Mutable allergy entry pairing a display title with an enabled flag that callers can toggle after
 * construction.
 */
package mcdonalds.dataprovider.restaurant.model;

public class Allergy {
    private boolean mIsEnabled;
    /**
     * The null initializer is always overwritten, since the only constructor assigns the title.
     */
    private String mTitle = null;

    public Allergy(String title, boolean enabled) {
        this.mTitle = title;
        this.mIsEnabled = enabled;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public boolean isEnabled() {
        return this.mIsEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.mIsEnabled = enabled;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }
}
