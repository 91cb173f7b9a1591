package com.ralnotra.presentation.c3checkout;

public final class R {}
