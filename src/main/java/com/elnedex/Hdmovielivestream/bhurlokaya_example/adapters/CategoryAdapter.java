/*
 * Binds a list of categories to cards that show each category's name and image. The card layout
 * and holder come from CategoryItemAdapter. A tap on a card opens bhurlokaya_CategoryItemActivity
 * with the category's id, link and name as extras.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnedex.Hdmovielivestream.R;
import com.elnedex.Hdmovielivestream.bhurlokaya_CategoryItemActivity;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.MediaItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A card per category; a tap opens its videos with its id, link and name.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryItemAdapter.CardHolder> {

    /**
     * Used both to inflate the cards and to start the next activity, so it must be able to start
     * activities.
     */
    private final Context context;
    /**
     * Kept by reference, not copied. After the caller changes the list, the adapter must be
     * notified before the view shows the change.
     */
    private final ArrayList<MediaItem> categories;

    public CategoryAdapter(Context context, ArrayList<MediaItem> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CategoryItemAdapter.CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses CategoryItemAdapter's holder and card, so changing bhurlokaya_item_card changes
        // both lists.
        return new CategoryItemAdapter.CardHolder(LayoutInflater.from(context).inflate(R.layout.bhurlokaya_item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryItemAdapter.CardHolder holder, int position) {
        final MediaItem category = categories.get(position);
        holder.name.setText(category.getName());
        // The image path is relative and is prefixed at bind time, so a base URL changed by
        // ApiConstants.applyConfig applies to cards bound afterwards.
        Picasso.with(context).load(ApiConstants.IMAGE_BASE_URL + category.getImageUrl()).into(holder.image);
        // Holders are recycled, so the listener is set again on every bind. The final category it
        // captures keeps each tap tied to the row currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, bhurlokaya_CategoryItemActivity.class);
                // The int id travels as a string in "Id". The link travels as "caturl", and the
                // name under CATEGORY_TITLE serves as the screen's title.
                intent.putExtra("Id", String.valueOf(category.getId()));
                intent.putExtra("caturl", category.getLink());
                intent.putExtra(ApiConstants.CATEGORY_TITLE, category.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
