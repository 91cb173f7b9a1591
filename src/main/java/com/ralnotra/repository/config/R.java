package com.ralnotra.repository.config;

public final class R
{
}
