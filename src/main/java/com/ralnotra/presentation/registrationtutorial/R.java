package com.ralnotra.presentation.registrationtutorial;

public final class R
{
}
