package com.ralnotra.presentation.helpandsupport.models;

public final class R {
}
