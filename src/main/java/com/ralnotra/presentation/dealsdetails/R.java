package com.ralnotra.presentation.dealsdetails;

public final class R {
}
