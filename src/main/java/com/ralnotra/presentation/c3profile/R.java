package com.ralnotra.presentation.c3profile;

public final class R {
}
