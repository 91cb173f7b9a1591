package com.ralnotra.presentation.loyaltyinfo;

public final class R {
}
