package com.ralnotra.repository.onboarding;

public final class R
{
}
