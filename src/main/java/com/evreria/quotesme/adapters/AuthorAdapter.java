/*
 * Shows a list of Authors in a RecyclerView, each row with a photo read from the app's assets and
 * the author's name, and lets the list be narrowed by a name search. The full list and the shown
 * list start as the same object. The Filter from getFilter builds a subset of the full list, then
 * publishResults swaps the shown list and redraws every row. Each bound row colors itself while
 * pressed and passes taps on to its item view. The holder there drops rapid repeat taps and
 * reports the position and shown name to one listener kept in a static field that every
 * AuthorAdapter instance shares.
 */
package com.evreria.quotesme.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evreria.quotesme.R;
import com.evreria.quotesme.helper.Authors;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AuthorAdapter extends RecyclerView.Adapter<AuthorAdapter.AuthorHolder> implements Filterable {

    /**
     * Used at bind time to open asset files and to read colors and drawables.
     */
    Context context;
    /**
     * Full, unfiltered list; every search runs against it, so a new query never narrows the result
     * of an older one.
     */
    private List<Authors> mDataset;
    /**
     * List the RecyclerView actually shows; getItemCount and onBindViewHolder index into it, so
     * positions refer to this list.
     */
    private List<Authors> mDatasetFiltered;
    /**
     * Static so the static AuthorHolder can reach it; setting it on any adapter replaces it for
     * all of them.
     */
    private static MyClickListener myClickListener;
    /**
     * Minimum gap in milliseconds between two accepted taps on the same holder.
     */
    private static final long CLICK_TIME_INTERVAL = 300 ;


    /**
     * The holder calls this listener without checking for null, so it has to be set before rows
     * can be tapped.
     */
    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public AuthorAdapter(List<Authors> myDataset, Context context) {
        mDataset = myDataset;
        this.mDatasetFiltered = myDataset;
        this.context = context;
        // Item ids come from getItemId below, which returns the position.
        setHasStableIds(true);
    }


    @Override
    public AuthorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.author_list_item, parent, false);
        return new AuthorHolder(view);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final AuthorHolder holder, int position) {
        AssetManager assetManager = context.getAssets();
        InputStream istr;
        // Reads from the shown list, so after a search the position points into the filtered
        // subset.
        final Authors authors = mDatasetFiltered.get(position);
        Bitmap bitmap = null;
        try {
            // Leading and trailing spaces in the image name are dropped, so an image value of " x
            // " opens authors/x.jpg.
            istr = assetManager.open("authors/" + authors.getImage().trim() + ".jpg");
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
            holder.ivAuthor.setImageBitmap(bitmap);
        } catch (IOException e) {
            // Missing asset: fall back to the default avatar
            holder.ivAuthor.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
            Log.e("Not Found",authors.getName()+" : "+authors.getImage());
        }

        holder.authorName.setText(authors.getName());

        // Highlight the row while it is pressed
        holder.container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                    holder.authorName.setTextColor(context.getResources().getColor(R.color.text_white));
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP  || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    view.setBackgroundColor(context.getResources().getColor(R.color.text_white));
                    holder.authorName.setTextColor(context.getResources().getColor(R.color.text_black));
                }
                // Returning false leaves the event unconsumed, so the click listener set below
                // still receives the tap.
                return false;
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards to the item view so the tap goes through AuthorHolder.onClick and its
                // repeat-tap check.
                holder.itemView.performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatasetFiltered.size();
    }

    public interface MyClickListener {
        void onItemClick(int position, View v, String text);
    }

    public static class AuthorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView authorName;
        ImageView ivAuthor;
        RelativeLayout container;
        /**
         * Starts at creation time, so a tap within 300 ms of the holder being made is also
         * ignored.
         */
        public long mLastClickTime = System.currentTimeMillis();

        public AuthorHolder(View itemView) {
            super(itemView);
            authorName = itemView.findViewById(R.id.author_name);
            ivAuthor = itemView.findViewById(R.id.ivAuthor);
            container = itemView.findViewById(R.id.container);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignore clicks that follow the previous one too quickly
            long now = System.currentTimeMillis();
            // Example: last accepted tap at 1000 ms, new tap at 1200 ms gives 200 < 300, so it is
            // dropped and the timestamp stays 1000.
            if (now - mLastClickTime < CLICK_TIME_INTERVAL) {
                return;
            }
            mLastClickTime = now;
            // Passes the name as shown in the row, so the listener gets the text of the bound
            // author.
            String text = String.valueOf(authorName.getText());
            myClickListener.onItemClick(getAdapterPosition(), view, text);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<Authors> filteredList;

                // An empty query hands back the full list object itself rather than a copy.
                if (charString.isEmpty()) {
                    filteredList = mDataset;
                } else {
                    filteredList = new ArrayList<>();

                    for (Authors name : mDataset) {
                        // Case-insensitive substring match: the query "ein" keeps a name like
                        // "Einstein".
                        if (name.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(name);
                        }
                    }
                }

                // performFiltering runs off the main thread, so only publishResults assigns the
                // field, on the main thread before notifying.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Runs on the main thread, so the shown list is only replaced just before the
                // redraw.
                mDatasetFiltered = (ArrayList<Authors>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position in the shown list.
        return position;
    }

}
