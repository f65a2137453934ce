/*
 * Fills a vertical list of category rows, each showing the category title above its own horizontal
 * RecyclerView of channels. Binding a row asks the app database's DAO for that category's channels
 * and builds a fresh ChannelListAdapter for the nested list. Channel clicks and selection are
 * therefore handled per row by that inner adapter. In television UI mode the title is kept out of
 * focus and click handling.
 */
package adapter;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.db.AppDatabase;
import com.solveno.dvex.clientes.db.ChannelData;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public final Context context;
    public final List<String> categories;
    public int selectedPosition = -1;
    public String categoryName;
    public Boolean enabled;
    /**
     * Holds only the channel adapter built by the most recent bind, because setupRecycler replaces
     * it on every call.
     */
    public ChannelListAdapter adapterChannels;

    public CategoryAdapter(Context context, List<String> categories, Boolean enabled) {
        this.context = context;
        this.categories = categories;
        this.enabled = enabled;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list_recycler_row_layout, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        String currentString = categories.get(position);
        // Each bind overwrites this field with the row's category, so it reflects the last row
        // bound, not a particular visible row.
        categoryName = categories.get(position);
        AppDatabase db;
        db = AppDatabase.getInstance(context);
        // The channel list is queried again on every bind, including when a recycled holder is
        // rebound to a different category.
        List<ChannelData> channels = db.getDao().getChannelsByCategory(categoryName);
        setupRecycler(holder.channelsRecycler, channels, 1);
        holder.titleView.setText(categoryName);
        // Checked on each bind: on a TV the title can no longer take D-pad focus or clicks, while
        // on other devices it keeps whatever state the layout gave it.
        int uiMode = ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType();
        if (uiMode == Configuration.UI_MODE_TYPE_TELEVISION) {
            holder.titleView.setFocusable(false);
            holder.titleView.setClickable(false);
        }
    }

    /**
     * Gives the nested list a horizontal LinearLayoutManager, keeps up to five offscreen channel
     * views cached, and attaches a new ChannelListAdapter over storageList.
     */
    public final void setupRecycler(RecyclerView recycler, List<ChannelData> storageList, int viewType) {
        recycler.setItemViewCacheSize(5);
        recycler.setDrawingCacheEnabled(true);
        adapterChannels = new ChannelListAdapter(context, storageList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapterChannels);
    }

    @Override
    public int getItemCount() {
        // A null category list is shown as empty instead of throwing.
        if (categories == null) {
            return 0;
        }
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView channelsRecycler;
        public ConstraintLayout rootLayout;
        public TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            _initialize_variables(itemView);
        }

        private void _initialize_variables(View v) {
            titleView = v.findViewById(R.id.cat_title);
            channelsRecycler = v.findViewById(R.id.item_recycler);
            rootLayout = v.findViewById(R.id.diseno);
        }
    }
}
