/*
 * Supplies Koin parameter holders on demand. The id fixed at construction picks one feature, and
 * invoke returns parametersOf wrapping that feature's error-constructor object as the only
 * parameter. Each case first reads the feature's Koin module field into a local and then builds
 * the holder. One class therefore serves many modules, told apart only by id, and each call builds
 * a new holder.
 */
package com;

import com.ralnotra.presentation.c3orderfulfillmentopeninghour.KoinKt;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class KoinModuleParametersSupplier implements Function0 {
    /**
     * Chooses the switch branch in invoke: 0 to 28 map to fixed features, and every other value,
     * negatives included, falls to the homesplash case.
     */
    public final int id;

    /**
     * No range check happens here; an out-of-range id only shows up later as the default branch in
     * invoke.
     */
    public KoinModuleParametersSupplier(int n) {
        this.id = n;
    }

    @Override
    public final Object invoke() {
        // There is no fall-through between features, since every case ends in a return.
        switch (this.id) {
            // Id 0: the c3orderfulfillmentopeninghour feature, passing its genericErrorFactory
            // reference.
            case 0: {
                org.koin.core.module.Module module = KoinKt.module;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3orderfulfillmentopeninghour.GenericErrorConstructorReference.genericErrorFactory);
            }
            // Id 1: c3orderfulfillmentpodlocation, whose factory object is exposed as instance
            // rather than under a descriptive field name.
            case 1: {
                org.koin.core.module.Module module = com.ralnotra.presentation.c3orderfulfillmentpodlocation.KoinKt.module;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3orderfulfillmentpodlocation.GenericErrorFactory.instance);
            }
            // Id 2: c3orderfulfillmentsearch, with the module taken from its
            // c3OrderFulfillmentSearchModule field.
            case 2: {
                org.koin.core.module.Module module = com.ralnotra.presentation.c3orderfulfillmentsearch.KoinKt.c3OrderFulfillmentSearchModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3orderfulfillmentsearch.GenericErrorConstructorReference.genericErrorConstructor);
            }
            // Id 3: c3orderlocation, with the factory held in GenericErrorConstructorFunction.
            case 3: {
                org.koin.core.module.Module module = com.ralnotra.presentation.c3orderlocation.KoinKt.c3OrderLocationModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3orderlocation.GenericErrorConstructorFunction.genericErrorFactory);
            }
            // Id 4: c3orderstatustracker, passing the INSTANCE singleton of its constructor
            // reference.
            case 4: {
                org.koin.core.module.Module module = com.ralnotra.presentation.c3orderstatustracker.KoinKt.module;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3orderstatustracker.GenericErrorConstructorRef.INSTANCE);
            }
            // Id 5: c3orderwalltutorial and its genericErrorConstructor.
            case 5: {
                org.koin.core.module.Module module = com.ralnotra.presentation.c3orderwalltutorial.KoinKt.module;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3orderwalltutorial.GenericErrorConstructorReference.genericErrorConstructor);
            }
            // Id 6: c3personalinformation, with the module read from c3PersonalInformationModule.
            case 6: {
                org.koin.core.module.Module module = com.ralnotra.presentation.c3personalinformation.KoinKt.c3PersonalInformationModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3personalinformation.GenericErrorConstructorReference.genericErrorConstructor);
            }
            // Id 7: c3profile, whose holder wraps GenericErrorConstructor.genericErrorFactory.
            case 7: {
                org.koin.core.module.Module module = com.ralnotra.presentation.c3profile.KoinKt.c3ProfileModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3profile.GenericErrorConstructor.genericErrorFactory);
            }
            // Id 8: c3recentorders, whose factory class carries the feature prefix in its own
            // name.
            case 8: {
                org.koin.core.module.Module module = com.ralnotra.presentation.c3recentorders.KoinKt.c3RecentOrdersModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3recentorders.C3RecentOrdersGenericErrorFactory.genericErrorConstructor);
            }
            // Id 9: c3registration, passing genericErrorConstructor from its GenericErrorFactory
            // class.
            case 9: {
                org.koin.core.module.Module module = com.ralnotra.presentation.c3registration.KoinKt.c3RegistrationModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3registration.GenericErrorFactory.genericErrorConstructor);
            }
            // Id 10: changepassword, with the module read from changePasswordModule.
            case 10: {
                org.koin.core.module.Module module = com.ralnotra.presentation.changepassword.KoinKt.changePasswordModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.changepassword.GenericErrorConstructorReference.genericErrorConstructor);
            }
            // Id 11: checkout, whose module field is named c3CheckoutModule.
            case 11: {
                org.koin.core.module.Module module = com.ralnotra.presentation.checkout.KoinKt.c3CheckoutModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.checkout.GenericErrorFactory.genericErrorFactory);
            }
            // Id 12: confirmandpay, passing its genericErrorFactory.
            case 12: {
                org.koin.core.module.Module module = com.ralnotra.presentation.confirmandpay.KoinKt.confirmAndPayModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.confirmandpay.GenericErrorFactory.genericErrorFactory);
            }
            // Id 13: consent, passing its genericErrorConstructor.
            case 13: {
                org.koin.core.module.Module module = com.ralnotra.presentation.consent.KoinKt.consentModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.consent.GenericErrorConstructorReference.genericErrorConstructor);
            }
            // Id 14: countryoptionslist, passing its genericErrorFactory.
            case 14: {
                org.koin.core.module.Module module = com.ralnotra.presentation.countryoptionslist.KoinKt.countryOptionsListModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.countryoptionslist.GenericErrorFactory.genericErrorFactory);
            }
            // Id 15: deals, passing the FACTORY constant.
            case 15: {
                org.koin.core.module.Module module = com.ralnotra.presentation.deals.KoinKt.dealsModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.deals.GenericErrorFactory.FACTORY);
            }
            // Id 16: the scanloyaltycard subpackage nested under deals, handled as a separate
            // feature from id 15.
            case 16: {
                org.koin.core.module.Module module = com.ralnotra.presentation.deals.scanloyaltycard.KoinKt.dealsScanLoyaltyCardModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.deals.scanloyaltycard.GenericErrorConstructor.genericErrorConstructor);
            }
            // Id 17: dealsmypoints, passing GENERIC_ERROR_CONSTRUCTOR.
            case 17: {
                org.koin.core.module.Module module = com.ralnotra.presentation.dealsmypoints.KoinKt.dealsMyPointsModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.dealsmypoints.GenericErrorConstructorFunction.GENERIC_ERROR_CONSTRUCTOR);
            }
            // Id 18: dealsmypointsglossary, passing its genericErrorFactory.
            case 18: {
                org.koin.core.module.Module module = com.ralnotra.presentation.dealsmypointsglossary.KoinKt.dealsMyPointsGlossaryModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.dealsmypointsglossary.GenericErrorFactory.genericErrorFactory);
            }
            // Id 19: dealsproblemwithscanning, passing its INSTANCE singleton.
            case 19: {
                org.koin.core.module.Module module = com.ralnotra.presentation.dealsproblemwithscanning.KoinKt.module;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.dealsproblemwithscanning.GenericErrorConstructorReference.INSTANCE);
            }
            // Id 20: dealsredemptiondetails, passing genericErrorConstructor from its
            // GenericErrorFactory class.
            case 20: {
                org.koin.core.module.Module module = com.ralnotra.presentation.dealsredemptiondetails.KoinKt.dealsRedemptionDetailsModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.dealsredemptiondetails.GenericErrorFactory.genericErrorConstructor);
            }
            // Id 21: dealsrewardslist, passing its genericErrorFactory.
            case 21: {
                org.koin.core.module.Module module = com.ralnotra.presentation.dealsrewardslist.KoinKt.dealsRewardsListModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.dealsrewardslist.GenericErrorFactory.genericErrorFactory);
            }
            // Id 22: dealsstackedlist, passing genericErrorFunction.
            case 22: {
                org.koin.core.module.Module module = com.ralnotra.presentation.dealsstackedlist.KoinKt.dealsStackedListModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.dealsstackedlist.GenericErrorFactory.genericErrorFunction);
            }
            // Id 23: dealstermsandconditions, passing its genericErrorFactory.
            case 23: {
                org.koin.core.module.Module module = com.ralnotra.presentation.dealstermsandconditions.KoinKt.module;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.dealstermsandconditions.GenericErrorFactory.genericErrorFactory);
            }
            // Id 24: dealstutorial, passing GENERIC_ERROR_FACTORY.
            case 24: {
                org.koin.core.module.Module module = com.ralnotra.presentation.dealstutorial.KoinKt.dealsTutorialModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.dealstutorial.GenericErrorFactory.GENERIC_ERROR_FACTORY);
            }
            // Id 25: deliverycustomtipping, passing its genericErrorConstructor.
            case 25: {
                org.koin.core.module.Module module = com.ralnotra.presentation.deliverycustomtipping.KoinKt.deliveryCustomTippingModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.deliverycustomtipping.GenericErrorConstructorReference.genericErrorConstructor);
            }
            // Id 26: deliveryphoneqas, whose factory lives in GenericErrorStateConstructor.
            case 26: {
                org.koin.core.module.Module module = com.ralnotra.presentation.deliveryphoneqas.KoinKt.deliveryPhoneQasModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.deliveryphoneqas.GenericErrorStateConstructor.genericErrorConstructor);
            }
            // Id 27: helpandsupport, passing its genericErrorFactory.
            case 27: {
                org.koin.core.module.Module module = com.ralnotra.presentation.helpandsupport.KoinKt.helpAndSupportModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.helpandsupport.GenericErrorFactory.genericErrorFactory);
            }
            // Id 28: home, passing its genericErrorFactory.
            case 28: {
                org.koin.core.module.Module module = com.ralnotra.presentation.home.KoinKt.homeModule;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.home.GenericErrorFactory.genericErrorFactory);
            }
            // Any id other than 0 to 28, such as 29 or -1, lands here and yields the homesplash
            // parameters, so a wrong id still produces a holder rather than an error.
            default: {
                org.koin.core.module.Module module = com.ralnotra.presentation.homesplash.KoinKt.module;
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.homesplash.GenericErrorFactory.genericErrorFactory);
            }
        }
    }
}
