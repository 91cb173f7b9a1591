/*
 * A single Function0 that returns a different value for each index, so many small argument-free
 * suppliers share one class. Indices 0 to 17 return the results of static helpers on the in-app
 * message view wrapper and web view client listener classes. Indices 18 to 22 return fixed values
 * or fresh containers. Indices 23 to 26 build list serializers for delivery models, and 27 and 28
 * return delivery-state serializers. Every other index builds a sealed-class serializer for device
 * token requests. The index is fixed at construction, so one instance always yields the same kind
 * of value. Index 18, indices 23 to 26 and the default create a new object on each call.
 */
package com;

import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionRequest;
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionResponse;
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionsOverridesResponse;
import app.renridex.api.account.v1.models.DeviceTokenRequestV1;
import app.renridex.api.account.v1.models.DeviceTokenRequestV1$DeviceTokenPasswordRequestV1$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0;
import app.renridex.api.mop.v1.models.DeliveryStateV1;
import app.renridex.api.mop.v1.models.DeliveryStatusV1;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$createAnimationListener$1;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$dismissInAppMessageCallbackFallback$1;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class LazyValueSupplier2 implements Function0 {
    /**
     * Set once per instance. Any value outside 0 to 28, including negatives, reaches the default
     * branch.
     */
    public final int index;

    public LazyValueSupplier2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Cases 0 to 17 call argument-free static methods and return their results unchanged.
            case 0:
                return DefaultInAppMessageViewWrapper.g();
            case 1:
                return DefaultInAppMessageViewWrapper.f();
            case 2:
                return DefaultInAppMessageViewWrapper.k();
            case 3:
                return DefaultInAppMessageViewWrapper.r();
            case 4:
                return DefaultInAppMessageViewWrapper.t();
            case 5:
                return DefaultInAppMessageViewWrapper.p();
            case 6:
                return DefaultInAppMessageViewWrapper.q();
            case 7:
                return DefaultInAppMessageViewWrapper.u();
            case 8:
                return DefaultInAppMessageViewWrapper.Companion.b();
            case 9:
                return DefaultInAppMessageViewWrapper.Companion.a();
            case 10:
                return DefaultInAppMessageViewWrapper$createAnimationListener$1.a();
            case 11:
                return DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1.a();
            case 12:
                return DefaultInAppMessageViewWrapper$open$dismissInAppMessageCallbackFallback$1.a();
            case 13:
                return DefaultInAppMessageWebViewClientListener.f();
            case 14:
                return DefaultInAppMessageWebViewClientListener.h();
            case 15:
                return DefaultInAppMessageWebViewClientListener.i();
            case 16:
                return DefaultInAppMessageWebViewClientListener.a();
            case 17:
                return DefaultInAppMessageWebViewClientListener.e();
            case 18:
                // A new empty LinkedHashMap is made on each call, so two calls never hand out the
                // same map.
                return new LinkedHashMap();
            case 19:
                // Indices 19 and 20 return constants. 21 and 22 return fixed failure messages for
                // loading delivery state and fetching a delivery option.
                return Float.valueOf(1.0f);
            case 20:
                return Unit.INSTANCE;
            case 21:
                return "Failed to load initial delivery state";
            case 22:
                return "Failed to fetch delivery option";
            case 23:
                // The companion is read into a local that is not used afterwards. Because reading
                // a static field still initializes the declaring class, CustomerLocation is
                // initialized before the list serializer is built. Cases 24 to 26 follow the same
                // pattern with their own element serializers.
                DeliveryOptionRequest.CustomerLocation.Companion companion = DeliveryOptionRequest.CustomerLocation.Companion;
                return new ArrayListSerializer<>(DeliveryOptionRequest.CustomerLocation.AddressElement.$serializer.INSTANCE);
            case 24:
                DeliveryOptionResponse.Companion companion2 = DeliveryOptionResponse.Companion;
                return new ArrayListSerializer<>(DeliveryOptionResponse.Option.$serializer.INSTANCE);
            case 25:
                DeliveryOptionResponse.Option.Companion companion3 = DeliveryOptionResponse.Option.Companion;
                return new ArrayListSerializer<>(DeliveryOptionResponse.Option.Fees.$serializer.INSTANCE);
            case 26:
                DeliveryOptionsOverridesResponse.Companion companion4 = DeliveryOptionsOverridesResponse.Companion;
                return new ArrayListSerializer<>(DeliveryOptionsOverridesResponse.PodOpeningHours.$serializer.INSTANCE);
            case 27:
                // Cases 27 and 28 both return a DeliveryStateV1 serializer: 27 through
                // createSerializer and 28 through its companion's serializer().
                return DeliveryStateV1.createSerializer();
            case 28:
                DeliveryStatusV1.Companion companion5 = DeliveryStatusV1.Companion;
                return DeliveryStateV1.Companion.serializer();
            default:
                // Builds a polymorphic serializer for the sealed DeviceTokenRequestV1 with exactly
                // two subclasses.
                DeviceTokenRequestV1.Companion companion6 = DeviceTokenRequestV1.Companion;
                KClass<?> orCreateKotlinClass = Reflection.getOrCreateKotlinClass(DeviceTokenRequestV1.class);
                // subclasses and serializers are paired by position and must have the same length
                // and order. Position 0 pairs the client-credentials class with an
                // ObjectSerializer, and position 1 pairs the password class with its generated
                // serializer.
                KClass[] subclasses = {Reflection.getOrCreateKotlinClass(DeviceTokenRequestV1.DeviceTokenClientCredentialsRequestV1.class), Reflection.getOrCreateKotlinClass(DeviceTokenRequestV1.DeviceTokenPasswordRequestV1.class)};
                // The singleton client-credentials request is serialized as an object with serial
                // name client_credentials. The JsonClassDiscriminator annotation names grant_type
                // as the JSON field that carries the subclass name.
                KSerializer[] serializers = {new ObjectSerializer("client_credentials", DeviceTokenRequestV1.DeviceTokenClientCredentialsRequestV1.INSTANCE, new Annotation[]{new DeviceTokenRequestV1$DeviceTokenPasswordRequestV1$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("grant_type")}), DeviceTokenRequestV1.DeviceTokenPasswordRequestV1.$serializer.INSTANCE};
                // The first argument is the serial name of the base class. The same grant_type
                // discriminator annotation is attached to the sealed serializer itself, so JSON
                // for the base type uses grant_type to pick the subclass.
                return new SealedClassSerializer("app.renridex.api.account.v1.models.DeviceTokenRequestV1", orCreateKotlinClass, subclasses, serializers, new Annotation[]{new DeviceTokenRequestV1$DeviceTokenPasswordRequestV1$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("grant_type")});
        }
    }
}
