/*
 * Maps the app's own consent enums one-to-one onto the Firebase Analytics consent enums, so
 * consent choices can be passed to the Firebase SDK.
 */
package com.ralnotra.mobileapp.util.extensions

import com.google.firebase.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType

/**
 * The when has no else branch, so a new ConsentStatus value will not compile until it is mapped
 * here.
 */
internal fun ConsentStatus.toFirebaseConsentStatus(): FirebaseAnalytics.ConsentStatus{
    return when(this){
        ConsentStatus.GRANTED -> FirebaseAnalytics.ConsentStatus.GRANTED
        ConsentStatus.DENIED -> FirebaseAnalytics.ConsentStatus.DENIED
    }
}
/**
 * Each consent type maps to the Firebase type of the same name; a new type must be added here to
 * compile.
 */
internal fun FirebaseAnalyticsConsentType.toFirebaseConsentType(): FirebaseAnalytics.ConsentType{
    return when(this){
        FirebaseAnalyticsConsentType.AD_STORAGE -> FirebaseAnalytics.ConsentType.AD_STORAGE
        FirebaseAnalyticsConsentType.AD_PERSONALIZATION -> FirebaseAnalytics.ConsentType.AD_PERSONALIZATION
        FirebaseAnalyticsConsentType.ANALYTICS_STORAGE -> FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE
        FirebaseAnalyticsConsentType.AD_USER_DATA -> FirebaseAnalytics.ConsentType.AD_USER_DATA

    }
}
