package com.ralnotra.presentation.c3home;

public final class R {
}
