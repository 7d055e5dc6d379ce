/*
 * Shows quotes in a RecyclerView, each row holding the quote text, the author name and a round
 * author photo read from the assets. Binding also adds a touch listener that colors the row while
 * pressed and a click listener that passes the tap to the item view. There QuotesHolder.onClick
 * drops rapid repeat taps and reports only the position to one listener kept in a static field
 * that every QuoteAdapter instance shares.
 */
package com.evreria.quotesme.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evreria.quotesme.R;
import com.evreria.quotesme.helper.QuotesHelper;
import com.evreria.quotesme.widget.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.QuotesHolder>{

    private Context context;

    /**
     * Rows index straight into this list; the adapter keeps the caller's list as is.
     */
    private List<QuotesHelper> mDataset;
    /**
     * Static so the static QuotesHolder can reach it; setting it on one adapter changes it for
     * all.
     */
    private static MyClickListener myClickListener;
    /**
     * Minimum gap in milliseconds between accepted taps on one holder.
     */
    private static final long CLICK_TIME_INTERVAL = 300 ;

    /**
     * The holder calls this without a null check, so set it before rows can be tapped.
     */
    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    public QuoteAdapter(List<QuotesHelper> mDataset, Context context) {
        this.mDataset = mDataset;
        this.context = context;
    }

    @Override
    @NonNull
    public QuotesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quote_item, parent, false);
        return new QuotesHolder(view);

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(@NonNull final QuotesHolder holder, int position) {

        // Leading and trailing whitespace in the quote is removed before display.
        holder.quotes.setText(mDataset.get(position).getQuote().trim());
        // The author is shown after a dash, so an author "X" reads "- X".
        holder.authorName.setText("- "+mDataset.get(position).getAuthor());


        AssetManager assetManager = context.getAssets();
        InputStream istr;
        Bitmap bitmap;
        try {
            // Uses the trimmed author image name plus ".jpg" under authors/, the same file layout
            // AuthorAdapter reads.
            istr = assetManager.open("authors/" + mDataset.get(position).getAuthorImage().trim() + ".jpg");
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
            holder.authorImage.setImageBitmap(bitmap);
        } catch (IOException e) {
            // Missing asset: fall back to the default avatar
            holder.authorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        }

        // Highlight the row while it is pressed
        holder.container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Pressing colors the whole row and turns both texts white; release or cancel
                // restores a white row with black text.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    holder.container.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                    holder.authorName.setTextColor(context.getResources().getColor(R.color.text_white));
                    holder.quotes.setTextColor(context.getResources().getColor(R.color.text_white));
                }
                // ACTION_CANCEL is included so a press that turns into a scroll does not leave the
                // row colored.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP  || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    holder.container.setBackgroundColor(context.getResources().getColor(R.color.text_white));
                    holder.authorName.setTextColor(context.getResources().getColor(R.color.text_black));
                    holder.quotes.setTextColor(context.getResources().getColor(R.color.text_black));
                }
                // Returning false lets the click listener below still fire for the same tap.
                return false;
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing through the item view makes the tap pass the repeat-tap check in
                // QuotesHolder.onClick.
                holder.itemView.performClick();
            }
        });
    }

    public interface MyClickListener {
        /**
         * Unlike the other adapters' listeners, this one gets no row text, only the position and
         * the view.
         */
        void onItemClick(int position, View v);
    }


    public static class QuotesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView quotes;
        TextView authorName;
        CircleImageView authorImage;
        RelativeLayout container;
        /**
         * Set at creation, so a tap within 300 ms of the holder being made is dropped.
         */
        public long mLastClickTime = System.currentTimeMillis();

        public QuotesHolder(View itemView) {
            super(itemView);

            quotes = itemView.findViewById(R.id.quote_tv);
            authorName = itemView.findViewById(R.id.author_name);
            authorImage = itemView.findViewById(R.id.ivAuthor);
            container = itemView.findViewById(R.id.container);

            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // Ignore clicks that follow the previous one too quickly
            long now = System.currentTimeMillis();
            // Example: taps at 2000 ms and 2100 ms give 100 < 300, so the second is ignored and
            // the timestamp stays 2000.
            if (now - mLastClickTime < CLICK_TIME_INTERVAL) {
                return;
            }
            mLastClickTime = now;
            // The position comes from getAdapterPosition at tap time, so it reflects where the row
            // is now.
            myClickListener.onItemClick(getAdapterPosition(), view);
        }
    }

}
