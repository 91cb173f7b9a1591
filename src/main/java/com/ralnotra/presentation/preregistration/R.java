package com.ralnotra.presentation.preregistration;

public final class R
{
}
