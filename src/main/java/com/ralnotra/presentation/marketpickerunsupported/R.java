package com.ralnotra.presentation.marketpickerunsupported;

public final class R {
}
