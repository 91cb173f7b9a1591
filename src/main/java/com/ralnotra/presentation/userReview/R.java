package com.ralnotra.presentation.userReview;

public final class R
{
}
