package com.ralnotra.presentation.c3mfa;

public final class R {
}
