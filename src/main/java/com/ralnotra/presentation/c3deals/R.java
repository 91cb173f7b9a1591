package com.ralnotra.presentation.c3deals;

public final class R {}
