// Stand-in for the ads consent library (not served): the statuses the app compares against.
package com.google.ads.consent;

/**
 * Lacks PERSONALIZED, unlike the library.
 */
public enum ConsentStatus {
    NON_PERSONALIZED,
    UNKNOWN
}
