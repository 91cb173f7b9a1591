package com.ralnotra.presentation.smartwebview;

public final class R
{
}
