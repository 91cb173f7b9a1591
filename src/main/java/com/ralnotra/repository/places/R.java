package com.ralnotra.repository.places;

public final class R
{
}
