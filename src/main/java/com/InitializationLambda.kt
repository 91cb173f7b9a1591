/*
 * Runs one startup task on the repository, chosen by index. Values 0 to 4 each map to one call,
 * and any other value, negative ones included, runs onboarding initialize.
 */
package com

import com.ralnotra.repository.initialization.InitializationRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class InitializationLambda(
    val repository: InitializationRepositoryImpl,
    val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The scope argument is unused, so only index decides which call runs.
        when (index) {
            0 -> repository.configRepository.initialize()
            1 -> repository.restaurantStrategy.fetchRestaurants()
            2 -> repository.authenticationStrategy.verifyOrDoDeviceRegistration()
            3 -> repository.advertisementStrategy.fetchAdvertisements()
            4 -> repository.accountStrategy.fetchAccountDetails()
            else -> repository.onboardingRepository.initialize()
        }
    }
}
