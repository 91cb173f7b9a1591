package mcdonalds.dataprovider.configurations;

import mcdonalds.dataprovider.QuavaZaDataProvider;

public interface ServerTimeProvider extends QuavaZaDataProvider {

    /**
     * checks if server time is same with current time
     * @param serverTimeType type of server call
     * @param serverTimeDataProviderCallBack callback to access the result to validate the data provider activity
     */
    void serverTimeValidation(ServerTimeType serverTimeType, DataProviderCallBack<Void> serverTimeDataProviderCallBack);

    /**
     * Selects which server call the time check uses. Only offers and deals are covered.
     */
    enum ServerTimeType {
        OFFER,
        DEAL
    }

}
