package com.ralnotra.presentation.dealsmypoints;

public final class R {
}
