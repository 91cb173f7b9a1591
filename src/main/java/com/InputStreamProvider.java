/*
 * Supplies an InputStream on request and leaves how it is opened to each implementation.
 */
package com;

import java.io.InputStream;

public interface InputStreamProvider {
    InputStream getInputStream();
}
