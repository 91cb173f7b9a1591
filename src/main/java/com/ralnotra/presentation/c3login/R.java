package com.ralnotra.presentation.c3login;

public final class R {
}
