package com.ralnotra.presentation.c3consent;

public final class R {}
