package com.ralnotra.repository.advertisement;

public final class R
{
}
