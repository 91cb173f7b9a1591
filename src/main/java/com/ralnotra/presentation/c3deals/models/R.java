package com.ralnotra.presentation.c3deals.models;

public final class R {}
