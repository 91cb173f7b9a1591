package com.ralnotra.presentation.homesplash;

public final class R {
}
