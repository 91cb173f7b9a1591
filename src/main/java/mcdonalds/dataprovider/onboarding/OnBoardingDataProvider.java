/*
 * Provider contract that loads onboarding content and delivers it as an OnBoardingWrapper to a
 * callback.
 */
package mcdonalds.dataprovider.onboarding;

import mcdonalds.dataprovider.QuavaZaDataProvider;
import mcdonalds.dataprovider.onboarding.model.OnBoardingWrapper;

public interface OnBoardingDataProvider extends QuavaZaDataProvider {
    void getOnBoarding(QuavaZaDataProvider.DataProviderCallBack<OnBoardingWrapper> mGMAOnBoardingCallback);
}
