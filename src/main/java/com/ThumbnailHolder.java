package com;

import android.widget.ImageView;
import android.widget.TextView;

/** A list row's text and its thumbnail, which a loaded bitmap fills (written from its caller, DispatchRunnable3 mode 0). */
public final class ThumbnailHolder {
    public TextView textView;
    public ImageView imageView;
}
