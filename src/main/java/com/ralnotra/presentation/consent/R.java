package com.ralnotra.presentation.consent;

public final class R {
}
