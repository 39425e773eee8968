/*
 * Subclasses FileProvider without additions, so it behaves exactly like FileProvider.
 */
package com.soltavik.compass.utils;

import androidx.core.content.FileProvider;

public final class GenericFileProvider extends FileProvider {
}
