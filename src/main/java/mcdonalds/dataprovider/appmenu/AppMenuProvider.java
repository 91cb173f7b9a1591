package mcdonalds.dataprovider.appmenu;

import java.util.ArrayList;

import mcdonalds.dataprovider.QuavaZaDataProvider;
import mcdonalds.dataprovider.appmenu.model.AppMenuModelWrapper;

/**
 * Supplies the app menu entries through a callback rather than as a return value.
 */
public interface AppMenuProvider extends QuavaZaDataProvider {

    /**
     *  Get the menu for the app
     *
     * @param callback callback
     */
    void getAppMenu(DataProviderCallBack<ArrayList<AppMenuModelWrapper>> callback);
}
