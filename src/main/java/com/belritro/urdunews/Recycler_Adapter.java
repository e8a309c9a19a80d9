/*
 * Shows a list of news-source cards, each with a name and image from a Feed_Data item, and opens
 * the chosen source in Webview_Activity. Items arrive as Object and are cast to Feed_Data at bind
 * time, so any other type in the list throws there. The web address comes from the card's
 * position, not from the item, so the list order must match the fixed position table in the click
 * handler. Tapping a card starts the web view with that address and the item's name, then finishes
 * the hosting activity.
 */
package com.belritro.urdunews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class Recycler_Adapter  extends RecyclerView.Adapter{

    private List<Object> newsList;
    Activity context;
    /**
     * Shared by all click handlers and overwritten on each tap; positions above 11 reuse the
     * address from the previous tap, or null if none.
     */
    String url;

    Recycler_Adapter(Activity context, List<Object> newsList) {
        this.context = context;
        this.newsList = newsList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        view = layoutInflater.inflate(R.layout.view_holder, null);
        holder = new Recycler_Adapter.ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Recycler_Adapter.ViewHolder viewHolder = (Recycler_Adapter.ViewHolder) holder;

         configureViewHolderCategory(viewHolder, position);

    }

    private void configureViewHolderCategory(final Recycler_Adapter.ViewHolder viewHolder, final int position) {

        // Throws ClassCastException if the item at this position is not a Feed_Data.
        final Feed_Data feed_data = (Feed_Data)newsList.get(position);
        viewHolder.img_text.setText(feed_data.getName());
        // getImg is used as a drawable resource id and set as the view background.
        viewHolder.img_news.setBackgroundResource(feed_data.getImg());
        viewHolder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Separate ifs map positions 0 to 11 to one address each; for example position 3
                // selects the fourth address.
                if (position == 0) {
                    url = "http://urdu.abbtakk.tv/";
                }
                if (position == 1) {
                    url = "https://www.arynews.tv/ud/";
                }
                if (position == 2) {
                    url = "https://www.dawnnews.tv/";
                }
                if (position == 3) {
                    url = "https://www.din-news.com/";
                }
                if (position == 4) {
                    url = "https://www.express.pk/";
                }
                if (position == 5) {
                    url = "http://urdu.geo.tv/";
                }
                if (position == 6) {
                    url = "http://www.neonetwork.pk/";
                }
                if (position == 7) {
                    url = "http://www.ptv.com.pk/public/userView/ptvNews";
                }
                if (position == 8) {
                    url = "http://royalnews.tv/";
                }
                if (position == 9) {
                    url = "https://www.samaa.tv/urdu/";
                }
                if (position == 10) {
                    url = "http://www.suchtv.pk/urdu/";
                }
                if (position == 11) {
                    url = "http://waqtnews.tv/";
                }
                // Passes the address under the "url" key and the card name under the "text" key.
                Intent i = new Intent(context, Webview_Activity.class);
                i.putExtra("url", url);
                i.putExtra("text", feed_data.getName());
                context.startActivity(i);
                // Finishing here means this list screen is not left on the back stack behind the
                // web view.
                context.finish();


            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (null != newsList ? newsList.size() : 0);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        Typeface typeface;
        ImageView img_news;
        TextView img_text;
        CardView cardview;

        public ViewHolder(View itemView) {
            super(itemView);

            img_news = itemView.findViewById(R.id.img_news);
            img_text = itemView.findViewById(R.id.img_text);
            cardview = itemView.findViewById(R.id.cardview);
        }
    }
}
