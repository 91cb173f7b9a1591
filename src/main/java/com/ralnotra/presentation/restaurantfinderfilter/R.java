package com.ralnotra.presentation.restaurantfinderfilter;

public final class R
{
}
