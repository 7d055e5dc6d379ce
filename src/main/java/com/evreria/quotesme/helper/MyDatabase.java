/*
 * Reads quotes, authors and categories from a SQLite database shipped as an app asset, and maps
 * each row into an Authors, QuotesHelper or CategoriesHelper object. Each read method opens the
 * readable database and runs one SELECT. It walks the cursor from the first row to the last,
 * building a list, then closes the cursor and returns the list, which is empty when nothing
 * matches. markFavorite is the only write among the query methods; it sets the is_favourite column
 * that getFavouriteQuotes filters on. The constructor turns on forced upgrade, so DB_VERSION
 * decides when the copied database is replaced.
 */
package com.evreria.quotesme.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class MyDatabase extends SQLiteAssetHelper {
    /**
     * This works together with setForcedUpgrade. When this number is higher than the installed
     * database's version, SQLiteAssetHelper overwrites the database with a fresh copy of the
     * asset. As a result, favourites saved through markFavorite are lost after each bump.
     */
    private static int DB_VERSION = 12;
    private static String DB_NAME = "store.db";
    private static final String KEY_ID = "_id";
    private static final String TABLE_QUOTES = "quotes";
    private static final String TABLE_CATEGORY = "categories";
    private static final String TABLE_AUTHORS = "authors";
    private static final String KEY_NAME = "name";
    private static final String KEY_QUOTE = "quote";
    private static final String KEY_AUTHOR = "author";
    private static final String KEY_IS_FAVORITE = "is_favourite";
    private static final String KEY_CATEGORY_NAME = "category";
    private static final String KEY_Image = "image";
    /**
     * All query methods except getAllAuthors store their cursor here, so the field holds only the
     * most recent query's cursor. Each method closes that cursor before it returns.
     */
    private Cursor cursor;

    public MyDatabase(Context context) {
        super(context, DB_NAME, null,DB_VERSION);
        // This must run in the constructor, before the first getReadableDatabase or
        // getWritableDatabase call, for the version check to use forced replacement.
        setForcedUpgrade();
    }

    /**
     * Uses a local cursor rather than the shared field, and sorts authors alphabetically by name
     * in SQL.
     */
    public List<Authors> getAllAuthors() {
        List<Authors> authorsList = new ArrayList<>();
        Log.e("Authors","SELECT * FROM "
                +TABLE_AUTHORS+ " ORDER BY name");
        SQLiteDatabase db  = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM "
                +TABLE_AUTHORS+ " ORDER BY name",null);
        // moveToFirst returns false when there are no rows, so the do-while body never runs and an
        // empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                Authors authors = new Authors();
              authors.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                authors.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                authors.setImage(cursor.getString(cursor.getColumnIndex(KEY_Image)));

                authorsList.add(authors);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return authorsList;
    }

    /**
     * The author is bound as a selection argument rather than concatenated into the SQL. Each
     * result's author is set from the parameter instead of being read from the row.
     */
    public List<QuotesHelper> getAuthorQuotes(String author) {
        List<QuotesHelper> quotesList = new ArrayList<>();
        String selectQuery = "SELECT * FROM "
                +TABLE_QUOTES+ " WHERE " + KEY_AUTHOR + " = ?";
        Log.e("Quotes",selectQuery);
        SQLiteDatabase db  = this.getReadableDatabase();
        // The argument is a String, so String.valueOf picks the Object overload; a null author
        // becomes the text "null" and matches only rows whose author is literally "null".
        cursor = db.rawQuery(selectQuery,new String[]{String.valueOf(author)});
        if (cursor.moveToFirst()) {
            do {
                QuotesHelper quotesHelper = new QuotesHelper();
                quotesHelper.setQuoteId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                quotesHelper.setIsFavorite(cursor.getInt(cursor.getColumnIndex(KEY_IS_FAVORITE)));
                quotesHelper.setQuote(cursor.getString(cursor.getColumnIndex(KEY_QUOTE)));
                quotesHelper.setCategoryName(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)));
                quotesHelper.setAuthorImage(cursor.getString(cursor.getColumnIndex(KEY_Image)));
                quotesHelper.setAuthor(author);
                quotesList.add(quotesHelper);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quotesList;
    }

    /**
     * The limit is concatenated into the SQL, and ORDER BY RANDOM() shuffles the whole table
     * before it is cut. For example, a limit of 5 on a table of 3 quotes returns all 3 in random
     * order. A limit of 0 returns an empty list, and a negative limit means no bound in SQLite, so
     * every row comes back.
     */
    public ArrayList<QuotesHelper> getRandomQuotes(int limit) {
        ArrayList<QuotesHelper> quotesList = new ArrayList<>();
        String selectQuery = "SELECT * FROM "
                +TABLE_QUOTES+" ORDER BY RANDOM() LIMIT "+limit;
        Log.e("Quotes",selectQuery);
        SQLiteDatabase db  = this.getReadableDatabase();
        cursor = db.rawQuery(selectQuery,null);
        if (cursor.moveToFirst()) {
            do {
                QuotesHelper quotesHelper = new QuotesHelper();
                quotesHelper.setQuoteId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                quotesHelper.setQuote(cursor.getString(cursor.getColumnIndex(KEY_QUOTE)));
                quotesHelper.setIsFavorite(cursor.getInt(cursor.getColumnIndex(KEY_IS_FAVORITE)));
                quotesHelper.setAuthor(cursor.getString(cursor.getColumnIndex(KEY_AUTHOR)));
                quotesHelper.setCategoryName(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)));
                quotesHelper.setAuthorImage(cursor.getString(cursor.getColumnIndex(KEY_Image)));
                quotesList.add(quotesHelper);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quotesList;
    }


    /**
     * Returns every row of the categories table; the table's name column becomes the helper's
     * category text.
     */
    public List<CategoriesHelper> getCategories() {
        List<CategoriesHelper> categoriesHelperList = new ArrayList<>();
        String selectQuery = "SELECT * FROM "
                +TABLE_CATEGORY;
        Log.e("Quotes",selectQuery);
        SQLiteDatabase db  = this.getReadableDatabase();
        cursor = db.rawQuery(selectQuery,null);
        if (cursor.moveToFirst()) {
            do {
                CategoriesHelper categoriesHelper = new CategoriesHelper();
                categoriesHelper.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                categoriesHelper.setCategory(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                categoriesHelper.setImage(cursor.getString(cursor.getColumnIndex(KEY_Image)));
                categoriesHelperList.add(categoriesHelper);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return categoriesHelperList;
    }

    /**
     * Works like getAuthorQuotes but filters on the category column, and reads the author from
     * each row.
     */
    public List<QuotesHelper> getCategoryQuotes(String category) {
        List<QuotesHelper> quotesList = new ArrayList<>();
        String selectQuery = "SELECT * FROM "
                +TABLE_QUOTES+ " WHERE " + KEY_CATEGORY_NAME + " = ?";
        Log.e("Quotes",selectQuery);
        SQLiteDatabase db  = this.getReadableDatabase();
        cursor = db.rawQuery(selectQuery,new String[]{String.valueOf(category)});
        if (cursor.moveToFirst()) {
            do {
                QuotesHelper quotesHelper = new QuotesHelper();
                quotesHelper.setQuoteId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                quotesHelper.setQuote(cursor.getString(cursor.getColumnIndex(KEY_QUOTE)));
                quotesHelper.setIsFavorite(cursor.getInt(cursor.getColumnIndex(KEY_IS_FAVORITE)));
                quotesHelper.setAuthor(cursor.getString(cursor.getColumnIndex(KEY_AUTHOR)));
                quotesHelper.setCategoryName(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)));
                quotesHelper.setAuthorImage(cursor.getString(cursor.getColumnIndex(KEY_Image)));
                quotesList.add(quotesHelper);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quotesList;
    }

    /**
     * Matches only rows whose is_favourite is exactly 1. A quote marked with any other status
     * through markFavorite does not appear here.
     */
    public List<QuotesHelper> getFavouriteQuotes() {
        List<QuotesHelper> favouriteQuotesList = new ArrayList<>();
        String selectQuery = "SELECT * FROM "
                +TABLE_QUOTES+ " WHERE " + KEY_IS_FAVORITE + " = 1";
        Log.e("Quotes",selectQuery);
        SQLiteDatabase db  = this.getReadableDatabase();
        cursor = db.rawQuery(selectQuery,null);
        if (cursor.moveToFirst()) {
            do {
                QuotesHelper quotesHelper = new QuotesHelper();
                quotesHelper.setQuoteId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                quotesHelper.setQuote(cursor.getString(cursor.getColumnIndex(KEY_QUOTE)));
                quotesHelper.setIsFavorite(cursor.getInt(cursor.getColumnIndex(KEY_IS_FAVORITE)));
                quotesHelper.setAuthor(cursor.getString(cursor.getColumnIndex(KEY_AUTHOR)));
                quotesHelper.setCategoryName(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)));
                quotesHelper.setAuthorImage(cursor.getString(cursor.getColumnIndex(KEY_Image)));
                favouriteQuotesList.add(quotesHelper);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return favouriteQuotesList;
    }

    /**
     * The id is concatenated into the SQL. The list is empty when no row has that _id, and it
     * holds every matching row otherwise.
     */
    public ArrayList<QuotesHelper> getQuotebyId(int id) {
        ArrayList<QuotesHelper> listData = new ArrayList<>();
        String selectQuery = "SELECT * FROM "
                +TABLE_QUOTES+ " WHERE "+KEY_ID+" = "+id;
        Log.e("Quotes",selectQuery);
        SQLiteDatabase db  = this.getReadableDatabase();
        cursor = db.rawQuery(selectQuery,null);
        if (cursor.moveToFirst()) {
            do {
                QuotesHelper quotesHelper = new QuotesHelper();
                quotesHelper.setQuoteId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                quotesHelper.setAuthor(cursor.getString(cursor.getColumnIndex(KEY_AUTHOR)));
                quotesHelper.setQuote(cursor.getString(cursor.getColumnIndex(KEY_QUOTE)));
                quotesHelper.setAuthorImage(cursor.getString(cursor.getColumnIndex(KEY_Image)));
                quotesHelper.setCategoryName(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)));
                quotesHelper.setIsFavorite(cursor.getInt(cursor.getColumnIndex(KEY_IS_FAVORITE)));
                listData.add(quotesHelper);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listData;
    }

    /**
     * Writes status as given to the is_favourite column of the row with this _id, and returns the
     * number of rows changed (0 when the id does not exist). Only this method is synchronized on
     * the instance; the reads are not.
     */
    public synchronized int markFavorite(int quoteId, int status) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_IS_FAVORITE, status);
        return db.update(TABLE_QUOTES, values, KEY_ID + " = " + quoteId, null);
    }

    /**
     * Removes the quotes, categories and authors tables, then passes the same database to onCreate
     * so any creation logic runs on the emptied schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUOTES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AUTHORS);
        onCreate(db);
    }
}
