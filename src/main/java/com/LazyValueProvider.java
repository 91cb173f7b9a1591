/*
 * Supplies a value on each invoke, chosen by the variant fixed at construction, for callers that
 * take a no-argument Kotlin function. Variants 0 to 3 return kotlinx.serialization serializers,
 * two of them newly built list serializers. Variants 4 to 28 and the default return whatever a
 * static method on one of several library UI classes returns. The object keeps no state besides
 * the variant, so each call repeats the lookup or construction instead of caching a result.
 */
package com;

import app.renridex.api.loyalty.v1.models.DealstackResponseV1;
import app.renridex.api.loyalty.v1.models.InvalidatedItemV1;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlFullViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageSlideupViewFactory;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.ralnotra.core.json.serializers.AccountTransferGenderSerializer;
import com.ralnotra.core.navigation.models.AppOrientation;
import com.ralnotra.lib.navigation.models.DeepLink;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class LazyValueProvider implements Function0 {
    /**
     * Picks the branch of invoke; every value outside 0 to 28 takes the default branch.
     */
    public final int variant;

    public LazyValueProvider(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            // Reading the Companion field makes the JVM initialize DealstackResponseV1 before the
            // serializer is built; a new ArrayListSerializer over InvalidatedItemV1 is made on
            // every call, so two calls return different objects.
            case 0: {
                DealstackResponseV1.Companion companion = DealstackResponseV1.Companion;
                return new ArrayListSerializer<>(InvalidatedItemV1.$serializer.INSTANCE);
            }
            // The Companion read again initializes its owner class, then a new
            // AccountTransferGenderSerializer is returned each time.
            case 1: {
                DeepLink.AccountTransfer.Params.Companion companion = DeepLink.AccountTransfer.Params.Companion;
                return new AccountTransferGenderSerializer();
            }
            // Builds a new list serializer per call, like variant 0, but with StringSerializer as
            // its element serializer.
            case 2: {
                DeepLink.RestaurantFinder.Params.Companion companion = DeepLink.RestaurantFinder.Params.Companion;
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            }
            // Unlike variants 0 to 2, no constructor runs here; the result is whatever
            // AppOrientation.Companion.serializer() returns.
            case 3: {
                DeepLink.SmartWebView.Params.Companion companion = DeepLink.SmartWebView.Params.Companion;
                return AppOrientation.Companion.serializer();
            }
            // Variants 4 to 6 map to three static methods of DefaultBannerWebViewClientListener.
            case 4:
                return DefaultBannerWebViewClientListener.b();
            case 5:
                return DefaultBannerWebViewClientListener.e();
            case 6:
                return DefaultBannerWebViewClientListener.d();
            // Variants 7 to 9 map to DefaultBrazeImageLoader, then 10 to 13 each to one of four
            // in-app message view factories.
            case 7:
                return DefaultBrazeImageLoader.o();
            case 8:
                return DefaultBrazeImageLoader.j();
            case 9:
                return DefaultBrazeImageLoader.k();
            case 10:
                return DefaultInAppMessageHtmlFullViewFactory.a();
            case 11:
                return DefaultInAppMessageHtmlViewFactory.a();
            case 12:
                return DefaultInAppMessageModalViewFactory.b();
            case 13:
                return DefaultInAppMessageSlideupViewFactory.a();
            // Variants 14 to 23 cover ten static methods of
            // DefaultInAppMessageViewLifecycleListener, one per variant.
            case 14:
                return DefaultInAppMessageViewLifecycleListener.b();
            case 15:
                return DefaultInAppMessageViewLifecycleListener.j();
            case 16:
                return DefaultInAppMessageViewLifecycleListener.e();
            case 17:
                return DefaultInAppMessageViewLifecycleListener.h();
            case 18:
                return DefaultInAppMessageViewLifecycleListener.d();
            case 19:
                return DefaultInAppMessageViewLifecycleListener.g();
            case 20:
                return DefaultInAppMessageViewLifecycleListener.a();
            case 21:
                return DefaultInAppMessageViewLifecycleListener.f();
            case 22:
                return DefaultInAppMessageViewLifecycleListener.c();
            case 23:
                return DefaultInAppMessageViewLifecycleListener.i();
            // Variants 24 to 28 and the default use DefaultInAppMessageViewWrapper; the default
            // also catches 29 and any negative or larger variant.
            case 24:
                return DefaultInAppMessageViewWrapper.n();
            case 25:
                return DefaultInAppMessageViewWrapper.o();
            case 26:
                return DefaultInAppMessageViewWrapper.j();
            case 27:
                return DefaultInAppMessageViewWrapper.d();
            case 28:
                return DefaultInAppMessageViewWrapper.e();
            default:
                return DefaultInAppMessageViewWrapper.l();
        }
    }
}
