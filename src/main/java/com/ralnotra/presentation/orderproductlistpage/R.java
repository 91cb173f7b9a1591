package com.ralnotra.presentation.orderproductlistpage;

public final class R
{
}
