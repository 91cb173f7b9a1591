/*
 * Serves as a function object that Mokkery's templating calls with a scope. Each instance runs
 * runTemplate for one AnalyticsRepository property getter, named in Kotlin's "<get-name>" form.
 * The index fixed at construction picks the getter and the numbers passed to
 * TemplateArgumentsLambda and AnalyticsRepositoryHandler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.repository.analytics.AnalyticsRepository
import dev.mokkery.internal.templating.runTemplate
import dev.mokkery.templating.MokkeryTemplatingScope

class AnalyticsTemplateRunner(
    private val repository: AnalyticsRepository,
    private val index: Int,
) : (MokkeryTemplatingScope) -> Unit {
    override fun invoke(scope: MokkeryTemplatingScope) {
        // Indices 0, 1 and 2 take the first three branches, and any other value, including a
        // negative one, falls to the else branch.
        when (index) {
            0 -> runTemplate(
                scope,
                repository,
                AnalyticsRepository::class,
                "<get-ga4>",
                TemplateArgumentsLambda(4),
                AnalyticsRepositoryHandler(repository, 1),
            )
            1 -> runTemplate(
                scope,
                repository,
                AnalyticsRepository::class,
                "<get-kochava>",
                TemplateArgumentsLambda(5),
                AnalyticsRepositoryHandler(repository, 2),
            )
            2 -> runTemplate(
                scope,
                repository,
                AnalyticsRepository::class,
                "<get-plexure>",
                TemplateArgumentsLambda(6),
                AnalyticsRepositoryHandler(repository, 3),
            )
            else -> runTemplate(
                scope,
                repository,
                AnalyticsRepository::class,
                "<get-mParticle>",
                TemplateArgumentsLambda(7),
                AnalyticsRepositoryHandler(repository, 0),
            )
        }
    }
}
