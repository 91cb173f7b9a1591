/*
 * A mutable data holder for one app menu entry. Each field has a getter required by
 * AppMenuModelWrapper and a plain setter with no validation, so a field that is never set reads as
 * null, or false for the section flag.
 */
package mcdonalds.dataprovider.apegroup.appmenu.model;

import androidx.annotation.Keep;

import mcdonalds.dataprovider.appmenu.model.AppMenuModelWrapper;

/**
 * Keep tells code shrinking to leave this class and its members in place under their own names.
 */
@Keep
public class ApeAppMenuWrapper implements AppMenuModelWrapper
{
    private String title;

    private boolean isSection;

    private String imageUrl;

    private String clickUrl;

    private String disabledIcon;

    private String enabledIcon;

    private String appBarTitle;

    @Override
    public String getTitle()
    {
        return title;
    }

    @Override
    public boolean isSection()
    {
        return isSection;
    }

    @Override
    public String getImageUrl()
    {
        return imageUrl;
    }

    @Override
    public String getClickUrl()
    {
        return clickUrl;
    }

    @Override
    public String getDisabledIcon()
    {
        return disabledIcon;
    }

    @Override
    public String getEnabledIcon()
    {
        return enabledIcon;
    }

    @Override
    public String getAppBarTitle()
    {
        return appBarTitle;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * The setter is named setSection, without the is prefix, yet it writes the isSection field
     * that isSection() returns.
     */
    public void setSection(boolean section)
    {
        isSection = section;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setClickUrl(String clickUrl)
    {
        this.clickUrl = clickUrl;
    }

    public void setDisabledIcon(String disabledIcon)
    {
        this.disabledIcon = disabledIcon;
    }

    public void setEnabledIcon(String enabledIcon)
    {
        this.enabledIcon = enabledIcon;
    }

    public void setAppBarTitle(String appBarTitle)
    {
        this.appBarTitle = appBarTitle;
    }
}
