package com.ralnotra.presentation.accounttransfer;

public final class R {}
