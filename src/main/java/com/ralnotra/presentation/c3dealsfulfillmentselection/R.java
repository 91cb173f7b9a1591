package com.ralnotra.presentation.c3dealsfulfillmentselection;

public final class R {
}
