package com.ralnotra.repository.restaurant;

public final class R
{
}
