/*
 * Two logo variants an account details model can pick: Rewards or Base.
 */
package com.ralnotra.presentation.accountdetails.models

enum class AccountMyMLogo {
    Rewards,
    Base
}
