/*
 * Shows channels in a RecyclerView, each row with a name and a logo loaded by Glide, and keeps
 * track of one selected row. Tapping a row marks it as selected and sends the tapped ChannelData
 * as message 1 to the playbackHandler of the MainActivityUi that serves as the adapter's context.
 * channels is the list on screen. allChannels is a copy made in the constructor; the filter
 * searches it by name or category, writes the matches back into channels and moves the selection
 * to the same channel's new position.
 */
package com.solveno.dvex.clientes.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.db.ChannelData;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> implements Filterable {

    /**
     * -1 means no row is selected; onBindViewHolder, the click listener and publishResults all
     * compare positions against this value.
     */
    public int selectedPosition = -1;
    public final Context context;
    public List<ChannelData> channels;
    /**
     * Unfiltered copy made in the constructor; it stays null when the constructor gets a null
     * list, and updateChannels leaves it unchanged, so the filter searches the list given at
     * construction.
     */
    public List<ChannelData> allChannels;
    public final String searchQuery = "";
    public MainActivityUi mainActivity = new MainActivityUi();

    /**
     * channels keeps the caller's list object itself, so when publishResults clears and refills
     * channels, the caller's list changes too, until updateChannels swaps in a fresh list.
     */
    public ChannelAdapter(Context context, List<ChannelData> channels) {
        this.context = context;
        this.channels = channels;
        if (this.channels != null) {
            this.allChannels = new ArrayList<>(channels);
        }
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list_item_layout, parent, false);
        return new ChannelViewHolder(view);
    }

    /**
     * Replaces the visible list with a new ArrayList holding the given items and redraws every
     * row; the selection index is kept as it is, and a null argument throws from addAll.
     */
    public void updateChannels(List<ChannelData> channelDataList) {
        this.channels = new ArrayList<>();
        this.channels.addAll(channelDataList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {

        // A null or empty logo skips Glide and shows the no_camera drawable directly.
        if (channels.get(position).logo != null && !channels.get(position).logo.isEmpty()) {

            RequestOptions cropOptions = new RequestOptions()
                    .override(300, 400); // Set the desired width and height

            // Glide resizes the image to 300 by 400 pixels and shows no_camera until the image has
            // loaded.
            Glide.with(context)
                    .load(channels.get(position).logo)
                    .apply(cropOptions)
                    .placeholder(R.drawable.no_camera)  // Placeholder drawable while loading
                    .into(holder.channelLogo);  // Target image view
        } else {
            holder.channelLogo.setImageResource(R.drawable.no_camera);  // Set default drawable
        }
        holder.channelName.setText(channels.get(position).name);

        // The listener reads the holder's current adapter position when clicked, not the bound
        // position, because rows may have moved since this bind.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // NO_POSITION means the holder is no longer attached to a row, so the click does
                // nothing.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                // Redraws the previously selected row so it loses its selected state; with -1 no
                // row was selected.
                notifyItemChanged(selectedPosition);
                selectedPosition = holder.getAdapterPosition();
                // The cast below needs the constructor's context to be a MainActivityUi; any other
                // context makes the click throw ClassCastException.
                Message message = new Message();
                message.obj = channels.get(selectedPosition);
                message.what = 1;
                ((MainActivityUi) getContext(ChannelAdapter.this)).playbackHandler.sendMessage(message);
            }
        });
        // Recycled holders are reset here, so only the row at selectedPosition shows as selected.
        holder.itemView.setSelected(selectedPosition == position);
    }

    public static Context getContext(ChannelAdapter channelAdapter) {
        return channelAdapter.context;
    }

    /**
     * Stores the index and returns it, so publishResults can set and read the selection through
     * one path.
     */
    public static int setSelectedPosition(ChannelAdapter channelAdapter, int selectedPosition1) {
        channelAdapter.selectedPosition = selectedPosition1;
        return selectedPosition1;
    }

    public static int getSelectedPosition(ChannelAdapter channelAdapter) {
        return channelAdapter.selectedPosition;
    }

    @Override
    public int getItemCount() {
        if (channels == null)
            return 0;
        return channels.size();
    }

    @Override
    public Filter getFilter() {
        return channelFilter;
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        public TextView channelName;
        public ImageView channelLogo;
        public LinearLayout parentLayout;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.channel_name_list_item);
            channelLogo = itemView.findViewById(R.id.channel_logo_list_item);

            // setClipToOutline exists only from API 21, so older devices show the logo unclipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) channelLogo.setClipToOutline(true);

            parentLayout = itemView.findViewById(R.id.parent_layout);
        }
    }

    public static List<ChannelData> getChannels(ChannelAdapter channelAdapter) {
        return channelAdapter.channels;
    }

    public static List<ChannelData> getAllChannels(ChannelAdapter channelAdapter) {
        return channelAdapter.allChannels;
    }

    public final Filter channelFilter = new Filter() {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<ChannelData> filteredList = new ArrayList<>();


            // A null or empty query restores every channel from allChannels.
            if (constraint == null || constraint.length() == 0) {
                // No hay filtro, agregar todos los elementos
                filteredList.addAll(allChannels);
            } else {
                // Matching is a case-insensitive substring test on name or category after
                // trimming; for example "news" matches the name "World News" or the category
                // "NEWS".
                String filterPattern = constraint.toString().toLowerCase().trim();
                // Agregar elementos según lo que coincida con el filtro
                for (ChannelData channel : allChannels) {
                    if ((channel.name != null && channel.name.toLowerCase().contains(filterPattern.toLowerCase())) || (channel.category != null && channel.category.toLowerCase().contains(filterPattern.toLowerCase()))) {
                        filteredList.add(channel);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Remembers the selected channel before the contents change, so the selection can
            // follow that channel into the filtered list.
            ChannelData selectedChannel = null;
            if (getSelectedPosition(ChannelAdapter.this) >= 0 && getSelectedPosition(ChannelAdapter.this) < getChannels(ChannelAdapter.this).size())
                selectedChannel = getChannels(ChannelAdapter.this).get(getSelectedPosition(ChannelAdapter.this));
            getChannels(ChannelAdapter.this).clear();
            if (filterResults.values != null)
                getChannels(ChannelAdapter.this).addAll((List) filterResults.values);
            if (getSelectedPosition(ChannelAdapter.this) >= 0) {
                try {
                    // indexOf gives the channel's index in the filtered list, or -1 if it was
                    // filtered out, which clears the selection.
                    setSelectedPosition(ChannelAdapter.this, getChannels(ChannelAdapter.this).indexOf(selectedChannel));
                    notifyItemChanged(getSelectedPosition(ChannelAdapter.this));
                } catch (Exception ignored) {
                }
            }
            // A full redraw follows, because the row count and order may both have changed.
            notifyDataSetChanged();
        }
    };
}
