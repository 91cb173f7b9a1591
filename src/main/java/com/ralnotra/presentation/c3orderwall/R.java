package com.ralnotra.presentation.c3orderwall;

public final class R {
}
