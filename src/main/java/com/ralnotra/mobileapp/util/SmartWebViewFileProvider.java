/*
 * A file provider whose shared paths come from the file_paths XML resource.
 */
package com.ralnotra.mobileapp.util;

import com.ralnotra.mobileapp.R;
import com.XmlFileProvider;

public final class SmartWebViewFileProvider extends XmlFileProvider {

    public SmartWebViewFileProvider() {
        super(R.xml.file_paths);
    }
}
