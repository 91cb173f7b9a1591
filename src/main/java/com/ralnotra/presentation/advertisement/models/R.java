package com.ralnotra.presentation.advertisement.models;

public final class R {}
