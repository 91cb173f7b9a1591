package com.ralnotra.presentation.c3orderbag;

public final class R {
}
