package com.ralnotra.repository.geolocation;

public final class R
{
}
