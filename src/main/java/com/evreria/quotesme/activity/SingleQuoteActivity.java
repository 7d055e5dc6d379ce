/*
 * Shows a single quote under the title passed in Utils.TYPE. With Utils.QUOTE_ID it loads the row
 * from MyDatabase and lets the button flip its favourite flag, writing each change back at once.
 * Without that extra, the text and author come from the intent's own extras and the button is
 * hidden. The ad banner is reloaded on every resume.
 */
package com.evreria.quotesme.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreria.quotesme.App;
import com.evreria.quotesme.R;
import com.evreria.quotesme.helper.MyDatabase;
import com.evreria.quotesme.helper.QuotesHelper;
import com.evreria.quotesme.helper.Utils;

/**
 * One quote: from the database by Utils.QUOTE_ID, with a favourite button, or from an opened push
 * ("Quotes" and "Authors" extras), without one.
 */
public class SingleQuoteActivity extends AppCompatActivity {

    MyDatabase myDatabase;
    QuotesHelper quote;
    Button favourite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_quote);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra(Utils.TYPE));

        TextView quoteText = findViewById(R.id.quote_tv);
        TextView authorName = findViewById(R.id.author_name);
        favourite = findViewById(R.id.favourite_btn);
        // The early return skips the database, so myDatabase and quote stay null; showFavourite
        // reads quote and must not run on this path.
        if (!getIntent().hasExtra(Utils.QUOTE_ID)) {
            quoteText.setText(getIntent().getStringExtra("Quotes"));
            authorName.setText("- " + getIntent().getStringExtra("Authors"));
            favourite.setVisibility(View.GONE);
            return;
        }
        myDatabase = new MyDatabase(this);
        // Only the first row of the result is used; a missing id extra reads as 0.
        quote = myDatabase.getQuotebyId(getIntent().getIntExtra(Utils.QUOTE_ID, 0)).get(0);
        quoteText.setText(quote.getQuote().trim());
        authorName.setText("- " + quote.getAuthor());
        showFavourite();
        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any flag other than 1 becomes 1, and 1 becomes 0. The new value is stored before
                // the label is redrawn, so a favourites list picks it up on its next resume.
                quote.setIsFavorite(quote.getIsFavorite() == 1 ? 0 : 1);
                myDatabase.markFavorite(quote.getQuoteId(), quote.getIsFavorite());
                showFavourite();
            }
        });
    }

    private void showFavourite() {
        favourite.setText(quote.getIsFavorite() == 1 ? R.string.remove_favourite : R.string.add_favourite);
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.loadAd((LinearLayout) findViewById(R.id.adLayout));
    }
}
