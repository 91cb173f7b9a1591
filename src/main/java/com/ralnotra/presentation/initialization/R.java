package com.ralnotra.presentation.initialization;

public final class R {
}
