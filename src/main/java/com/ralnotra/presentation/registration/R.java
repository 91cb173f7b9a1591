package com.ralnotra.presentation.registration;

public final class R
{
}
