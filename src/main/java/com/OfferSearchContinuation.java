/*
 * Holds the locals of a suspended DealsRepositoryImpl.mapOfferToDeal call so the call can resume
 * after suspending. These include the response item, details response, loyalty code type, cached
 * data and three flags.
 */
package com;

import com.ralnotra.repository.deals.DealsRepositoryImpl;
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchDetailsResponse;
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseItem;
import com.ralnotra.repository.deals.models.DealsDetailsItem;
import com.ralnotra.repository.deals.models.DealsLoyaltyCodeType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of mapping an offer search result to a deal.
public final class OfferSearchContinuation extends ContinuationImpl {

    public int label;

    public int index;

    public int count;

    /**
     * Final and set in the constructor, so resumption always calls back into the same repository.
     */
    public final DealsRepositoryImpl repository;

    public DealsOfferSearchResponseItem responseItem;

    public DealsDetailsItem.Deal.Companion detailsCompanion;

    public DealsOfferSearchDetailsResponse detailsResponse;

    public DealsLoyaltyCodeType loyaltyCodeType;

    public Object cachedData;

    public boolean flagOne;

    public boolean flagTwo;

    public boolean flagThree;

    public Object result;

    public OfferSearchContinuation(DealsRepositoryImpl dealsRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = dealsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of label while keeping its lower bits. It
        // then enters mapOfferToDeal again with null and false, so the state to continue from
        // comes from this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.mapOfferToDeal(null, false, this);
    }
}
