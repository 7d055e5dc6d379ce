/*
 * Lists every author from MyDatabase.getAllAuthors and narrows the list as the user types in the
 * search field. After each edit, the field's text goes to the adapter's Filter. onCreate builds
 * the adapter once, while onResume attaches the tap listener and reloads the banner each time the
 * screen comes to the front. A tapped author's name opens MainActivity, which uses that name both
 * as the list title and as the author to query.
 */
package com.evreria.quotesme.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreria.quotesme.App;
import com.evreria.quotesme.R;
import com.evreria.quotesme.adapters.AuthorAdapter;
import com.evreria.quotesme.helper.MyDatabase;
import com.evreria.quotesme.helper.Utils;

import butterknife.ButterKnife;

/**
 * All authors, filtered by the search field in the toolbar; a tap lists that author's quotes.
 */
public class AuthorsActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    Toolbar toolbar;
    TextView toolbar_title;
    AuthorAdapter authorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authors);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText(R.string.authors);

        // The adapter gets the full author list once; later searches only filter it and never
        // query the database again.
        authorAdapter = new AuthorAdapter(new MyDatabase(this).getAllAuthors(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(authorAdapter);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged acts, so the filter sees the final text of each edit.
                // Android's Filter does the match off the main thread and posts the result back,
                // so the rows change a moment later.
                authorAdapter.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        authorAdapter.setOnItemClickListener(new AuthorAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v, String text) {
                // The same name is sent twice: Utils.TYPE becomes the toolbar title there, and
                // Utils.AUTHOR selects the author branch of its query.
                startActivity(new Intent(AuthorsActivity.this, MainActivity.class)
                        .putExtra(Utils.TYPE, text)
                        .putExtra(Utils.AUTHOR, text));
            }
        });
        App.loadAd((LinearLayout) findViewById(R.id.adLayout));
    }
}
