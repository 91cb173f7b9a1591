package com.ralnotra.presentation.globalcampaign;

public final class R {
}
