package com.ralnotra.presentation.c3addbirthday;

public final class R {}
