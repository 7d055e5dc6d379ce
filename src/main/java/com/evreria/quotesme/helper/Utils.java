package com.evreria.quotesme.helper;

/**
 * Intent extra keys the screens share.
 */
public class Utils {
    /** The title of the list a quote was opened from, shown on the quote's screen. */
    public static final String TYPE = "type";
    /**
     * An int. Its presence alone selects the database path in SingleQuoteActivity.
     */
    public static final String QUOTE_ID = "quote_id";
    public static final String AUTHOR = "author";
    public static final String CATEGORY = "category";
    public static final String FAVOURITES = "favourites";
}
