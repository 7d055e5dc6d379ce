/*
 * Serializable holder for one quote row, which MyDatabase fills through the setters. The two
 * shorter constructors set only quote and author, or only ID and quote, leaving the other fields
 * at 0 or null.
 */
package com.evreria.quotesme.helper;

import java.io.Serializable;

public class QuotesHelper implements Serializable {
    int quoteId;
    /**
     * An int where 1 means favourite, the value getFavouriteQuotes filters on; any other value is
     * kept as given.
     */
    int isFavorite;
    String Quote;
    String Author;
    String authorImage;
    String categoryName;

    public QuotesHelper(){
    }

    public QuotesHelper(String Quote, String Author){
        this.Quote = Quote;
        this.Author = Author;
    }

    public QuotesHelper(int quoteId, String Quote){
        this.quoteId = quoteId;
        this.Quote = Quote;
    }

    public int getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(int quoteId) {
        this.quoteId = quoteId;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getQuote() {
        return Quote;
    }

    public void setQuote(String quote) {
        Quote = quote;
    }

    public String getAuthorImage() {
        return authorImage;
    }

    public void setAuthorImage(String authorImage) {
        this.authorImage = authorImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
