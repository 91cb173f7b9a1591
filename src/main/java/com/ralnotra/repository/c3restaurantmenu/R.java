package com.ralnotra.repository.c3restaurantmenu;

public final class R
{
}
