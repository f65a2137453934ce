/*
 * Lists the stored movie categories in a pull-to-refresh list. onCreateView first checks two
 * private preferences files, then binds the views and runs loadFavorites; each swipe runs it again
 * through onRefresh. The view fields are shared state that onCreateView must set before any load.
 */
package channels;

import app.ui.adapters.CategoryRowAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.db.AppDatabase;
import com.solveno.dvex.clientes.util.MarginItemDecoration;

import java.util.List;
import java.util.Map;

public class ChannelFavoritesFragment extends Fragment {

    public RecyclerView recyclerView;
    public CategoryRowAdapter movieCategoryAdapter;
    public List<String> movieCategories;
    /** Each instance's load stops the spinner on its own layout. */
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyText;

    /**
     * Public and argument-free so the framework can recreate the fragment itself.
     */
    public ChannelFavoritesFragment() {

    }

    private void onRefresh() {

        loadFavorites();
    }


    /**
     * Queries the DAO on the calling thread and builds a new adapter and layout manager on every
     * call; before onCreateView has bound the views, the fields it touches are null.
     */
    public void loadFavorites() {
        AppDatabase appDatabase = AppDatabase.getInstance(getContext());
        movieCategories = appDatabase.getDao().getMovieCategories();
        // Only a non-empty result hides the empty label; null or an empty list leaves its
        // visibility unchanged.
        if(movieCategories!=null && movieCategories.size()>0) {
            emptyText.setVisibility(View.GONE);
        }

        movieCategoryAdapter = new CategoryRowAdapter(getContext(), movieCategories, false);
        recyclerView.setAdapter(movieCategoryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Stops the spinner that a swipe started, once the new adapter is in place.
        refreshLayout.setRefreshing(false);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_channels, container, false);

        SharedPreferences appPrefs = getContext().getSharedPreferences("com.solveno.dvex.clientes_preferences", Context.MODE_PRIVATE);
        Map<String, ?> appEntries = appPrefs.getAll();

        SharedPreferences clonerPrefs = getContext().getSharedPreferences("com.applisto.appcloner.classes", Context.MODE_PRIVATE);
        Map<String, ?> clonerEntries = clonerPrefs.getAll();

        // Quit when the default preferences hold entries or App Cloner preferences are present
        if (appEntries.size() > 0 || clonerEntries.size() > 0) {
            // Ends the whole process, not just this fragment, so setup below runs only when both
            // maps are empty.
            System.exit(0);
        }

        recyclerView = view.findViewById(R.id.channel_list_all);
        // Added here rather than in loadFavorites, since each addItemDecoration call stacks
        // another decoration.
        recyclerView.addItemDecoration(new MarginItemDecoration(getContext(), 0, 20));
        emptyText = view.findViewById(R.id.no_channel_text);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout_channels);
        refreshLayout.setColorSchemeResources(R.color.s1, R.color.s2, R.color.s3, R.color.s4);

        refreshLayout.setOnRefreshListener(() -> onRefresh());

        loadFavorites();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
