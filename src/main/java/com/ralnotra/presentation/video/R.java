package com.ralnotra.presentation.video;

public final class R
{
}
