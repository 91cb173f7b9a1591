package com.ralnotra.presentation.home;

public final class R {
}
