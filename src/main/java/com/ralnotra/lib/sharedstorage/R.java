package com.ralnotra.lib.sharedstorage;

public final class R {
}
