package com.ralnotra.presentation.additionalregistration;

public final class R {}
