package com.ralnotra.presentation.helpandsupport;

public final class R {
}
