package mcdonalds.dataprovider.appmenu.model;

import androidx.annotation.Keep;

@Keep
public interface AppMenuModelWrapper {

    /**
     *
     * @return menu title
     */
    String getTitle();

    /**
     *
     * @return menu enabled icon
     */
    String getEnabledIcon();

    /**
     *
     * @return menu disabled icon
     */
    String getDisabledIcon();

    /**
     *
     * @return menu URL on click
     */
    String getClickUrl();

    /**
     *
     * @return menu image url
     */
    String getImageUrl();

    /**
     *
     * @return is section
     */
     boolean isSection();

    /**
     *
     * @return the section title
     */
    String getAppBarTitle();
}
