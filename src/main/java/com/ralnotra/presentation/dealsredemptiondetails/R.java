package com.ralnotra.presentation.dealsredemptiondetails;

public final class R {
}
