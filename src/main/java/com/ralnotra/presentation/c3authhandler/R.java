package com.ralnotra.presentation.c3authhandler;

public final class R {}
