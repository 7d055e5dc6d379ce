/*
 * Shows one list of quotes and is the hub the other screens lead back to. loadQuotes picks the
 * source from the intent extras. onCreate fills author, category and random lists once, while
 * onResume refills the favourites list so that changes made on a quote's screen show on return. A
 * tapped row opens SingleQuoteActivity, and every fourth tap may first show the shared
 * interstitial. The menu opens the other lists and flips the stored notification switch.
 */
package com.evreria.quotesme.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreria.quotesme.App;
import com.evreria.quotesme.R;
import com.evreria.quotesme.adapters.QuoteAdapter;
import com.evreria.quotesme.helper.MyDatabase;
import com.evreria.quotesme.helper.QuotesHelper;
import com.evreria.quotesme.helper.SpeedyLinearLayoutManager;
import com.evreria.quotesme.helper.TinyDB;
import com.evreria.quotesme.helper.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of quotes: random ones with no extras, else those of Utils.AUTHOR, Utils.CATEGORY or the
 * favourites, titled with Utils.TYPE.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Upper bound handed to getRandomQuotes for the list shown when no author, category or
     * favourites extra is present.
     */
    private static final int RANDOM_LIMIT = 50;

    MyDatabase myDatabase;
    TinyDB tinyDB;
    /**
     * Filled in place rather than replaced, and read by position when a row is tapped.
     */
    List<QuotesHelper> quotes = new ArrayList<>();
    QuoteAdapter quoteAdapter;
    String title;
    boolean favourites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // A list opened from the authors screen for Aristotle gets the title Aristotle; the
        // launcher intent has no Utils.TYPE, so it falls back to the random-quotes string.
        title = getIntent().hasExtra(Utils.TYPE) ? getIntent().getStringExtra(Utils.TYPE) : getString(R.string.random_quotes);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);

        myDatabase = new MyDatabase(this);
        tinyDB = new TinyDB(this);
        // The favourites list is loaded by onResume, which follows at once.
        favourites = getIntent().getBooleanExtra(Utils.FAVOURITES, false);
        if (!favourites)
            quotes.addAll(loadQuotes());
        quoteAdapter = new QuoteAdapter(quotes, this);
        RecyclerView recyclerView = findViewById(R.id.quotes_rv);
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager(this));
        recyclerView.setAdapter(quoteAdapter);
    }

    /**
     * Checks the extras in a fixed order: author, then category, then the favourites flag, else
     * random quotes. The screens that start this one set at most one of these, so the order
     * matters only for an intent carrying more.
     */
    private List<QuotesHelper> loadQuotes() {
        Intent intent = getIntent();
        if (intent.hasExtra(Utils.AUTHOR))
            return myDatabase.getAuthorQuotes(intent.getStringExtra(Utils.AUTHOR));
        if (intent.hasExtra(Utils.CATEGORY))
            return myDatabase.getCategoryQuotes(intent.getStringExtra(Utils.CATEGORY));
        if (favourites)
            return myDatabase.getFavouriteQuotes();
        return myDatabase.getRandomQuotes(RANDOM_LIMIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A quote unmarked on its own screen leaves the favourites list when the user comes back.
        if (favourites) {
            quotes.clear();
            quotes.addAll(loadQuotes());
            quoteAdapter.notifyDataSetChanged();
        }
        // The adapter's listener is shared by every list, so the visible one takes it back.
        quoteAdapter.setOnItemClickListener(new QuoteAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // App.counter is shared by every list and counts down once per tap. From 4, taps
                // leave 3, 2 and 1; the fourth reaches 0, resets it to 4 and shows the
                // interstitial if one has loaded. If none has loaded, that turn passes with no ad.
                if (--App.counter == 0) {
                    App.counter = 4;
                    if (App.interstitialAd.isLoaded())
                        App.interstitialAd.show();
                }
                startActivity(new Intent(MainActivity.this, SingleQuoteActivity.class)
                        .putExtra(Utils.TYPE, title)
                        .putExtra(Utils.QUOTE_ID, quotes.get(position).getQuoteId()));
            }
        });
        App.loadAd((LinearLayout) findViewById(R.id.adLayout));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The checked state is read from the stored setting each time the menu is built, so a new
        // MainActivity shows what an earlier one saved.
        menu.findItem(R.id.action_notifications).setChecked(tinyDB.getBoolean("prefNotification"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_authors:
                startActivity(new Intent(this, AuthorsActivity.class));
                return true;
            case R.id.action_categories:
                startActivity(new Intent(this, CategoriesActivity.class));
                return true;
            case R.id.action_favourites:
                // Favourites open a fresh MainActivity carrying only the favourites flag, so
                // loadQuotes reaches its third branch and onResume does the loading.
                startActivity(new Intent(this, MainActivity.class)
                        .putExtra(Utils.TYPE, getString(R.string.favourites))
                        .putExtra(Utils.FAVOURITES, true));
                return true;
            case R.id.action_notifications:
                // Read by App at the next start.
                item.setChecked(!item.isChecked());
                // isChecked is read after the flip, so the stored value is the new state.
                tinyDB.putBoolean("prefNotification", item.isChecked());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
