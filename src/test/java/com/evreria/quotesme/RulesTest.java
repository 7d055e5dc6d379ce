/*
 * Checks three rules without any screen. The first is how SharedPrefs keeps favourite and fact ids
 * as one comma-terminated string. The others are what markFavorite returns and when QuoteAdapter
 * falls back to the avatar drawable.
 */
package com.evreria.quotesme;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evreria.quotesme.adapters.QuoteAdapter;
import com.evreria.quotesme.helper.MyDatabase;
import com.evreria.quotesme.helper.QuotesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the jobs rest on: SharedPrefs' id lists, markFavorite's count and the avatar fallback.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void favouriteAndFactIdsMatchExactlyAndAreRemovedEveryCopy() {
        SharedPrefs prefs = new SharedPrefs(app);
        // Adding keeps duplicates and order, each id followed by a comma, so three adds give
        // 1,12,1,. Checks match whole ids: 12 is found, but 2, a part of it, is not.
        prefs.setFavId("1");
        prefs.setFavId("12");
        prefs.setFavId("1");
        assertEquals("1,12,1,", prefs.getFavIds());
        assertTrue(prefs.checkFavId("12"));
        assertFalse(prefs.checkFavId("2"));
        // Deleting removes every copy, so 1,12,1, becomes 12,. Removing the last id leaves an
        // empty string, while deleteAllFavIds removes the key so the getter returns null.
        prefs.deleteFavId("1");
        assertEquals("12,", prefs.getFavIds());
        prefs.deleteFavId("12");
        assertEquals("", prefs.getFavIds());
        prefs.deleteAllFavIds();
        assertNull(prefs.getFavIds());

        // Facts follow the same rules; 3 and 33 show that deleting 3 leaves 33 untouched.
        prefs.setFactId("3");
        prefs.setFactId("33");
        prefs.setFactId("3");
        prefs.deleteFactId("3");
        assertEquals("33,", prefs.getFactIds());
        assertFalse(prefs.checkFactId("3"));
        prefs.deleteFactId("33");
        assertEquals("", prefs.getFactIds());
        prefs.deleteAllFactIds();
        assertNull(prefs.getFactIds());
    }

    @Test
    public void markFavoriteCountsTheQuotesItChanged() {
        MyDatabase database = new MyDatabase(app);
        int id = database.getRandomQuotes(1).get(0).getQuoteId();
        // The count is the number of rows changed: 1 for an existing id and 0 for 9999, which the
        // test takes to be absent. The final size of 1 relies on no quote being a favourite
        // beforehand.
        assertEquals(1, database.markFavorite(id, 1));
        assertEquals(1, database.getQuotebyId(id).get(0).getIsFavorite());
        assertEquals(0, database.markFavorite(9999, 1));
        assertEquals(1, database.getFavouriteQuotes().size());
    }

    @Test
    public void anAuthorWithoutAnImageShowsTheAvatar() {
        QuotesHelper known = new QuotesHelper("Well done is better than well said.", "Benjamin Franklin");
        known.setAuthorImage("franklin");
        QuotesHelper unknown = new QuotesHelper("Nothing to show.", "Nobody");
        unknown.setAuthorImage("nobody");
        // The second quote names an image with no asset behind it, so only that row should bind
        // R.drawable.avatar.
        QuoteAdapter adapter = new QuoteAdapter(Arrays.asList(known, unknown), app);
        assertNotEquals(R.drawable.avatar, imageResource(adapter, 0));
        assertEquals(R.drawable.avatar, imageResource(adapter, 1));
    }

    private int imageResource(QuoteAdapter adapter, int position) {
        // The FrameLayout is only a parent for inflation; onBindViewHolder then sets the image,
        // which the assertion identifies by its source resource id.
        QuoteAdapter.QuotesHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, position);
        Drawable image = ((ImageView) holder.itemView.findViewById(R.id.ivAuthor)).getDrawable();
        return shadowOf(image).getCreatedFromResId();
    }
}
