/*
 * One Function0 class serving many small suppliers. The index given at construction picks one
 * branch of invoke, and each call runs only that branch. Most branches build a serializer for a
 * collection field of a bag, promotion or cart-totalization model: a list, a set, or a map of int
 * to list. The others forward to static calls, return a fixed label, build a manager, or return
 * Unit after reading a static value. The index never changes, so one instance always yields the
 * same kind of result, but the collection-serializer branches make a new serializer object on each
 * call.
 */
package com;

import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;
import androidx.core.backported.fixes.BackportedFixManager;

import app.gmal.mop.mcd.restaurantcatalog.AdditionalNote;
import app.gmal.mop.mcd.restaurantcatalog.BagProduct;
import app.gmal.mop.mcd.restaurantcatalog.BagProductState;
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion;
import app.gmal.mop.mcd.restaurantcatalog.BagPromotionOffer;
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath;
import app.gmal.mop.plexure.promotion.Promotion;
import app.renridex.api.mop.v1.models.cartTotalization.BagRequestV1;
import app.renridex.api.mop.v1.models.cartTotalization.BagResponseV1;
import app.renridex.api.mop.v1.models.cartTotalization.DepositRequestV1;
import app.renridex.api.mop.v1.models.cartTotalization.DepositResponseV1;
import app.renridex.api.mop.v1.models.cartTotalization.DiscountRequestV1;
import app.renridex.api.mop.v1.models.cartTotalization.DiscountResponseV1;
import app.renridex.api.mop.v1.models.cartTotalization.DonationRequestV1;
import app.renridex.api.mop.v1.models.cartTotalization.DonationResponseV1;
import app.renridex.api.mop.v1.models.cartTotalization.FeeRequestV1;
import app.renridex.api.mop.v1.models.cartTotalization.FeeResponseV1;
import app.renridex.api.mop.v1.models.cartTotalization.RequestItemV1;
import app.renridex.api.mop.v1.models.cartTotalization.ResponseItemV1;
import app.renridex.api.mop.v1.models.cartTotalization.TaxV1;

import com.braze.models.Banner;
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.ralnotra.compose.ui.figmacomponents.BagBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class IndexedSupplier2 implements Function0 {
    /**
     * Fixed branch selector; any value outside 0 to 28, negatives included, falls into the default
     * branch.
     */
    public final int index;

    public IndexedSupplier2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Each index selects one supplier; companion reads force class initialization.
        switch (this.index) {
            case 0:
                // Cases 0 to 2 return whatever these static calls return, unchanged.
                return BackgroundInAppMessagePreparer.r();
            case 1:
                return BackgroundInAppMessagePreparer.g();
            case 2:
                return BackgroundInAppMessagePreparer.h();
            case 3: {
                BackportedFixQuirk.Companion companion = BackportedFixQuirk.Companion;
                // A new manager is built per call; nothing here caches it.
                return new BackportedFixManager();
            }
            case 4:
                // Fixed text label, returned as is.
                return "Add product top bag";
            case 5: {
                float barDimension = BagBarKt.barDimension;
                // The value read above is discarded; this branch always yields Unit.
                return Unit.INSTANCE;
            }
            case 6: {
                BagProduct.Companion companion = BagProduct.Companion;
                // Each call returns a new ArrayListSerializer wrapping the shared generated
                // serializer instance for bag items.
                return new ArrayListSerializer(BagProduct.Item.$serializer.INSTANCE);
            }
            case 7: {
                BagProduct.Companion companion = BagProduct.Companion;
                return new ArrayListSerializer(AdditionalNote.$serializer.INSTANCE);
            }
            case 8: {
                BagProduct.Item.Companion companion = BagProduct.Item.Companion;
                // Cases 8, 13 and 14 all yield a list-of-strings serializer, each under a
                // different model's companion.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 9: {
                BagProduct.Item.Companion companion = BagProduct.Item.Companion;
                return new ArrayListSerializer(AdditionalNote.$serializer.INSTANCE);
            }
            case 10: {
                BagProductState.Companion companion = BagProductState.Companion;
                // A LinkedHashSetSerializer keeps element order on decode, and duplicate
                // customization paths collapse to one.
                return new LinkedHashSetSerializer(CustomizationPath.$serializer.INSTANCE);
            }
            case 11: {
                BagPromotion.Companion companion = BagPromotion.Companion;
                // This serializer comes from the companion's serializer() instead of a generated
                // $serializer instance, as in cases 15 and 20.
                return Promotion.Companion.serializer();
            }
            case 12: {
                BagPromotion.Companion companion = BagPromotion.Companion;
                // Map from int keys to lists of bag products. For example, key 2 holding two
                // products decodes to one LinkedHashMap entry whose value is a two-element list.
                return new LinkedHashMapSerializer(IntSerializer.INSTANCE, new ArrayListSerializer(BagProduct.$serializer.INSTANCE));
            }
            case 13: {
                BagPromotionOffer.Companion companion = BagPromotionOffer.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 14: {
                BagPromotionOffer.Companion companion = BagPromotionOffer.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 15: {
                BagRequestV1.Companion companion = BagRequestV1.Companion;
                // Cases 15 to 19 give the element serializers for the request-side lists: items,
                // fees, discounts, deposits and donations.
                return new ArrayListSerializer(RequestItemV1.Companion.serializer());
            }
            case 16: {
                BagRequestV1.Companion companion = BagRequestV1.Companion;
                return new ArrayListSerializer(FeeRequestV1.$serializer.INSTANCE);
            }
            case 17: {
                BagRequestV1.Companion companion = BagRequestV1.Companion;
                return new ArrayListSerializer(DiscountRequestV1.$serializer.INSTANCE);
            }
            case 18: {
                BagRequestV1.Companion companion = BagRequestV1.Companion;
                return new ArrayListSerializer(DepositRequestV1.$serializer.INSTANCE);
            }
            case 19: {
                BagRequestV1.Companion companion = BagRequestV1.Companion;
                return new ArrayListSerializer(DonationRequestV1.$serializer.INSTANCE);
            }
            case 20: {
                BagResponseV1.Companion companion = BagResponseV1.Companion;
                // Cases 20 to 25 give the response-side lists: items, taxes, discounts, donations,
                // deposits and fees.
                return new ArrayListSerializer(ResponseItemV1.Companion.serializer());
            }
            case 21: {
                BagResponseV1.Companion companion = BagResponseV1.Companion;
                return new ArrayListSerializer(TaxV1.$serializer.INSTANCE);
            }
            case 22: {
                BagResponseV1.Companion companion = BagResponseV1.Companion;
                return new ArrayListSerializer(DiscountResponseV1.$serializer.INSTANCE);
            }
            case 23: {
                BagResponseV1.Companion companion = BagResponseV1.Companion;
                return new ArrayListSerializer(DonationResponseV1.$serializer.INSTANCE);
            }
            case 24: {
                BagResponseV1.Companion companion = BagResponseV1.Companion;
                return new ArrayListSerializer(DepositResponseV1.$serializer.INSTANCE);
            }
            case 25: {
                BagResponseV1.Companion companion = BagResponseV1.Companion;
                return new ArrayListSerializer(FeeResponseV1.$serializer.INSTANCE);
            }
            case 26:
                // Cases 26 to 28 and the default forward to static calls and return their results
                // unchanged.
                return Banner.c();
            case 27:
                return BannerJavascriptInterface.i();
            case 28:
                return BannerJavascriptInterface.e();
            default:
                // Reached for index 29 and any value beyond the listed cases.
                return BannerJavascriptInterface.d();
        }
    }
}
