/*
 * Fixes the shared error-handler contract to this screen's state, effect and Throwable types.
 */
package com.ralnotra.presentation.globalcampaign

import com.telnevel.revolver.RevolverErrorHandler

interface GlobalCampaignErrorHandler : RevolverErrorHandler<GlobalCampaignState, GlobalCampaignEffect, Throwable>
