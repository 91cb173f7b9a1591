package com.ralnotra.presentation.marketpicker;

public final class R {
}
