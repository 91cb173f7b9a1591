package com.ralnotra.presentation.mfa;

public final class R {
}
