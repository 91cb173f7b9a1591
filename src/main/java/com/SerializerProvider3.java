/*
 * Supplies kotlinx.serialization serializers for members of RestaurantTaxParametersResponse and
 * its nested types, one variant code per instance, fixed at construction. Each call to invoke
 * builds or fetches the chosen serializer. Codes 0, 5-7, 12-14, 16, 17, 21, 22, 28 and any other
 * value go through a nested type's companion serializer(). Codes 8-11, 15, 18, 19 and 25-27 call a
 * nested type's static create method. Codes 1-4, 20 and 23 build map serializers, and 24 builds a
 * string list serializer.
 */
package com;

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantTaxParametersResponse;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerProvider3 implements Function0 {
    /**
     * Chooses the branch in invoke; any value outside 0-28 gets the same SequenceTypes serializer
     * as 28.
     */
    public final int variant;

    public SerializerProvider3(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // The map and list cases construct a new serializer object on every call; the other cases
        // return whatever the nested type's accessor or factory gives.
        switch (this.variant) {
            case 0:
                RestaurantTaxParametersResponse.Companion companion = RestaurantTaxParametersResponse.Companion;
                return RestaurantTaxParametersResponse.PromotionConfigurationType.Companion.serializer();

            case 1:
                RestaurantTaxParametersResponse.Companion companion2 = RestaurantTaxParametersResponse.Companion;
                // Decodes a map with String keys and Deposits values into a LinkedHashMap, so
                // entries keep the order they were read in.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, RestaurantTaxParametersResponse.Deposits.$serializer.INSTANCE);

            case 2:
                RestaurantTaxParametersResponse.Companion companion3 = RestaurantTaxParametersResponse.Companion;
                // Same shape as case 1, but with Products values.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, RestaurantTaxParametersResponse.Products.$serializer.INSTANCE);

            case 3:
                RestaurantTaxParametersResponse.BagFeeConfiguration.Companion companion4 = RestaurantTaxParametersResponse.BagFeeConfiguration.Companion;
                // String keys mapped to Int; for example, an object with one key whose value is 10
                // decodes to a one-entry map holding 10.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);

            case 4:
                RestaurantTaxParametersResponse.Deposits.Companion companion5 = RestaurantTaxParametersResponse.Deposits.Companion;
                // Keys are decoded by the PricingTypes serializer and values by Pricing's
                // generated $serializer; case 20 builds the same map for Products.
                return new LinkedHashMapSerializer(RestaurantTaxParametersResponse.Deposits.PricingTypes.Companion.serializer(), RestaurantTaxParametersResponse.Deposits.Pricing.$serializer.INSTANCE);

            case 5:
                RestaurantTaxParametersResponse.Deposits.Pricing.Companion companion6 = RestaurantTaxParametersResponse.Deposits.Pricing.Companion;
                return RestaurantTaxParametersResponse.Deposits.Pricing.TypeTypes.Companion.serializer();

            case 6:
                RestaurantTaxParametersResponse.Deposits.Pricing.Tax.Companion companion7 = RestaurantTaxParametersResponse.Deposits.Pricing.Tax.Companion;
                return RestaurantTaxParametersResponse.Deposits.Pricing.Tax.TaxCodeTypes.Companion.serializer();

            case 7:
                RestaurantTaxParametersResponse.Deposits.Pricing.Tax.Companion companion8 = RestaurantTaxParametersResponse.Deposits.Pricing.Tax.Companion;
                return RestaurantTaxParametersResponse.Deposits.Pricing.Tax.RuleTypes.Companion.serializer();

            case 8:
                // Codes 8-11 call the static factories of the types whose companion serializers
                // are returned by codes 7, 6, 5 and 0 or 4's key type, respectively.
                return RestaurantTaxParametersResponse.Deposits.Pricing.Tax.RuleTypes.createRuleTypesSerializer();

            case 9:
                return RestaurantTaxParametersResponse.Deposits.Pricing.Tax.TaxCodeTypes.createTaxCodeTypesSerializer();

            case 10:
                return RestaurantTaxParametersResponse.Deposits.Pricing.TypeTypes.createTypeTypesSerializer();

            case 11:
                return RestaurantTaxParametersResponse.Deposits.PricingTypes.createSerializer();

            case 12:
                RestaurantTaxParametersResponse.Localizations.Companion companion9 = RestaurantTaxParametersResponse.Localizations.Companion;
                // Codes 12, 13 and 14 all return the RoundingRuleType serializer, so each of them
                // yields the same result.
                return RestaurantTaxParametersResponse.Localizations.RoundingRuleType.Companion.serializer();

            case 13:
                RestaurantTaxParametersResponse.Localizations.Companion companion10 = RestaurantTaxParametersResponse.Localizations.Companion;
                return RestaurantTaxParametersResponse.Localizations.RoundingRuleType.Companion.serializer();

            case 14:
                RestaurantTaxParametersResponse.Localizations.Companion companion11 = RestaurantTaxParametersResponse.Localizations.Companion;
                return RestaurantTaxParametersResponse.Localizations.RoundingRuleType.Companion.serializer();

            case 15:
                // Static factory for the same RoundingRuleType that codes 12-14 reach through its
                // companion.
                return RestaurantTaxParametersResponse.Localizations.RoundingRuleType.createSerializer();

            case 16:
                RestaurantTaxParametersResponse.MPG5Configuration.Companion companion12 = RestaurantTaxParametersResponse.MPG5Configuration.Companion;
                return RestaurantTaxParametersResponse.MPG5Configuration.DefineMPG5ReferenceValueTypes.Companion.serializer();

            case 17:
                RestaurantTaxParametersResponse.MPG5Configuration.Companion companion13 = RestaurantTaxParametersResponse.MPG5Configuration.Companion;
                return RestaurantTaxParametersResponse.MPG5Configuration.RoundingTypes.Companion.serializer();

            case 18:
                // Codes 18 and 19 are the factory counterparts of the companion serializers
                // returned by 16 and 17.
                return RestaurantTaxParametersResponse.MPG5Configuration.DefineMPG5ReferenceValueTypes.createSerializer();

            case 19:
                return RestaurantTaxParametersResponse.MPG5Configuration.RoundingTypes.createSerializer();

            case 20:
                RestaurantTaxParametersResponse.Products.Companion companion14 = RestaurantTaxParametersResponse.Products.Companion;
                // Same key and value serializers as code 4, but used for Products.
                return new LinkedHashMapSerializer(RestaurantTaxParametersResponse.Deposits.PricingTypes.Companion.serializer(), RestaurantTaxParametersResponse.Deposits.Pricing.$serializer.INSTANCE);

            case 21:
                RestaurantTaxParametersResponse.Products.Companion companion15 = RestaurantTaxParametersResponse.Products.Companion;
                return RestaurantTaxParametersResponse.Products.ProductClassTypes.Companion.serializer();

            case 22:
                RestaurantTaxParametersResponse.Products.Companion companion16 = RestaurantTaxParametersResponse.Products.Companion;
                return RestaurantTaxParametersResponse.Products.FamilyGroupTypes.Companion.serializer();

            case 23:
                RestaurantTaxParametersResponse.Products.Companion companion17 = RestaurantTaxParametersResponse.Products.Companion;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // A map whose keys and values are both plain strings, kept in insertion order.
                return new LinkedHashMapSerializer(stringSerializer, stringSerializer);

            case 24:
                RestaurantTaxParametersResponse.Products.Companion companion18 = RestaurantTaxParametersResponse.Products.Companion;
                // A list of plain strings.
                return new ArrayListSerializer(StringSerializer.INSTANCE);

            case 25:
                // Codes 25-27 are the factory counterparts of the FamilyGroupTypes,
                // ProductClassTypes and PromotionConfigurationType serializers from codes 22, 21
                // and 0.
                return RestaurantTaxParametersResponse.Products.FamilyGroupTypes.createSerializer();

            case 26:
                return RestaurantTaxParametersResponse.Products.ProductClassTypes.createSerializer();

            case 27:
                return RestaurantTaxParametersResponse.PromotionConfigurationType.createSerializer();

            case 28:
                RestaurantTaxParametersResponse.SpecialDiscountsConfiguration.Companion companion19 = RestaurantTaxParametersResponse.SpecialDiscountsConfiguration.Companion;
                return RestaurantTaxParametersResponse.SpecialDiscountsConfiguration.SequenceTypes.Companion.serializer();

            default:
                RestaurantTaxParametersResponse.SpecialDiscountsConfiguration.Companion companion20 = RestaurantTaxParametersResponse.SpecialDiscountsConfiguration.Companion;
                // Reached for every unlisted code, returning the same SequenceTypes serializer as
                // code 28.
                return RestaurantTaxParametersResponse.SpecialDiscountsConfiguration.SequenceTypes.Companion.serializer();
        }
    }
}
