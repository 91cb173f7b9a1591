package com.ralnotra.presentation.profile;

public final class R
{
}
