package com.ralnotra.presentation.restaurantfinderdetails;

public final class R
{
}
