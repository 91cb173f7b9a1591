package com.ralnotra.presentation.navigation;

public final class R
{
}
