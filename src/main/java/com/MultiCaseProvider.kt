/*
 * Returns a value picked by $id on each call. The value is Unit, a static result from
 * NotificationTrampolineActivity, a new OkHttpClient, a new mutable Boolean state, or a
 * kotlinx.serialization serializer for lists and maps of models. Nothing is cached, so every
 * invoke builds its serializer, client or state afresh. Several cases read a companion or static
 * field into an unused local before returning.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material3.DefaultNavigationRailOverride
import androidx.compose.material3.NavigationRailKt
import androidx.compose.runtime.mutableStateOf

import com.braze.push.NotificationTrampolineActivity
import com.ralnotra.lib.c3consent.models.CustomPreference
import com.ralnotra.lib.c3consent.models.OTPurpose
import com.ralnotra.presentation.smartwebview.plugins.offers.models.OffersGetRedeemedOffersResponse
import com.ralnotra.presentation.smartwebview.plugins.restaurant.models.Hour
import com.ralnotra.presentation.smartwebview.plugins.restaurant.models.OpeningHour
import com.ralnotra.repository.onboarding.models.OnboardingRemoteConfigResponse

import io.ktor.client.engine.okhttp.OkHttpEngine

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

import okhttp3.OkHttpClient

/** Returns one of several values or serializers, chosen by id. */
public class MultiCaseProvider(
  @JvmField public val `$id`: Int,
) : () -> Any? {
  public override operator fun invoke(): Any? = when (`$id`) {
    // Ids 0 through 9 all yield Unit.
    0 -> Unit

    1 -> Unit

    2 -> Unit

    3 -> Unit

    4 -> Unit

    5 -> Unit

    6 -> Unit

    7 -> Unit

    8 -> Unit

    9 -> Unit

    10 -> {
      // The value read from NavigationRailKt.a is discarded; the case returns
      // DefaultNavigationRailOverride.
      val railValue = NavigationRailKt.a
      DefaultNavigationRailOverride
    }

    // Ids 11 to 16 each return the result of one static method of NotificationTrampolineActivity,
    // in the order d, a, b, g, e, f.
    11 -> NotificationTrampolineActivity.d()

    12 -> NotificationTrampolineActivity.a()

    13 -> NotificationTrampolineActivity.b()

    14 -> NotificationTrampolineActivity.g()

    15 -> NotificationTrampolineActivity.e()

    16 -> NotificationTrampolineActivity.f()

    17 -> {
      val companion = OTPurpose.Companion
      val stringSerializer = String.serializer()
      // Builds a serializer for Map<String, List<String>>, e.g. {"a": ["x", "y"]}; the companion
      // read above is unused.
      MapSerializer(stringSerializer, ListSerializer(stringSerializer))
    }

    18 -> {
      val companion = OTPurpose.Companion
      ListSerializer(CustomPreference.serializer())
    }

    19 -> {
      val companion = OffersGetRedeemedOffersResponse.Companion
      ListSerializer(OffersGetRedeemedOffersResponse.RedeemedOffer.serializer())
    }

    20 -> {
      val engineLazy: Lazy<*> = OkHttpEngine.j
      // The Lazy read from OkHttpEngine.j is not evaluated here. A default OkHttpClient is built
      // on every call, so callers get distinct clients.
      OkHttpClient.Builder().build()
    }

    // A fresh state starting at false; it is not remembered, so each call starts over.
    21 -> mutableStateOf(false)

    22 -> {
      val companion = OnboardingRemoteConfigResponse.OnboardingConsent.Companion
      ListSerializer(OnboardingRemoteConfigResponse.OnboardingConsent.Slide.serializer())
    }

    23 -> {
      val companion = OnboardingRemoteConfigResponse.OnboardingConsent.Slide.Companion
      ListSerializer(OnboardingRemoteConfigResponse.Link.serializer())
    }

    24 -> {
      val companion = OnboardingRemoteConfigResponse.OnboardingConsent.Slide.Companion
      ListSerializer(OnboardingRemoteConfigResponse.Partner.serializer())
    }

    25 -> {
      val companion = OnboardingRemoteConfigResponse.OnboardingInfo.Companion
      ListSerializer(OnboardingRemoteConfigResponse.OnboardingInfo.Slide.serializer())
    }

    26 -> {
      val companion = OnboardingRemoteConfigResponse.OnboardingInfo.Slide.Companion
      ListSerializer(OnboardingRemoteConfigResponse.Link.serializer())
    }

    27 -> {
      val companion = OnboardingRemoteConfigResponse.OnboardingPermission.Companion
      ListSerializer(OnboardingRemoteConfigResponse.OnboardingPermission.Slide.serializer())
    }

    28 -> {
      val companion = OnboardingRemoteConfigResponse.OnboardingPermission.Slide.Companion
      ListSerializer(OnboardingRemoteConfigResponse.Link.serializer())
    }

    else -> {
      // Any id outside 0 to 28, negative ones included, falls through to the serializer for a list
      // of Hour.
      val companion = OpeningHour.Companion
      ListSerializer(Hour.serializer())
    }
  }
}
