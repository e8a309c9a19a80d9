/*
 * Builds the fixed channel list, where each entry pairs a display name with its drawable. It hands
 * the list to a vertically laid out RecyclerView through Recycler_Adapter, then asks Ad_Global for
 * the banner.
 */
package com.belritro.urdunews;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel list, with a banner below it. The order must match Recycler_Adapter's URL table.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Twelve entries at positions 0 to 11. ChannelListTest checks this exact count and order
        // by name and drawable, and checks the sites opened from positions 1 and 11, so any
        // insertion moves later cards.
        List<Object> newsList = new ArrayList<>();
        newsList.add(new Feed_Data("Abb Takk", R.drawable.abbtakk));
        newsList.add(new Feed_Data("ARY News", R.drawable.arynews));
        newsList.add(new Feed_Data("Dawn News", R.drawable.dawnnews));
        newsList.add(new Feed_Data("Din News", R.drawable.dinnews));
        newsList.add(new Feed_Data("Express News", R.drawable.expressnews));
        newsList.add(new Feed_Data("Geo News", R.drawable.geonews));
        newsList.add(new Feed_Data("Neo News", R.drawable.neonews));
        newsList.add(new Feed_Data("PTV News", R.drawable.ptvnews));
        newsList.add(new Feed_Data("Royal News", R.drawable.royalnews));
        newsList.add(new Feed_Data("Samaa News", R.drawable.samaanews));
        newsList.add(new Feed_Data("Such TV", R.drawable.suchtv));
        newsList.add(new Feed_Data("Waqt News", R.drawable.waqtnews));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this Activity; tapping a card starts the web page and finishes this
        // list, as the tests expect.
        recyclerView.setAdapter(new Recycler_Adapter(this, newsList));

        // Called after the list is in place; the tests expect one AdView in R.id.adView, or none
        // and GONE when ads are off or offline.
        Ad_Global.Get_Banner(this);
    }
}
