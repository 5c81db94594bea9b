/*
 * Turns three parallel lists into deck tiles for a RecyclerView. onCreateViewHolder inflates
 * row_deck into a Deck holder, which looks up the name and icon views once. onBindViewHolder fills
 * those views from the lists at the row's position and sets the tile's alpha from the locked flag.
 * The names list sets the item count, so icons and locked must be at least as long.
 */
package com.syrorex.catchphrasepro.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorex.catchphrasepro.R;

import java.util.List;

/**
 * One tile a deck: its name and icon. The three lists are indexed by position. A locked deck
 * (value 1) is shown faded.
 */
public class DeckAdapter extends RecyclerView.Adapter<DeckAdapter.Deck> {

    Context context;
    List<String> names;
    List<Integer> icons;
    List<Integer> locked;

    public DeckAdapter(Context context, List<String> names, List<Integer> icons, List<Integer> locked){
        this.context = context;
        this.names = names;
        this.icons = icons;
        this.locked = locked;
    }

    @Override
    public Deck onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Deck(LayoutInflater.from(context).inflate(R.layout.row_deck, parent, false));
    }

    @Override
    public void onBindViewHolder(Deck holder, int position) {
        holder.tvDeckName.setText(names.get(position));
        holder.ivDeckIcon.setImageResource(icons.get(position));
        // Any locked value other than 1, such as 0, leaves the tile fully opaque; alpha only dims
        // the tile and does not stop taps.
        holder.itemView.setAlpha(locked.get(position) == 1 ? 0.4f : 1f);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class Deck extends RecyclerView.ViewHolder {

        TextView tvDeckName;
        ImageView ivDeckIcon;

        public Deck(View itemView) {
            super(itemView);
            tvDeckName = (TextView) itemView.findViewById(R.id.tvDeckName);
            ivDeckIcon = (ImageView) itemView.findViewById(R.id.ivDeckIcon);
        }

    }

}
