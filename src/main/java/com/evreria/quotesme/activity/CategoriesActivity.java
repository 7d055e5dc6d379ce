/*
 * Lists every category from MyDatabase.getCategories and opens MainActivity for the tapped one.
 * The adapter is built in onCreate, and the tap listener and banner are set again on each
 * onResume. It works like the authors screen but has no search field.
 */
package com.evreria.quotesme.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreria.quotesme.App;
import com.evreria.quotesme.R;
import com.evreria.quotesme.adapters.CategoryAdapter;
import com.evreria.quotesme.helper.MyDatabase;
import com.evreria.quotesme.helper.Utils;

import butterknife.ButterKnife;

/**
 * All categories; a tap lists that category's quotes.
 */
public class CategoriesActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    Toolbar toolbar;
    TextView toolbar_title;
    CategoryAdapter categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText(R.string.categories);

        // Categories are read once, when the screen is created, and are not reloaded on resume.
        categoryAdapter = new CategoryAdapter(new MyDatabase(this).getCategories(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(categoryAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        categoryAdapter.setOnItemClickListener(new CategoryAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v, String text) {
                // The category name is both the title MainActivity shows and the Utils.CATEGORY
                // value its query uses; tapping Work opens a list titled Work.
                startActivity(new Intent(CategoriesActivity.this, MainActivity.class)
                        .putExtra(Utils.TYPE, text)
                        .putExtra(Utils.CATEGORY, text));
            }
        });
        App.loadAd((LinearLayout) findViewById(R.id.adLayout));
    }
}
