package com.ralnotra.presentation.deliverycustomtipping;

public final class R {
}
