package com.ralnotra.presentation.confirmandpay;

public final class R {
}
