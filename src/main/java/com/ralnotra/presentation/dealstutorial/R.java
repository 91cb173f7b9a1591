package com.ralnotra.presentation.dealstutorial;

public final class R {
}
