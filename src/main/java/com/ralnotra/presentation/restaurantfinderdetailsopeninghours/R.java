package com.ralnotra.presentation.restaurantfinderdetailsopeninghours;

public final class R
{
}
