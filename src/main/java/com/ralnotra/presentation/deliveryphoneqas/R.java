package com.ralnotra.presentation.deliveryphoneqas;

public final class R {
}
