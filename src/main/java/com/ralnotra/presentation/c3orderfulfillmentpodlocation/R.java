package com.ralnotra.presentation.c3orderfulfillmentpodlocation;

public final class R {
}
