package com.ralnotra.presentation.dealstermsandconditions;

public final class R {
}
