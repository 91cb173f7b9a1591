package com.telnevel.figma.tokens.android;

public final class R {

}
