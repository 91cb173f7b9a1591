package com.ralnotra.repository.analytics;

public final class R
{
}
