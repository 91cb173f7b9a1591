package com.ralnotra.presentation.c3mobilecode;

public final class R {
}
