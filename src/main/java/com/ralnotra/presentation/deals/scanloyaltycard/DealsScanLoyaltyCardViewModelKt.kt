package com.ralnotra.presentation.deals.scanloyaltycard
