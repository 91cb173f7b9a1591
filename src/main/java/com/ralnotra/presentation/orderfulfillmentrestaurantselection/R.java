package com.ralnotra.presentation.orderfulfillmentrestaurantselection;

public final class R
{
}
