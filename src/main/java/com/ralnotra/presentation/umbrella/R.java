package com.ralnotra.presentation.umbrella;

public final class R
{
}
