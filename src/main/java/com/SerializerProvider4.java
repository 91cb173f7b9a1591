/*
 * Supplies one of a set of kotlinx.serialization serializers or constant values each time invoke
 * is called, chosen by a mode number fixed at construction. Most modes build serializers for
 * polymorphic API models, each a SealedClassSerializer keyed by a "type" discriminator, or for
 * lists and maps of model, string and day-of-week types. The remaining modes return Unit,
 * Boolean.TRUE, 0.0 or fixed message strings. Serializer modes construct a new object on every
 * call, so repeated calls return distinct instances.
 */
package com;

import app.gmal.mop.mcd.order.internalmodels.api.PointOfDistributionSerializer;
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.DayOfWeek;
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse;
import app.gmal.mop.plexure.promotion.ReplaceItemAction;
import app.renridex.api.account.v1.models.RegisterResponseV1;
import app.renridex.api.account.v1.models.RegisterResponseV1$DsMfaResponse$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0;
import app.renridex.api.account.v1.models.ResendMfaRequestV1;
import app.renridex.api.account.v1.models.ResendMfaRequestV1$Otp$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0;
import app.renridex.api.menubff.v1.models.RestaurantMenuMetaV1;
import app.renridex.api.mop.v1.models.cartTotalization.RequestChoiceV1;
import app.renridex.api.mop.v1.models.cartTotalization.RequestCustomizationV1;
import app.renridex.api.mop.v1.models.cartTotalization.RequestItemV1;
import app.renridex.api.mop.v1.models.cartTotalization.RequestItemV1$RequestProductItemV1$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0;
import app.renridex.api.mop.v1.models.cartTotalization.ResponseChoiceV1;
import app.renridex.api.mop.v1.models.cartTotalization.ResponseCustomizationV1;
import app.renridex.api.mop.v1.models.cartTotalization.ResponseItemV1;
import app.renridex.api.mop.v1.models.cartTotalization.ResponseItemV1$ResponseProductItemV1$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0;

