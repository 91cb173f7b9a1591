package com.ralnotra.presentation.marketpickerlist;

public final class R {
}
