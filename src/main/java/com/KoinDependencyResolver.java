/*
 * invoke switches on a selector that is fixed at construction. Selector 0 looks up
 * CommerceTrackingKeys in the root scope of the global Koin context; any failure is logged through
 * Timber and then rethrown as a project exception. Selectors 1 and 2 throw UnknownKoinContext.
 * Every other value wraps one error constructor or factory in a Koin ParametersHolder to be
 * injected.
 */
package com;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import mcdonalds.core.tracking.KochavaTracking;
import mcdonalds.dataprovider.di.DependencyNotFoundException;
import mcdonalds.dataprovider.di.DependencyRetrievalException;
import mcdonalds.dataprovider.tracking.model.CommerceTrackingKeys;

import org.koin.compose.error.UnknownKoinContext;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.NoDefinitionFoundException;
import org.koin.core.parameter.ParametersHolderKt;

import timber.log.Timber;

// Koin factory lambdas; the selector picks which dependency or parameter set is produced.
public final class KoinDependencyResolver implements Function0 {
    /**
     * Chooses the branch of invoke. Values above 28 and all negative values fall through to the
     * default branch.
     */
    public final int selector;

    public KoinDependencyResolver(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        switch (this.selector) {
            case 0:
                KochavaTracking.Companion companion = KochavaTracking.Companion;
                try {
                    // Resolves with no qualifier and no parameters, going straight to the root
                    // scope rather than any narrower scope.
                    obj = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CommerceTrackingKeys.class), null, null);
                } catch (NoDefinitionFoundException e) {
                    Timber.Forest.e(e, StringConcat.concat("Dependency not found for ", CommerceTrackingKeys.class, ". Message: ", e.getMessage()));
                    throw new DependencyNotFoundException(ClassText.prefixed(CommerceTrackingKeys.class, "Dependency not found for "), e);
                } catch (Exception e2) {
                    Timber.Forest.e(e2, StringConcat.concat("Unexpected error while getting dependency ", CommerceTrackingKeys.class, ". Message: ", e2.getMessage()));
                    throw new DependencyRetrievalException(ClassText.prefixed(CommerceTrackingKeys.class, "Unexpected error while getting dependency "), e2);
                }
                // The cast runs after the try block. A definition bound to a different type
                // therefore fails here with ClassCastException, which is neither logged nor
                // wrapped.
                return (CommerceTrackingKeys) obj;
            case 1:
                // Selectors 1 and 2 throw instead of producing a value, so whoever invokes them
                // gets an UnknownKoinContext.
                throw new UnknownKoinContext();
            case 2:
                throw new UnknownKoinContext();
            case 3:
                // Each remaining case returns a new ParametersHolder holding one value read from a
                // static field. Repeated calls therefore share the same underlying constructor
                // object.
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.mop.GenericErrorConstructorReference.GENERIC_ERROR_CONSTRUCTOR);
            case 4:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.restaurantfinderdetails.GenericErrorConstructorReference.instance);
            case 5:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.restaurantfinderdetailsopeninghours.GenericErrorFactory.genericErrorConstructor);
            case 6:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.restaurantfinderfilter.GenericErrorConstructorReference.GENERIC_ERROR_CONSTRUCTOR);
            case 7:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.restaurantfindersearch.GenericErrorConstructorReference.INSTANCE);
            case 8:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspaceGenericError.instance);
            case 9:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.update.GenericErrorStateFactory.instance);
            case 10:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.userReview.GenericErrorConstructorRef.INSTANCE);
            case 11:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.video.GenericErrorConstructorFunction.genericErrorConstructor);
            case 12:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.account.GenericErrorFactory.GENERIC_ERROR_CONSTRUCTOR);
            case 13:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.accountdetails.GenericErrorFactory.GENERIC_ERROR_FACTORY);
            case 14:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.accounttransfer.GenericErrorConstructorReference.constructorReference);
            case 15:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.additionalregistration.GenericErrorFactory.genericErrorFactory);
            case 16:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3addbirthday.GenericErrorConstructor.genericErrorConstructor);
            case 17:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3consent.GenericErrorFactory.genericErrorFactory);
            case 18:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3dealDetails.GenericErrorFactory.instance);
            case 19:
                // Unlike the neighbouring cases, this one builds a new KoinModuleDispatcher with
                // argument 9 on each call, so every ParametersHolder gets its own instance.
                return ParametersHolderKt.parametersOf(new KoinModuleDispatcher(9));
            case 20:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3dealspointshistory.GenericErrorFactory.genericErrorConstructor);
            case 21:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3deleteaccount.GenericErrorFactoryFunction.instance);
            case 22:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3editname.GenericErrorFactory.genericErrorFactory);
            case 23:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3home.GenericErrorFunctionRef.INSTANCE);
            case 24:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3login.GenericErrorConstructorReference.genericErrorConstructor);
            case 25:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3mfa.GenericErrorConstructorReference.genericErrorConstructor);
            case 26:
                return ParametersHolderKt.parametersOf(com.ralnotra.dealsmypointshistory.GenericErrorFactory.INSTANCE);
            case 27:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3mobilecode.GenericErrorFactory.genericErrorFactory);
            case 28:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3moremenu.GenericErrorConstructorReference.GENERIC_ERROR_CONSTRUCTOR);
            // Reached for selector 29 and for any value that no case lists, for example -1.
            default:
                return ParametersHolderKt.parametersOf(com.ralnotra.presentation.c3orderbag.GenericErrorFactory.GENERIC_ERROR_FACTORY);
        }
    }
}
