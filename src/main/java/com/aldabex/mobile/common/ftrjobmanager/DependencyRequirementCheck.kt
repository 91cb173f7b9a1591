/*
 * Throws UnsatisfiedDependency, naming the dependable and the job tag, when the dependable reports
 * the requirement's options unsatisfied; otherwise it returns normally.
 */
package com.aldabex.mobile.common.ftrjobmanager

suspend fun checkRequirement(dependable: Dependable, requirement: FTRJobOptions.DependencyRequirement, job: FTRJob<*>) {
    val satisfied = dependable.isSatisfied(requirement.options)

    if (satisfied.not()) {
        throw FTRJobManagerError.UnsatisfiedDependency(dependable.identifier, job.tag)
    }
}
