package com.ralnotra.core.navigation.models

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer

// Navigation routes, each with a serializable parameter class.
sealed class Route<T>(
    val name: RouteName,
    private val route: Route<*>? = null,
    private val serializer: KSerializer<T>? = null,
    private val arguments: List<NamedNavArgument> = emptyList(),
    private val deepLinks: List<NavDeepLink> = emptyList(),
) {


    /**
     * Only this route passes a parent, Initialization; UserReview and Video leave it null.
     */
    data object Update : Route<Update.Params>(
        name = RouteName.Update,
        route = Initialization,
        serializer = Update.Params.serializer(),
        arguments = emptyList(),
    ) {
        @Serializable
        data class Params(
            val isUpdateRequired: Boolean,
        ) : RouteParams
    }


    data object UserReview : Route<UserReview.Params>(
        name = RouteName.UserReview,
        serializer = UserReview.Params.serializer(),
        arguments = emptyList(),
    ) {
        @Serializable
        data class Params(
            val isReviewFlow: Boolean,
        ) : RouteParams
    }


    data object Video : Route<Video.Params>(
        name = RouteName.Video,
        serializer = Video.Params.serializer(),
        arguments = emptyList(),
    ) {
        /**
         * Renaming a Params field changes its serialized name, so values encoded under the old
         * name won't decode.
         */
        @Serializable
        data class Params(
            val videoId: Int,
        ) : RouteParams
    }
}
