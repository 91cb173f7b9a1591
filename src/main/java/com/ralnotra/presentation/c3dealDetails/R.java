package com.ralnotra.presentation.c3dealDetails;

public final class R {}
