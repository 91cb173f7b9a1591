package com.ralnotra.presentation.deals.models;

public final class R {
}
