package com.ralnotra.presentation.c3orderlocation;

public final class R {
}
