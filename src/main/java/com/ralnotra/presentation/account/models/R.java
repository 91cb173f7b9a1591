package com.ralnotra.presentation.account.models;

public final class R {}
