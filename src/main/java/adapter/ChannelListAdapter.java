/*
 * Shows one category's channels as logo-and-name items and tracks which one is selected. A click
 * updates selectedPosition and asks RecyclerView to redraw both the old and the new selected
 * items. It then posts a Message carrying the clicked ChannelData to the hosting activity's
 * playbackHandler. Selection is applied while binding, so it survives view recycling.
 */
package adapter;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.db.ChannelData;
import com.solveno.dvex.clientes.ui.MainActivityUi;
import com.solveno.dvex.clientes.util.RoundedCornersTransformation;
import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder> {
    public final Context context;
    public List<ChannelData> channels;
    /**
     * -1 means no item is selected; the three-argument constructor lets a caller start with one
     * item selected.
     */
    public int selectedPosition = -1;

    public ChannelListAdapter(Context context, List<ChannelData> channels) {
        this.context = context;
        this.channels = channels;
    }

    public ChannelListAdapter(Context context, List<ChannelData> channels, int selectedPosition) {
        this.context = context;
        this.channels = channels;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list_item_layout, parent, false);
        return new ChannelViewHolder(v);
    }

    private void onChannelClicked(ChannelViewHolder holder, View v) {
        // A holder that was removed or is awaiting an adapter update reports NO_POSITION, so the
        // click is ignored rather than indexing channels with -1.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION){
            return;
        }
        // Example: with item 2 selected, a click on item 5 redraws item 2, sets selectedPosition
        // to 5, then redraws item 5, and the rebinds mark only item 5 as selected.
        notifyItemChanged(selectedPosition);
        selectedPosition = holder.getAdapterPosition();
        notifyItemChanged(selectedPosition);
        // The context must be a MainActivityUi or the cast below throws ClassCastException; the
        // message carries what = 1 and the clicked ChannelData as obj.
        Message msg = new Message();
        msg.obj = channels.get(selectedPosition);
        msg.what = 1;
        ((MainActivityUi) context).playbackHandler.sendMessage(msg);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        // A null or empty logo sets the placeholder drawable directly; otherwise Glide shows that
        // placeholder until the rounded-corner image has loaded.
        if (channels.get(position).logo != null && !channels.get(position).logo.isEmpty()) {
            Glide.with(context).load(channels.get(position).logo).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, 15))).placeholder(R.drawable.no_camera).into(holder.logoView);
        }
        else {
            holder.logoView.setImageResource(R.drawable.no_camera);
        }
        holder.nameView.setText(channels.get(position).name);

        holder.parentLayout.setOnClickListener(v -> onChannelClicked(holder, v));

        // Set on every bind because holders are reused, so a recycled view would otherwise keep
        // the selected state of the item it showed before.
        holder.itemView.setSelected(selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        if (channels == null) {
            return 0;
        }
        return channels.size();
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView logoView;
        public LinearLayout parentLayout;
        public ChannelViewHolder(View itemView) {
            super(itemView);
            _initialize_variables(itemView);
        }

        private void _initialize_variables(View v) {
            nameView = v.findViewById(R.id.channel_name_list_item);
            logoView = v.findViewById(R.id.channel_logo_list_item);
            // setClipToOutline exists only from API 21, so older devices skip the outline
            // clipping.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                logoView.setClipToOutline(true);
            parentLayout = v.findViewById(R.id.parent_layout);
        }
    }
}
