package com.ralnotra.presentation.secondaryworkspaceprevention;

public final class R
{
}
