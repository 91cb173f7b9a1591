package com.ralnotra.presentation.restaurantfindersearch;

public final class R
{
}
