/*
 * Loads Java properties files from the app's assets into the single Properties object created with
 * the reader.
 */
package com.ralvolix.sdk.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AssetsPropertyReader {
  public final Context context;
  public final Properties properties;

  public AssetsPropertyReader(Context context) {
    this.context = context;
    properties = new Properties();
  }

  public Properties getProperties(String FileName) {

    // Each call loads into the same shared Properties, so keys from earlier files remain and a
    // later file overrides any duplicates. The returned object is that shared instance.
    Properties properties = this.properties;
    AssetManager assetManager = this.context.getAssets();

    try (InputStream inputStream = assetManager.open(FileName)) {
      properties.load(inputStream);
    } catch (IOException e) {
      e.getMessage();
    }

    return properties;
  }
}
