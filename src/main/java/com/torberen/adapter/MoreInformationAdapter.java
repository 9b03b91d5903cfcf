/*
 * Each bind sets the entity on the card binding, applies it at once, starts a Glide load of the
 * title image into iv and replaces the card's click listener. The list is held by reference, so
 * callers that change it must notify the adapter themselves.
 */
package com.torberen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.torberen.activity.DetailsActivity;
import com.torberen.databinding.ItemMoreInformationBinding;
import com.torberen.entity.InformationEntity;
import com.torberen.widget.OnNoDoubleClickListener;

import java.util.List;

/**
 * The "more articles" grid of DetailsActivity: one item_more_information card per article (title
 * and picture); a tap opens that article.
 */
public class MoreInformationAdapter extends RecyclerView.Adapter<MoreInformationAdapter.Holder> {
    private final List<InformationEntity> list;
    private final Context context;

    public MoreInformationAdapter(List<InformationEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemMoreInformationBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final InformationEntity item = list.get(position);
        holder.binding.setData(item);
        // Applies the bound values now rather than on the next frame, so a recycled card does not
        // briefly show the previous entity's text.
        holder.binding.executePendingBindings();
        Glide.with(context).load(item.getTitleImg()).into(holder.binding.iv);
        // A new listener on each bind captures this position's entity and replaces the one a
        // recycled holder carried.
        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                DetailsActivity.startActivity(context, item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemMoreInformationBinding binding;

        Holder(ItemMoreInformationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
