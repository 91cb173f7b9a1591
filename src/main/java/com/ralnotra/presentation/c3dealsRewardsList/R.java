package com.ralnotra.presentation.c3dealsRewardsList;

public final class R {
}
