package com.ralnotra.presentation.c3recentorders;

public final class R {
}
