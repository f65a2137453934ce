/*
 * Lists channel category names in a pull-to-refresh list. onCreateView checks two private
 * preferences files and ends the process if either has any entry; otherwise it binds the views and
 * calls loadChannels, which a swipe calls again through onRefresh. Each load reads the names from
 * the database and swaps in a fresh adapter.
 */
package channels;

import adapter.CategoryAdapter;

import android.app.Activity;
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

public class ChannelListFragment extends Fragment {

    public RecyclerView recyclerView;
    public CategoryAdapter categoryAdapter;
    public List<String> categoryNames;
    /**
     * Set only by the one-argument constructor; it stays null when the framework recreates the
     * fragment through the no-argument one.
     */
    public Activity activity;
    /** Each instance's load stops the spinner on its own layout. */
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyText;

    /**
     * Required by the framework to recreate the fragment; it leaves activity null.
     */
    public ChannelListFragment() {
    }

    public ChannelListFragment(Activity activity) {
        this.activity = activity;
    }

    private void onRefresh() {

        loadChannels();
    }


    /**
     * Runs the DAO query on the calling thread and replaces both the adapter and the layout
     * manager each time. It needs the views bound by onCreateView first.
     */
    public void loadChannels() {
        AppDatabase appDatabase = AppDatabase.getInstance(getContext());
        categoryNames = appDatabase.getDao().getChannelCategories();
        // Null or an empty list leaves the empty label as it was; only a non-empty list hides it.
        if (categoryNames != null && categoryNames.size() > 0) {
            emptyText.setVisibility(View.GONE);
        }

        categoryAdapter = new CategoryAdapter(getContext(), categoryNames, true);
        recyclerView.setAdapter(categoryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Stops the swipe spinner after the list is rebuilt.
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
            // Exits the whole process, so nothing below runs unless both preference maps are
            // empty.
            System.exit(0);
        }

        recyclerView = view.findViewById(R.id.channel_list_all);
        // Kept out of loadChannels so that repeated loads do not stack extra decorations.
        recyclerView.addItemDecoration(new MarginItemDecoration(getContext(), 0, 20));
        emptyText = view.findViewById(R.id.no_channel_text);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout_channels);
        refreshLayout.setColorSchemeResources(R.color.s1, R.color.s2, R.color.s3, R.color.s4);

        refreshLayout.setOnRefreshListener(() -> onRefresh());

        // Loads before the view is returned, so the list is already filled when it first appears.
        loadChannels();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
