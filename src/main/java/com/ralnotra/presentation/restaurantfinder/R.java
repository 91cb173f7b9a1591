package com.ralnotra.presentation.restaurantfinder;

public final class R
{
}
