/*
 * Shows the favourite channels from the local database in a three-column grid, with a text shown
 * in place of the list when there are none. onCreateView binds the views and runs loadFavorites
 * once, and each pull on the refresh layout runs it again.
 */
package channels;

import adapter.ChannelListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.db.AppDatabase;
import com.solveno.dvex.clientes.db.ChannelData;

import java.util.List;

/**
 * The first tab: the favourite channels from the local database, refreshed by a pull.
 */
public class FirstTabFragment extends Fragment {

    public RecyclerView recyclerView;
    public TextView emptyText;
    public SwipeRefreshLayout refreshLayout;

    public void loadFavorites() {
        // The query runs on the calling thread, which is the main thread both from onCreateView
        // and from the refresh listener. The database configuration allows main-thread queries.
        List<ChannelData> favorites = AppDatabase.getInstance(getContext()).getDao().getFavoriteChannels();
        emptyText.setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
        // Each load builds a new adapter and layout manager that replace the previous ones, then
        // stops the spinner that a pull started.
        recyclerView.setAdapter(new ChannelListAdapter(getContext(), favorites));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        refreshLayout.setRefreshing(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channels, container, false);
        recyclerView = view.findViewById(R.id.channel_list_all);
        emptyText = view.findViewById(R.id.no_channel_text);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout_channels);
        refreshLayout.setOnRefreshListener(this::loadFavorites);
        // This call comes after the three findViewById lookups because loadFavorites dereferences
        // all three fields.
        loadFavorites();
        return view;
    }
}
