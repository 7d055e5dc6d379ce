/*
 * Holds the name of a C2D_MESSAGE permission as a string constant.
 */
package com.evreria.quotesme;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "sampledev.peakyblinders.quotes.permission.C2D_MESSAGE";
    }
}
