package com.ralnotra.presentation.c3order.models;

public final class R {
}
