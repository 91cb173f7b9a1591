/*
 * Supplies one value per kind on demand. Most values are kotlinx serializers for enum and list
 * fields of navigation route parameter classes; two are ripple defaults for Compose material. Each
 * call builds or fetches its value again, so a caller that wants a single instance must keep the
 * result itself. Several kinds return the same serializer, and kinds 2 to 6 return only Unit.
 */
package com;

import androidx.compose.material.RippleConfiguration;
import androidx.compose.material.RippleKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.ralnotra.core.json.serializers.PlexureGenderSerializer;
import com.ralnotra.core.navigation.models.Route;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class SerializerProvider implements Function0 {
    public final int kind;

    public SerializerProvider(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // A kind outside 0 to 28 falls to the default branch, which returns the serializer for the
        // pickup-location LocationType enum.
        switch (this.kind) {
            default: {
                // Reading a Companion field initializes the enclosing Params class before the
                // serializer is built, because the JVM runs a class's static initializer on first
                // access.
                Route.OrderPickupLocationInput.Params.Companion companion = Route.OrderPickupLocationInput.Params.Companion;
                // createSimpleEnumSerializer pairs a serial name with the enum's values array, so
                // each constant is written and read by its name under that serial name.
                return EnumsKt.createSimpleEnumSerializer("com.ralnotra.core.navigation.models.Route.OrderPickupLocationInput.LocationType", Route.OrderPickupLocationInput.LocationType.values());
            }

            case 0: {
                ProvidableCompositionLocal rippleLocal = RippleKt.a;
                // Kind 0 returns a new RippleConfiguration on every call; kind 1 returns the same
                // static value each time.
                return new RippleConfiguration(0L, null, 3, null);
            }

            case 1: {
                ProvidableCompositionLocal rippleThemeLocal = RippleThemeKt.a;
                return androidx.compose.material.ripple.a.a;
            }

            case 2: {
                // Kinds 2 to 6 do no work and return Unit.
                return Unit.INSTANCE;
            }

            case 3: {
                return Unit.INSTANCE;
            }

            case 4: {
                return Unit.INSTANCE;
            }

            case 5: {
                return Unit.INSTANCE;
            }

            case 6: {
                return Unit.INSTANCE;
            }

            case 7: {
                Route.AccountTransfer.AccountTransferDetails.Companion companion = Route.AccountTransfer.AccountTransferDetails.Companion;
                // Kind 7 returns a new instance of a serializer class from the core json
                // serializers package on each call.
                return new PlexureGenderSerializer();
            }

            case 8: {
                // Kinds 8 and 9 both yield the AccountTransfer Origin serializer: kind 8 creates
                // it directly, and kind 9 gets it through the Origin companion.
                return Route.AccountTransfer.Origin.createSerializer();
            }

            case 9: {
                Route.AccountTransfer.Params.Companion companion = Route.AccountTransfer.Params.Companion;
                return Route.AccountTransfer.Origin.Companion.serializer();
            }

            case 10: {
                Route.C3Consent.Params.Companion companion = Route.C3Consent.Params.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.ralnotra.core.navigation.models.Route.C3Consent.Params.Origin", Route.C3Consent.Params.Origin.values());
            }

            case 11: {
                return Route.C3DealDetails.OfferType.createSerializer();
            }

            case 12: {
                Route.C3DealDetails.Params.Companion companion = Route.C3DealDetails.Params.Companion;
                // Kinds 11 to 13 all yield the C3DealDetails OfferType serializer, so deal-details
                // and fulfillment-selection params encode that type the same way.
                return Route.C3DealDetails.OfferType.Companion.serializer();
            }

            case 13: {
                Route.C3DealsFulfillmentSelection.Params.Companion companion = Route.C3DealsFulfillmentSelection.Params.Companion;
                return Route.C3DealDetails.OfferType.Companion.serializer();
            }

            case 14: {
                Route.C3Login.Params.Companion companion = Route.C3Login.Params.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.ralnotra.core.navigation.models.Route.C3Login.LoginError", Route.C3Login.LoginError.values());
            }

            case 15: {
                Route.C3Mfa.Params.Companion companion = Route.C3Mfa.Params.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.ralnotra.core.navigation.models.Route.C3Mfa.Origin", Route.C3Mfa.Origin.values());
            }

            case 16: {
                Route.C3OrderBag.Params.Companion companion = Route.C3OrderBag.Params.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.ralnotra.core.navigation.models.Route.C3OrderBag.Params.Origin", Route.C3OrderBag.Params.Origin.values());
            }

            case 17: {
                Route.C3OrderFulfillmentPodLocation.Params.Companion companion = Route.C3OrderFulfillmentPodLocation.Params.Companion;
                // Kinds 17 and 18 both yield the PodType serializer, one through its companion and
                // the other by direct creation.
                return Route.C3OrderFulfillmentPodLocation.Params.PodType.Companion.serializer();
            }

            case 18: {
                return Route.C3OrderFulfillmentPodLocation.Params.PodType.createSerializer();
            }

            case 19: {
                Route.C3OrderStatusTracker.Params.Companion companion = Route.C3OrderStatusTracker.Params.Companion;
                // Kind 19 serializes a list whose elements each go through the Item class's
                // $serializer; the list is decoded as an ArrayList.
                return new ArrayListSerializer<>(Route.C3OrderStatusTracker.Params.Item.$serializer.INSTANCE);
            }

            case 20: {
                Route.Consent.Params.Companion companion = Route.Consent.Params.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.ralnotra.core.navigation.models.Route.Consent.Origin", Route.Consent.Origin.values());
            }

            case 21: {
                Route.DealsProblemWithScanning.Params.Companion companion = Route.DealsProblemWithScanning.Params.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.ralnotra.core.navigation.models.Route.DealsProblemWithScanning.Params.Mode", Route.DealsProblemWithScanning.Params.Mode.values());
            }

            case 22: {
                Route.GlobalCampaign.Params.Companion companion = Route.GlobalCampaign.Params.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.ralnotra.core.navigation.models.Route.GlobalCampaign.Origin", Route.GlobalCampaign.Origin.values());
            }

            case 23: {
                Route.LoyaltyFollowUp.Params.Companion companion = Route.LoyaltyFollowUp.Params.Companion;
                // Kinds 23 and 24 return the Consent.Origin serializer, the same one as kind 20,
                // for the loyalty follow-up and loyalty info params.
                return EnumsKt.createSimpleEnumSerializer("com.ralnotra.core.navigation.models.Route.Consent.Origin", Route.Consent.Origin.values());
            }

            case 24: {
                Route.LoyaltyInfo.Params.Companion companion = Route.LoyaltyInfo.Params.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.ralnotra.core.navigation.models.Route.Consent.Origin", Route.Consent.Origin.values());
            }

            case 25: {
                Route.MarketPicker.Params.Companion companion = Route.MarketPicker.Params.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.ralnotra.core.navigation.models.Route.MarketPicker.Origin", Route.MarketPicker.Origin.values());
            }

            case 26: {
                Route.Mfa.Params.Companion companion = Route.Mfa.Params.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.ralnotra.core.navigation.models.Route.Mfa.Origin", Route.Mfa.Origin.values());
            }

            case 27: {
                Route.Order.Params.Companion companion = Route.Order.Params.Companion;
                // The serial names passed here are plain strings, so renaming or moving an enum
                // class does not change them unless the string is edited too.
                return EnumsKt.createSimpleEnumSerializer("com.ralnotra.core.navigation.models.Route.Order.Params.MopFlow", Route.Order.Params.MopFlow.values());
            }

            case 28: {
                Route.OrderPickupLocationInput.Params.Companion companion = Route.OrderPickupLocationInput.Params.Companion;
                // Kind 28 and the default branch both serve OrderPickupLocationInput but return
                // different enums: Origin here and LocationType there.
                return EnumsKt.createSimpleEnumSerializer("com.ralnotra.core.navigation.models.Route.OrderPickupLocationInput.Origin", Route.OrderPickupLocationInput.Origin.values());
            }
        }
    }
}
