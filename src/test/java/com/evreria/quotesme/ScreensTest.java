/*
 * Drives the screens end to end under Robolectric, starting from the launcher intent. Each next
 * screen is opened from the intent the previous one actually started, so a wrong target or extra
 * fails at the hop where it happens. The expected counts, such as 14 random quotes, 6 authors and
 * 4 categories, tie these tests to the database's contents. The ad checks use App.banner and
 * App.interstitialAd, which are shared across screens.
 */
package com.evreria.quotesme;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evreria.quotesme.activity.AuthorsActivity;
import com.evreria.quotesme.activity.CategoriesActivity;
import com.evreria.quotesme.activity.MainActivity;
import com.evreria.quotesme.activity.SingleQuoteActivity;
import com.evreria.quotesme.helper.MyDatabase;
import com.evreria.quotesme.helper.MyNotificationOpenedHandler;
import com.evreria.quotesme.helper.QuotesHelper;
import com.evreria.quotesme.helper.TinyDB;
import com.evreria.quotesme.helper.Utils;
import com.google.android.gms.ads.AdListener;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 to 7: the screens driven as a user drives them, each opened from the intent the previous
 * one started.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fails first if the intent targets another class, then runs create, start and resume.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Uses the package's launch intent, so the test also fails if MainActivity stops being the
     * launcher.
     */
    private MainActivity start() {
        return open(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Each call takes the oldest started intent off the activity's queue; the tap loop below
     * relies on this to drain the first three.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a row as a user does: rows drop a tap within 300 ms of the last one. */
    static void tap(View row) throws InterruptedException {
        // 310 ms clears the 300 ms window in which rows drop repeated taps, so taps made back to
        // back in a test are not ignored.
        Thread.sleep(310);
        row.performClick();
    }

    private static View container(RecyclerView list, int row) {
        // Quote and author rows are tapped on their container child, while the categories test
        // taps the row itself.
        return list.getChildAt(row).findViewById(R.id.container);
    }

    /** Waits for the list to show count rows; the author filter works on a thread of its own. */
    private static void waitForRows(RecyclerView list, int count) throws InterruptedException {
        // At most 200 rounds of 10 ms, about two seconds. Each round runs the main looper so that
        // a filter result posted from the worker thread reaches the adapter.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void startShowsRandomQuotesWithImagesAndTheBanner() {
        MainActivity main = start();
        assertEquals("Random Quotes", text(main, R.id.toolbar_title));
        RecyclerView list = main.findViewById(R.id.quotes_rv);
        // The launch list is expected to hold 14 quotes, under the 50 that MainActivity asks for.
        assertEquals(14, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        String quote = ((TextView) row.findViewById(R.id.quote_tv)).getText().toString();
        String author = ((TextView) row.findViewById(R.id.author_name)).getText().toString();
        assertTrue(author, author.startsWith("- ") && author.length() > 2);
        assertFalse(quote.isEmpty());
        assertNotNull(((android.widget.ImageView) row.findViewById(R.id.ivAuthor)).getDrawable());

        // The shared banner must have been attached to this screen's adLayout by onResume.
        assertSame(main.findViewById(R.id.adLayout), App.banner.getParent());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adLayout).getVisibility());
        assertTrue(App.interstitialAd.isLoaded());
    }

    @Test
    public void tappingAQuoteOpensItAndEveryFourthShowsTheInterstitial() throws Exception {
        MainActivity main = start();
        RecyclerView list = main.findViewById(R.id.quotes_rv);
        final int[] shown = {0};
        App.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                shown[0]++;
            }
        });
        // Starting from 4, the first three taps count down to 1 and show nothing; the fourth
        // reaches 0, shows the ad once and resets the count.
        App.counter = 4;
        for (int i = 0; i < 3; i++) {
            tap(container(list, 0));
            // Each tap's intent is taken off the queue, so next(main) later returns the intent of
            // the fourth tap.
            next(main);
        }
        assertEquals(0, shown[0]);
        // The fourth tap is on row 1, so the screen it opens can be told apart from the three
        // earlier taps on row 0.
        tap(container(list, 1));
        assertEquals(1, shown[0]);

        Intent intent = next(main);
        assertEquals("Random Quotes", intent.getStringExtra(Utils.TYPE));
        SingleQuoteActivity single = open(SingleQuoteActivity.class, intent);
        View row = list.getChildAt(1);
        assertEquals("Random Quotes", text(single, R.id.toolbar_title));
        assertEquals(((TextView) row.findViewById(R.id.quote_tv)).getText().toString(), text(single, R.id.quote_tv));
        assertEquals(((TextView) row.findViewById(R.id.author_name)).getText().toString(), text(single, R.id.author_name));
    }

    @Test
    public void favouritesAreMarkedListedAndDroppedWhenUnmarked() {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.action_favourites);
        // Kept as a controller so the screen can be paused and resumed later, which runs the
        // reload in onResume.
        ActivityController<MainActivity> favourites = Robolectric.buildActivity(MainActivity.class, next(main)).setup();
        RecyclerView list = favourites.get().findViewById(R.id.quotes_rv);
        assertEquals("Favourites", text(favourites.get(), R.id.toolbar_title));
        assertEquals(0, list.getAdapter().getItemCount());

        // A quote by Seneca is opened straight by id, as a tap would open it, with Seneca as the
        // title.
        QuotesHelper quote = new MyDatabase(app).getAuthorQuotes("Seneca").get(0);
        SingleQuoteActivity single = open(SingleQuoteActivity.class, new Intent(app, SingleQuoteActivity.class)
                .putExtra(Utils.TYPE, "Seneca").putExtra(Utils.QUOTE_ID, quote.getQuoteId()));
        assertEquals("Add to favourites", text(single, R.id.favourite_btn));
        single.findViewById(R.id.favourite_btn).performClick();
        assertEquals("Remove from favourites", text(single, R.id.favourite_btn));
        // Returning to the favourites screen reloads it: the list gains the marked quote here and
        // loses it again after the second click.
        favourites.pause().resume();
        assertEquals(1, list.getAdapter().getItemCount());

        single.findViewById(R.id.favourite_btn).performClick();
        assertEquals("Add to favourites", text(single, R.id.favourite_btn));
        favourites.pause().resume();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void authorsAreSearchedAndATapListsTheirQuotes() throws Exception {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.action_authors);
        AuthorsActivity authors = open(AuthorsActivity.class, next(main));
        RecyclerView list = authors.findViewById(R.id.authors_rv);
        assertEquals(6, list.getAdapter().getItemCount());
        EditText search = authors.findViewById(R.id.search);
        // Three searches, each awaited: WAI leaves one author, clearing the field brings back all
        // six, and o leaves three.
        search.setText("WAI");
        waitForRows(list, 1);
        search.setText("");
        waitForRows(list, 6);
        search.setText("o");
        waitForRows(list, 3);

        // The first of the three remaining rows is Aristotle, whose list holds two quotes.
        tap(container(list, 0));
        MainActivity quotes = open(MainActivity.class, next(authors));
        assertEquals("Aristotle", text(quotes, R.id.toolbar_title));
        RecyclerView quoteList = quotes.findViewById(R.id.quotes_rv);
        assertEquals(2, quoteList.getAdapter().getItemCount());
        assertEquals("- Aristotle", ((TextView) quoteList.getChildAt(1).findViewById(R.id.author_name)).getText().toString());
    }

    @Test
    public void aTappedCategoryListsItsQuotes() throws Exception {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.action_categories);
        CategoriesActivity categories = open(CategoriesActivity.class, next(main));
        RecyclerView list = categories.findViewById(R.id.categories_rv);
        assertEquals(4, list.getAdapter().getItemCount());
        // The fourth category row must show an image, and tapping it opens Work with four quotes.
        assertNotNull(((android.widget.ImageView) list.getChildAt(3).findViewById(R.id.ivCategory)).getDrawable());

        tap(list.getChildAt(3));
        MainActivity quotes = open(MainActivity.class, next(categories));
        assertEquals("Work", text(quotes, R.id.toolbar_title));
        assertEquals(4, ((RecyclerView) quotes.findViewById(R.id.quotes_rv)).getAdapter().getItemCount());
    }

    @Test
    public void theNotificationsSwitchIsReadAtTheNextStart() {
        // Clears any handler, so a null after start shows that opening MainActivity installs none.
        OneSignal.notificationOpenedHandler = null;
        MainActivity main = start();
        assertNull(OneSignal.notificationOpenedHandler);
        shadowOf(main).clickMenuItem(R.id.action_notifications);
        assertTrue(new TinyDB(app).getBoolean("prefNotification"));
        // A second MainActivity is made visible and the looper idled, so its toolbar menu is built
        // and the item can reflect the stored setting.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = again.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_notifications).isChecked());

        // Running App.onCreate again, now with the switch on, installs
        // MyNotificationOpenedHandler.
        app.onCreate();
        assertTrue(OneSignal.notificationOpenedHandler instanceof MyNotificationOpenedHandler);
    }
}
