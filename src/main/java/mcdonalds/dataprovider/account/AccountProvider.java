package mcdonalds.dataprovider.account;

import mcdonalds.dataprovider.QuavaZaDataProvider;
import mcdonalds.dataprovider.account.model.AccountModelWrapper;

/**
 * Account operations report results through the callback rather than return values.
 */
public interface AccountProvider extends QuavaZaDataProvider {

    /**
     * Gets the current account
     */
    void getUser(DataProviderCallBack<AccountModelWrapper> callback);

    /**
     * Logouts current account.
     */
    void logout(DataProviderCallBack<AccountModelWrapper> callback);

    /**
     * Gets the current account service id
     */
    void getServiceId(DataProviderCallBack<String> callback);
}
