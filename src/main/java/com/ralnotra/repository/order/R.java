package com.ralnotra.repository.order;

public final class R
{
}
