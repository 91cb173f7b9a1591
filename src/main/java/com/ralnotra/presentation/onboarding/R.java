package com.ralnotra.presentation.onboarding;

public final class R
{
}
