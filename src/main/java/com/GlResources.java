package com;

import android.content.Context;

import androidx.media3.common.GlObjectsProvider;

import com.google.common.util.concurrent.ListeningExecutorService;

/** Holds a context, an executor service and a GL objects provider. */
public final class GlResources {

  public final Context context;
  public final ListeningExecutorService executor;
  public final GlObjectsProvider glProvider;

  /**
   * Stores the three references as given; no argument is checked.
   */
  public GlResources(
      Context context, ListeningExecutorService executor, GlObjectsProvider glProvider) {
    this.context = context;
    this.executor = executor;
    this.glProvider = glProvider;
  }
}
