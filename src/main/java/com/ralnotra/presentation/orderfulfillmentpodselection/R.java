package com.ralnotra.presentation.orderfulfillmentpodselection;

public final class R
{
}
