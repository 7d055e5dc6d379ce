/*
 * Empty FileProvider subclass; all behaviour comes from the support library's FileProvider.
 */
package com.evreria.quotesme.helper;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
