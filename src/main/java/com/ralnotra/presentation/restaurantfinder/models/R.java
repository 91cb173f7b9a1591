package com.ralnotra.presentation.restaurantfinder.models;

public final class R
{
}
