package com.ralnotra.presentation.c3orderwalltutorial;

public final class R {
}
