package com.ralnotra.presentation.account;

public final class R {}
