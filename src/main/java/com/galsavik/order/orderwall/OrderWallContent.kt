package com.galsavik.order.orderwall

import androidx.compose.runtime.internal.composableLambdaInstance

import com.ComposePreviewLambda

// Singleton composable lambdas of the order wall content, keyed by their compose group keys.
internal val firstLambda = composableLambdaInstance(-1650471319, false, ComposePreviewLambda(16))
/**
 * Each group key must stay distinct from the others here, and false turns tracking off, so Compose
 * does not track these lambdas for invalidation.
 */
internal val secondLambda = composableLambdaInstance(-289594160, false, ComposePreviewLambda(17))
internal val thirdLambda = composableLambdaInstance(1013414438, false, ComposePreviewLambda(18))
internal val fourthLambda = composableLambdaInstance(-1293006316, false, ComposePreviewLambda(19))
internal val fifthLambda = composableLambdaInstance(1388839374, false, ComposePreviewLambda(20))
internal val sixthLambda = composableLambdaInstance(404534532, false, ComposePreviewLambda(21))
internal val seventhLambda = composableLambdaInstance(-804589943, false, ComposePreviewLambda(22))
