package com.ralnotra.presentation.deals;

public final class R {
}
