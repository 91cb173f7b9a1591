package com.ralnotra.presentation.dealsrewardslist;

public final class R {
}
