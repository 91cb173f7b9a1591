package com.ralnotra.presentation.accountdetails;

public final class R {}
