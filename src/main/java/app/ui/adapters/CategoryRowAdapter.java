/*
 * Builds a vertical list of category rows, each showing a title above a horizontal strip of
 * movies. For every bound row, the category name is looked up in the app database. The resulting
 * movies are handed to a new MovieListAdapter on that row's inner RecyclerView. On television
 * devices, the row title is made non-focusable and non-clickable, so focus moves past it to the
 * movie cards.
 */
package app.ui.adapters;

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
import com.solveno.dvex.clientes.db.MovieData;

import java.util.List;

public class CategoryRowAdapter extends RecyclerView.Adapter<CategoryRowAdapter.CategoryViewHolder> {

    public final Context context;
    public final List<String> categories;
    public int selectedIndex = -1;
    /**
     * Name of the category bound most recently. It changes on every bind, so it follows scrolling
     * rather than belonging to any one row.
     */
    public String currentCategory;
    public Boolean enabled;
    /**
     * Adapter created by the latest setupRecycler call. Each bind replaces it, so it only refers
     * to the strip of the last bound row.
     */
    public MovieListAdapter movieAdapter;

    public CategoryRowAdapter(Context context, List<String> categories, Boolean enabled) {
        this.context = context;
        this.categories = categories;
        this.enabled = enabled;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        String category = categories.get(position);
        currentCategory = categories.get(position);

        // The database query runs inside the bind itself, once per bind, so scrolling a row back
        // into view runs it again.
        List<MovieData> movies = AppDatabase.getInstance(context).getDao().getMoviesByCategory(currentCategory);
        setupRecycler(holder.itemsRecycler, movies, 1);
        holder.titleText.setText(currentCategory);
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            holder.titleText.setFocusable(false);
            holder.titleText.setClickable(false);
        }
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list_recycler_row_layout, parent, false);
        return new CategoryViewHolder(view);
    }

    public final void setupRecycler(RecyclerView recyclerView, List<MovieData> list, int state) {
        // Keeps up to five recently scrolled-off movie cards per strip bound, so they can be
        // reused without rebinding.
        recyclerView.setItemViewCacheSize(5);
        recyclerView.setDrawingCacheEnabled(true);
        movieAdapter = new MovieListAdapter(context, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(movieAdapter);
    }

    @Override
    public int getItemCount() {
        // A null category list counts as empty instead of failing.
        if (categories == null) {
            return 0;
        } else {
            return categories.size();
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public RecyclerView itemsRecycler;
        public ConstraintLayout container;

        public CategoryViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.cat_title);
            itemsRecycler = view.findViewById(R.id.item_recycler);
            container = view.findViewById(R.id.diseno);
        }
    }
}
