package com.ralnotra.repository.menu;

public final class R
{
}