import com.ralnotra.ordering.view.RestaurantInfoView;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerProvider4 implements Function0 {
    /**
     * Selects the invoke branch. Values 0 to 28 have their own case, and every other value,
     * negatives included, falls to the default.
     */
    public final int mode;

    public SerializerProvider4(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                RegisterResponseV1.Companion companion = RegisterResponseV1.Companion;
                // Subclass KClasses and their serializers are paired by array position, so
                // reordering one array without the other mismatches them. The object subtype uses
                // an ObjectSerializer with serial name "ds_magic_link", and the "type" annotation
                // names the JSON field that identifies the subtype.
                return new SealedClassSerializer("app.renridex.api.account.v1.models.RegisterResponseV1", Reflection.getOrCreateKotlinClass(RegisterResponseV1.class), new KClass[]{Reflection.getOrCreateKotlinClass(RegisterResponseV1.DsMfaResponse.class), Reflection.getOrCreateKotlinClass(RegisterResponseV1.PlexureMfaRequiredResponse.class), Reflection.getOrCreateKotlinClass(RegisterResponseV1.PlexureTokensResponse.class)}, new KSerializer[]{new ObjectSerializer("ds_magic_link", RegisterResponseV1.DsMfaResponse.INSTANCE, new Annotation[]{new RegisterResponseV1$DsMfaResponse$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("type")}), RegisterResponseV1.PlexureMfaRequiredResponse.$serializer.INSTANCE, RegisterResponseV1.PlexureTokensResponse.$serializer.INSTANCE}, new Annotation[]{new RegisterResponseV1$DsMfaResponse$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("type")});
            }
            case 1:
                // Uses the same serial name and discriminator annotation as the object serializer
                // inside mode 0, so the object is encoded the same way whether it is reached
                // directly or through its parent type.
                return new ObjectSerializer("ds_magic_link", RegisterResponseV1.DsMfaResponse.INSTANCE, new Annotation[]{new RegisterResponseV1$DsMfaResponse$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("type")});
            case 2: {
                ReplaceItemAction.Companion companion = ReplaceItemAction.Companion;
                // Map of string keys to string values; a LinkedHashMap keeps the decoded entries
                // in input order.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            }
            case 3:
                // Modes 3 and 4 return plain constants rather than serializers.
                return Unit.INSTANCE;
            case 4:
                return Boolean.TRUE;
            case 5: {
                RequestChoiceV1.Companion companion = RequestChoiceV1.Companion;
                // List serializer whose elements are request product items.
                return new ArrayListSerializer(RequestItemV1.RequestProductItemV1.$serializer.INSTANCE);
            }
            case 6: {
                RequestItemV1.Companion companion = RequestItemV1.Companion;
                // Sealed serializer for request items with two subtypes, product and promotion. As
                // in mode 0, classes and serializers are paired by position and told apart by
                // "type".
                return new SealedClassSerializer("app.renridex.api.mop.v1.models.cartTotalization.RequestItemV1", Reflection.getOrCreateKotlinClass(RequestItemV1.class), new KClass[]{Reflection.getOrCreateKotlinClass(RequestItemV1.RequestProductItemV1.class), Reflection.getOrCreateKotlinClass(RequestItemV1.RequestPromotionItemV1.class)}, new KSerializer[]{RequestItemV1.RequestProductItemV1.$serializer.INSTANCE, RequestItemV1.RequestPromotionItemV1.$serializer.INSTANCE}, new Annotation[]{new RequestItemV1$RequestProductItemV1$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("type")});
            }
            case 7: {
                RequestItemV1.RequestProductItemV1.Companion companion = RequestItemV1.RequestProductItemV1.Companion;
                // Modes 7 to 9 build list serializers for the choices and customizations nested
                // inside request item types.
                return new ArrayListSerializer(RequestChoiceV1.$serializer.INSTANCE);
            }
            case 8: {
                RequestItemV1.RequestProductItemV1.Companion companion = RequestItemV1.RequestProductItemV1.Companion;
                return new ArrayListSerializer(RequestCustomizationV1.$serializer.INSTANCE);
            }
            case 9: {
                RequestItemV1.RequestPromotionItemV1.Companion companion = RequestItemV1.RequestPromotionItemV1.Companion;
                return new ArrayListSerializer(RequestChoiceV1.$serializer.INSTANCE);
            }
            case 10: {
                ResendMfaRequestV1.Companion companion = ResendMfaRequestV1.Companion;
                // Sealed serializer for the resend request, with link and otp subtypes
                // discriminated by "type".
                return new SealedClassSerializer("app.renridex.api.account.v1.models.ResendMfaRequestV1", Reflection.getOrCreateKotlinClass(ResendMfaRequestV1.class), new KClass[]{Reflection.getOrCreateKotlinClass(ResendMfaRequestV1.Link.class), Reflection.getOrCreateKotlinClass(ResendMfaRequestV1.Otp.class)}, new KSerializer[]{ResendMfaRequestV1.Link.$serializer.INSTANCE, ResendMfaRequestV1.Otp.$serializer.INSTANCE}, new Annotation[]{new ResendMfaRequestV1$Otp$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("type")});
            }
            case 11: {
                ResponseChoiceV1.Companion companion = ResponseChoiceV1.Companion;
                // Modes 11 to 15 mirror modes 5 to 9, with response models in place of request
                // models.
                return new ArrayListSerializer(ResponseItemV1.ResponseProductItemV1.$serializer.INSTANCE);
            }
            case 12: {
                ResponseItemV1.Companion companion = ResponseItemV1.Companion;
                return new SealedClassSerializer("app.renridex.api.mop.v1.models.cartTotalization.ResponseItemV1", Reflection.getOrCreateKotlinClass(ResponseItemV1.class), new KClass[]{Reflection.getOrCreateKotlinClass(ResponseItemV1.ResponseProductItemV1.class), Reflection.getOrCreateKotlinClass(ResponseItemV1.ResponsePromotionItemV1.class)}, new KSerializer[]{ResponseItemV1.ResponseProductItemV1.$serializer.INSTANCE, ResponseItemV1.ResponsePromotionItemV1.$serializer.INSTANCE}, new Annotation[]{new ResponseItemV1$ResponseProductItemV1$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("type")});
            }
            case 13: {
                ResponseItemV1.ResponseProductItemV1.Companion companion = ResponseItemV1.ResponseProductItemV1.Companion;
                return new ArrayListSerializer(ResponseChoiceV1.$serializer.INSTANCE);
            }
            case 14: {
                ResponseItemV1.ResponseProductItemV1.Companion companion = ResponseItemV1.ResponseProductItemV1.Companion;
                return new ArrayListSerializer(ResponseCustomizationV1.$serializer.INSTANCE);
            }
            case 15: {
                ResponseItemV1.ResponsePromotionItemV1.Companion companion = ResponseItemV1.ResponsePromotionItemV1.Companion;
                return new ArrayListSerializer(ResponseChoiceV1.$serializer.INSTANCE);
            }
            // Modes 16, 18 and 19 return fixed text, and mode 17 returns a boxed zero double.
            case 16:
                return "Failed to load initial restaurant catalog state";
            case 17:
                return Double.valueOf(0.0d);
            case 18:
                return "-";
            case 19:
                return "Tipping: No TIP donation found in channel, returning false";
            case 20: {
                RestaurantDetailsResponse.Companion companion = RestaurantDetailsResponse.Companion;
                // Modes 20 and 22 build identical list-of-string serializers, and mode 23 repeats
                // the string-to-string map of mode 2.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 21: {
                RestaurantDetailsResponse.Companion companion = RestaurantDetailsResponse.Companion;
                // Nested map: each string key maps to a map from day of week to channel hour
                // details. The inner keys use the DayOfWeek companion serializer.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new LinkedHashMapSerializer(DayOfWeek.Companion.serializer(), RestaurantDetailsResponse.ChannelHourDetails.$serializer.INSTANCE));
            }
            case 22: {
                RestaurantDetailsResponse.Companion companion = RestaurantDetailsResponse.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 23: {
                RestaurantDetailsResponse.Companion companion = RestaurantDetailsResponse.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            }
            case 24: {
                RestaurantDetailsResponse.ChannelHourDetails.Companion companion = RestaurantDetailsResponse.ChannelHourDetails.Companion;
                // Map keyed by point of distribution, where each value is a list of weekday-hours
                // entries.
                return new LinkedHashMapSerializer(PointOfDistributionSerializer.INSTANCE, new ArrayListSerializer(RestaurantDetailsResponse.ChannelHourDetails.WeekDayHours.$serializer.INSTANCE));
            }
            case 25: {
                // Only reads RestaurantInfoView's stability field; the result is Unit, the same as
                // in mode 26.
                int stable = RestaurantInfoView.$stable;
                return Unit.INSTANCE;
            }
            case 26:
                return Unit.INSTANCE;
            case 27: {
                RestaurantMenuMetaV1.Companion companion = RestaurantMenuMetaV1.Companion;
                // Modes 27 and 28 build list serializers for menu channels and for strings.
                return new ArrayListSerializer(RestaurantMenuMetaV1.Channel.$serializer.INSTANCE);
            }
            case 28: {
                RestaurantMenuMetaV1.Companion companion = RestaurantMenuMetaV1.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            // Serves mode 29 and any out-of-range mode, returning a list serializer for menu
            // dayparts.
            default: {
                RestaurantMenuMetaV1.Channel.Companion companion = RestaurantMenuMetaV1.Channel.Companion;
                return new ArrayListSerializer(RestaurantMenuMetaV1.Daypart.$serializer.INSTANCE);
            }
        }
    }
}
