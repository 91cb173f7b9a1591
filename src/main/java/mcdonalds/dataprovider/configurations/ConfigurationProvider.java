package mcdonalds.dataprovider.configurations;

import io.reactivex.Single;

import mcdonalds.dataprovider.QuavaZaDataProvider;
import mcdonalds.dataprovider.MarketConfiguration;
import mcdonalds.dataprovider.configurations.model.ConfigurationModel;

/**
 * Unlike the callback-based providers, this returns a result object that callers read when it
 * completes.
 */
public interface ConfigurationProvider extends QuavaZaDataProvider {

	/**
	 * Get app configuration for the country on which application is run.
	 *
	 * @param configuration configuration for the request
	 * @return the configuration model, delivered asynchronously
	 */
	Single<ConfigurationModel> getConfiguration(MarketConfiguration configuration);
}
