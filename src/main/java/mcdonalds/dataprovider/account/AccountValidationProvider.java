package mcdonalds.dataprovider.account;

import mcdonalds.dataprovider.QuavaZaDataProvider;

/**
 * This declares no methods of its own, so only the QuavaZaDataProvider contract applies.
 */
public interface AccountValidationProvider extends QuavaZaDataProvider {
}
