package com.telnevel.figma.tokens.android;

public final class R {
    public static final class font {
        public static int speedeeapp_bold = 2131296269;
        public static int speedeeapp_regular = 2131296270;
    }
}
