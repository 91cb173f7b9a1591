/*
 * Builds a kotlinx.serialization serializer chosen by an integer fixed at construction, for fields
 * of the deals and loyalty models. Most variants wrap an element serializer in an
 * ArrayListSerializer, a few return status and type serializers, and one returns a polymorphic
 * serializer. As a Function0 it can be handed to any caller that wants a deferred serializer. Each
 * invoke builds a fresh list or polymorphic serializer, and nothing is cached here. Variant
 * numbers mean nothing outside this switch, and any value outside 0 to 28 falls to the default
 * branch.
 */
package com;

import app.renridex.api.loyalty.v1.models.Deal;
import app.renridex.api.loyalty.v1.models.DealsResponseV1;
import app.renridex.api.loyalty.v1.models.DealstackItemV1;
import app.renridex.api.loyalty.v1.models.DealstackResponseV1;

import com.ralnotra.presentation.smartwebview.plugins.deals.models.DealsRequests;
import com.ralnotra.repository.deals.datasources.models.ApplicationType;
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyRewardResponseItem;
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchDetailsResponse;
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchRequest;
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponse;
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseBaseItem;
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseItem;
import com.ralnotra.repository.deals.datasources.models.DealsPointsHistoryResponse;
import com.ralnotra.repository.deals.datasources.models.DealsRedeemedOfferResponseItem;
import com.ralnotra.repository.deals.datasources.models.DealsReserveOfferRequest;
import com.ralnotra.repository.deals.datasources.models.DealsReserveOfferResponse;
import com.ralnotra.repository.deals.datasources.models.DealsUnreserveOfferRequest;
import com.ralnotra.repository.deals.datasources.models.DealsUnreserveOfferResponse;
import com.ralnotra.repository.deals.datasources.models.DealsUpdateLoyaltyPointsResponse;
import com.ralnotra.repository.deals.models.DealsOfferFilter;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class DealsSerializerFactory implements Function0 {
    /**
     * Selects the serializer that invoke returns; it is final, so one instance always yields the
     * same kind of serializer.
     */
    public final int variant;

    public DealsSerializerFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                DealsLoyaltyRewardResponseItem.Companion companion = DealsLoyaltyRewardResponseItem.Companion;
                // Variant 0: a list of reward image objects, with each element encoded by the
                // image class's generated serializer.
                return new ArrayListSerializer(DealsLoyaltyRewardResponseItem.RewardImage.$serializer.INSTANCE);
            }
            case 1: {
                DealsLoyaltyRewardResponseItem.Companion companion = DealsLoyaltyRewardResponseItem.Companion;
                // Variant 1: the reward status serializer, obtained from its companion's
                // serializer() method.
                return DealsLoyaltyRewardResponseItem.RewardStatus.Companion.serializer();
            }
            case 2: {
                DealsLoyaltyRewardResponseItem.Companion companion = DealsLoyaltyRewardResponseItem.Companion;
                // Variant 2: a plain list of strings; variants 7, 10 and 15 return the same shape
                // of serializer for other models.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 3: {
                DealsLoyaltyRewardResponseItem.RewardImage.Companion companion = DealsLoyaltyRewardResponseItem.RewardImage.Companion;
                // Variants 3 and 4 both target the reward image type: 3 asks its companion, while
                // 4 calls createSerializer directly. Variants 5 and 20 make the same direct call
                // for reward status and transaction type.
                return DealsLoyaltyRewardResponseItem.RewardImageType.Companion.serializer();
            }
            case 4:
                return DealsLoyaltyRewardResponseItem.RewardImageType.createSerializer();
            case 5:
                return DealsLoyaltyRewardResponseItem.RewardStatus.createSerializer();
            case 6: {
                DealsOfferFilter.Companion companion = DealsOfferFilter.Companion;
                // Variant 6: a list of internal offer filters.
                return new ArrayListSerializer(DealsOfferFilter.InternalFilter.$serializer.INSTANCE);
            }
            case 7: {
                DealsOfferSearchDetailsResponse.Companion companion = DealsOfferSearchDetailsResponse.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 8: {
                DealsOfferSearchDetailsResponse.Companion companion = DealsOfferSearchDetailsResponse.Companion;
                // Variants 8 and 16 both return lists of image response items, and 9 and 17 return
                // lists of active cart entries, for the details response and the search response
                // item respectively.
                return new ArrayListSerializer(DealsOfferSearchResponseBaseItem.ImageResponseItem.$serializer.INSTANCE);
            }
            case 9: {
                DealsOfferSearchDetailsResponse.Companion companion = DealsOfferSearchDetailsResponse.Companion;
                return new ArrayListSerializer(DealsOfferSearchResponseBaseItem.ActiveCart.$serializer.INSTANCE);
            }
            case 10: {
                DealsOfferSearchDetailsResponse.Companion companion = DealsOfferSearchDetailsResponse.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 11: {
                DealsOfferSearchRequest.Companion companion = DealsOfferSearchRequest.Companion;
                // Variant 11: a list of ints; 21 and 22 build the same serializer for redeemed
                // offers and deal requests.
                return new ArrayListSerializer(IntSerializer.INSTANCE);
            }
            case 12: {
                DealsOfferSearchResponse.Companion companion = DealsOfferSearchResponse.Companion;
                // Variant 12: a list of search response items, each encoded with its generated
                // serializer.
                return new ArrayListSerializer(DealsOfferSearchResponseItem.$serializer.INSTANCE);
            }
            case 13: {
                DealsOfferSearchResponseBaseItem.Companion companion = DealsOfferSearchResponseBaseItem.Companion;
                // Variant 13: a polymorphic serializer for the base item type with an empty
                // annotation array, so the concrete subclass is resolved at runtime from the
                // format's serializers module rather than fixed here.
                return new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(DealsOfferSearchResponseBaseItem.class), new Annotation[0]);
            }
            case 14: {
                DealsOfferSearchResponseBaseItem.ActiveCart.Companion companion = DealsOfferSearchResponseBaseItem.ActiveCart.Companion;
                // Variant 14: the application type serializer, read under the active cart's
                // companion.
                return ApplicationType.Companion.serializer();
            }
            case 15: {
                DealsOfferSearchResponseItem.Companion companion = DealsOfferSearchResponseItem.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 16: {
                DealsOfferSearchResponseItem.Companion companion = DealsOfferSearchResponseItem.Companion;
                return new ArrayListSerializer(DealsOfferSearchResponseBaseItem.ImageResponseItem.$serializer.INSTANCE);
            }
            case 17: {
                DealsOfferSearchResponseItem.Companion companion = DealsOfferSearchResponseItem.Companion;
                return new ArrayListSerializer(DealsOfferSearchResponseBaseItem.ActiveCart.$serializer.INSTANCE);
            }
            case 18: {
                DealsPointsHistoryResponse.Companion companion = DealsPointsHistoryResponse.Companion;
                // Variant 18: a list of points history entries; 19 returns the transaction type
                // serializer through its companion.
                return new ArrayListSerializer(DealsPointsHistoryResponse.DealsPointsHistoryResponseItem.$serializer.INSTANCE);
            }
            case 19: {
                DealsPointsHistoryResponse.DealsPointsHistoryResponseItem.Companion companion = DealsPointsHistoryResponse.DealsPointsHistoryResponseItem.Companion;
                return DealsPointsHistoryResponse.TransactionType.Companion.serializer();
            }
            case 20:
                return DealsPointsHistoryResponse.TransactionType.createSerializer();
            case 21: {
                DealsRedeemedOfferResponseItem.Companion companion = DealsRedeemedOfferResponseItem.Companion;
                return new ArrayListSerializer(IntSerializer.INSTANCE);
            }
            case 22: {
                DealsRequests.Companion companion = DealsRequests.Companion;
                return new ArrayListSerializer(IntSerializer.INSTANCE);
            }
            case 23: {
                DealsReserveOfferRequest.Companion companion = DealsReserveOfferRequest.Companion;
                // Variants 23, 24, 26 and 27 pair the reserve and unreserve requests and responses
                // with list serializers of their item classes.
                return new ArrayListSerializer(DealsReserveOfferRequest.ReservationOfferRequestItem.$serializer.INSTANCE);
            }
            case 24: {
                DealsReserveOfferResponse.Companion companion = DealsReserveOfferResponse.Companion;
                return new ArrayListSerializer(DealsReserveOfferResponse.ReservedOfferResponseItem.$serializer.INSTANCE);
            }
            case 25: {
                DealsResponseV1.Companion companion = DealsResponseV1.Companion;
                // Variant 25: a list of deals for the version 1 deals response.
                return new ArrayListSerializer(Deal.$serializer.INSTANCE);
            }
            case 26: {
                DealsUnreserveOfferRequest.Companion companion = DealsUnreserveOfferRequest.Companion;
                return new ArrayListSerializer(DealsUnreserveOfferRequest.OfferReserveId.$serializer.INSTANCE);
            }
            case 27: {
                DealsUnreserveOfferResponse.Companion companion = DealsUnreserveOfferResponse.Companion;
                return new ArrayListSerializer(DealsUnreserveOfferResponse.UnreservedOfferResponseItem.$serializer.INSTANCE);
            }
            case 28: {
                DealsUpdateLoyaltyPointsResponse.Companion companion = DealsUpdateLoyaltyPointsResponse.Companion;
                // Variant 28: a list of point creation summaries.
                return new ArrayListSerializer(DealsUpdateLoyaltyPointsResponse.PointCreationSummary.$serializer.INSTANCE);
            }
            default: {
                // Reached by 29 and by any other unlisted value, including negative ones; returns
                // a list of deal stack items.
                DealstackResponseV1.Companion companion = DealstackResponseV1.Companion;
                return new ArrayListSerializer(DealstackItemV1.$serializer.INSTANCE);
            }
        }
    }
}
