/*
 * Shows categories in a RecyclerView, each row with its name and a PNG image from the assets
 * folder, with no filtering. Rows are bound straight from the list passed to the constructor. A
 * tap reaches CategoryHolder.onClick, which drops rapid repeat taps and gives the position and
 * shown category name to one listener kept in a static field that every CategoryAdapter instance
 * shares.
 */
package com.evreria.quotesme.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evreria.quotesme.R;
import com.evreria.quotesme.helper.CategoriesHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    /**
     * Used when binding to open files under the assets folder.
     */
    Context context;
    /**
     * Rows are indexed straight into this list; the adapter never copies or changes it.
     */
    private List<CategoriesHelper> mDataset;
    /**
     * Static so the static CategoryHolder can call it; one listener serves every CategoryAdapter.
     */
    private static MyClickListener myClickListener;
    /**
     * Minimum gap in milliseconds between two accepted taps on one holder.
     */
    private static final long CLICK_TIME_INTERVAL = 300 ;

    /**
     * CategoryHolder.onClick calls the listener unchecked, so it has to be set before any row can
     * be tapped.
     */
    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public CategoryAdapter(List<CategoriesHelper> myDataset, Context context) {
        mDataset = myDataset;
        this.context = context;
    }


    @Override
    public CategoryAdapter.CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_single_item, parent, false);

        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryAdapter.CategoryHolder holder, int position) {
        // The text is set before the image is loaded, so a missing image still leaves the name in
        // place.
        holder.category.setText(mDataset.get(position).getCategory());

        AssetManager assetManager = context.getAssets();
        InputStream istr;
        Bitmap bitmap;
        try {
            // The path uses the trimmed image name plus ".png". A missing asset empties the image
            // view, so a recycled holder does not keep the previous row's bitmap.
            istr = assetManager.open("categories/" + mDataset.get(position).getImage().trim() + ".png");
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
            holder.ivCategory.setImageBitmap(bitmap);
        } catch (IOException e) {
            holder.ivCategory.setImageDrawable(null);
            Log.e("Not Found", mDataset.get(position).getCategory() + " : " + mDataset.get(position).getImage());
        }

    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface MyClickListener {
        void onItemClick(int position, View v, String text);
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView category;
        ImageView ivCategory;
        /**
         * Begins at construction, so a tap within 300 ms of the holder being created is ignored.
         */
        public long mLastClickTime = System.currentTimeMillis();
        public CategoryHolder(View itemView) {
            super(itemView);
            category = itemView.findViewById(R.id.category);
            ivCategory = itemView.findViewById(R.id.ivCategory);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignore clicks that follow the previous one too quickly
            long now = System.currentTimeMillis();
            // Example: previous accepted tap at 5000 ms, new one at 5350 ms gives 350 >= 300, so
            // it goes through and becomes the new timestamp.
            if (now - mLastClickTime < CLICK_TIME_INTERVAL) {
                return;
            }
            mLastClickTime = now;
            // Reads the name back from the TextView, so the listener gets the text that was bound.
            String text = String.valueOf(category.getText());
            myClickListener.onItemClick(getAdapterPosition(), view, text);
        }
    }

}
