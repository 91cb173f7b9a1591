package com.ralnotra.presentation.error;

public final class R {
}
