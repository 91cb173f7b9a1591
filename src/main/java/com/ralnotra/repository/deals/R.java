package com.ralnotra.repository.deals;

public final class R
{
}
