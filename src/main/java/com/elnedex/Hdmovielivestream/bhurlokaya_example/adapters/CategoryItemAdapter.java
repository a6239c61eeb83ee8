/*
 * Binds a list of videos to cards showing each video's name and thumbnail. A tap opens
 * bhurlokaya_SingleChannelActivity with the video's id. Its nested CardHolder finds the card's
 * image and name views once per inflated card, and CategoryAdapter uses the same holder.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnedex.Hdmovielivestream.R;
import com.elnedex.Hdmovielivestream.bhurlokaya_SingleChannelActivity;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.VideoDetails;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A card per video; a tap opens its details with the video's id in the "Id" extra.
 */
public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.CardHolder> {

    /**
     * Inflates the cards and starts the details activity on a tap.
     */
    private final Context context;
    /**
     * Held by reference; the adapter shows whatever the list holds the next time it is notified.
     */
    private final ArrayList<VideoDetails> videos;

    public CategoryItemAdapter(Context context, ArrayList<VideoDetails> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the card the right layout params;
        // the RecyclerView attaches it itself.
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.bhurlokaya_item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        final VideoDetails video = videos.get(position);
        holder.name.setText(video.getName());
        // The thumbnail path is relative to IMAGE_BASE_URL, read again on every bind.
        Picasso.with(context).load(ApiConstants.IMAGE_BASE_URL + video.getThumbnailUrl()).into(holder.image);
        // Set again on each bind because recycled holders would otherwise keep an earlier video's
        // listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, bhurlokaya_SingleChannelActivity.class);
                // Only the id is sent, as a string, so the details screen must fetch everything
                // else itself.
                intent.putExtra("Id", String.valueOf(video.getId()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /** The card layout that CategoryAdapter shares. */
    static class CardHolder extends RecyclerView.ViewHolder {
        /**
         * Filled once per holder in the constructor, so binding avoids a view lookup.
         */
        ImageView image;
        TextView name;

        /**
         * Both ids must exist in bhurlokaya_item_card, otherwise these fields stay null and
         * binding fails.
         */
        CardHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            name = view.findViewById(R.id.item_name);
        }
    }
}
