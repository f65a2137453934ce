/*
 * Shows movies as clickable cards in a horizontal strip and handles a tap in one of two ways. Each
 * MovieData's temporada field is either the text "null", meaning a single playable title, or a
 * JSON array of seasons. Tapping a single title marks the card selected and posts the movie to the
 * hosting MainActivityUi's playback handler. Tapping a series opens a centered dialog that lists
 * its parsed seasons through SeasonAdapter. The dialog is held in a static field, so
 * dismissSeasonDialog can close it without an adapter instance.
 */
package app.ui.adapters;

import app.adapters.SeasonAdapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.db.MovieData;
import com.solveno.dvex.clientes.model.Temporada;
import com.solveno.dvex.clientes.ui.MainActivityUi;
import com.solveno.dvex.clientes.util.RoundedCornersTransformation;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.MovieViewHolder> {

    public final String emptyText = "";
    public final Context context;
    public List<MovieData> movies;
    /**
     * Separate copy of the list passed in, so later changes to movies don't alter it. It stays
     * null when the constructor receives null.
     */
    public List<MovieData> originalMovies;
    /**
     * Adapter position of the last tapped card, or -1 before any tap. It decides which single card
     * shows as selected.
     */
    public int selectedPosition = -1;
    /**
     * Static, so only one season dialog is tracked across all adapter instances. Every showSeasons
     * call replaces it.
     */
    public static AlertDialog seasonDialog;
    public AlertDialog.Builder dialogBuilder;
    public List<Temporada> seasons = new ArrayList<>();
    public SeasonAdapter seasonAdapter;
    public RecyclerView seasonRecycler;

    public MovieListAdapter(Context context, List<MovieData> movies) {
        this.context = context;
        this.movies = movies;
        if (movies != null) {
            originalMovies = new ArrayList<>(this.movies);
        }
    }

    public static void dismissSeasonDialog() {
        if (seasonDialog != null && seasonDialog.isShowing()) {
            seasonDialog.dismiss();
        }
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_movie_item_layout, parent, false);
        return new MovieViewHolder(view);
    }

    /**
     * Rebuilds the dialog, and refills the shared seasons list, from scratch on every call.
     */
    public void showSeasons(View view, int position) {

        dialogBuilder = new AlertDialog.Builder(context, R.style.BottomSheetDialogTheme);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.dialog_temporada, null);
        dialogBuilder.setView(dialogView);
        seasonDialog = dialogBuilder.create();

        Window window = seasonDialog.getWindow();
        // Sizes the dialog window to its content and centers it on screen.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        // Set up temporada list
        seasons.clear();
        // Each array element must have name and uri. The icon and time values are optional and
        // default to the text "null". Every season also takes the parent movie's uid and name. A
        // malformed element stops the loop but keeps the seasons already added: with two elements
        // where the second lacks uri, only the first is listed.
        try {
            String temporada = movies.get(position).temporada;
            JSONArray temporadasArray = new JSONArray(temporada);
            for (int j = 0; j < temporadasArray.length(); j++) {
                Temporada temp = new Temporada();
                JSONObject tempObj = temporadasArray.getJSONObject(j);
                temp.setUid(movies.get(position).uid);
                temp.setTitulo(movies.get(position).name);
                temp.setName(tempObj.getString("name"));
                temp.setUri(tempObj.getString("uri"));
                String poster = "null";
                String time = "null";
                if (tempObj.has("icon"))
                    poster = tempObj.getString("icon");
                if (tempObj.has("time"))
                    time = tempObj.getString("time");
                temp.setIcon(poster);
                temp.setTime(time);
                seasons.add(temp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final TextView name = dialogView.findViewById(R.id.name);
        name.setText(movies.get(position).name);

        // Load the logo with rounded corners
        ImageView image = dialogView.findViewById(R.id.channel_logo_list_item);
        // A radius of 15 rounds the logo's corners, and no_camera shows while the image loads.
        Glide.with(context)
                .load(movies.get(position).logo)
                .apply(bitmapTransform(new RoundedCornersTransformation(context, 15)))
                .placeholder(R.drawable.no_camera)
                .into(image);

        seasonRecycler = dialogView.findViewById(R.id.recycler_view_list_temporada);
        seasonAdapter = new SeasonAdapter(context, seasons);
        seasonRecycler.setLayoutManager(new LinearLayoutManager(context));
        seasonRecycler.setAdapter(seasonAdapter);
        seasonDialog.show();
        seasonAdapter.notifyDataSetChanged();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull final MovieViewHolder holder, final int position) {

        // A temporada of exactly the text "null" marks a single title. Any other value is treated
        // as a series and shows the series label.
        final String temporada = movies.get(position).temporada;
        if (temporada.equals("null"))
            holder.seriesText.setVisibility(View.GONE);
        else
            holder.seriesText.setVisibility(View.VISIBLE);

        // A missing or empty logo URL skips Glide and shows the no_camera image directly.
        if (movies.get(position).logo != null && !movies.get(position).logo.isEmpty())
            Glide.with(context)
                    .load(movies.get(position).logo)
                    .apply(bitmapTransform(new RoundedCornersTransformation(context, 15)))
                    .placeholder(R.drawable.no_camera)
                    .into(holder.logoImage);
        else
            holder.logoImage.setImageResource(R.drawable.no_camera);
        holder.nameText.setText(movies.get(position).name);

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps while the card has no adapter position, such as during a pending
                // data change.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                // Rebinding both the old and the new selected positions lets onBindViewHolder move
                // the selected state from one card to the other.
                notifyItemChanged(selectedPosition);
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(selectedPosition);
                if (temporada.equals("null")) {
                    // The playback handler receives the message with what = 2 and the MovieData as
                    // obj. The cast requires the context to be a MainActivityUi.
                    Message msg = new Message();
                    msg.obj = movies.get(selectedPosition);
                    msg.what = 2;
                    ((MainActivityUi)context).playbackHandler.sendMessage(msg);
                } else {
                    showSeasons(view, position);
                }
            }
        });
        // Set again on every bind, because recycled views keep the selected state of their
        // previous item.
        holder.itemView.setSelected(selectedPosition == position);
        holder.logoImage.setBackgroundResource(R.drawable.card_view_bg);
    }

    @Override
    public int getItemCount() {
        if(movies == null) {
            return 0;
        } else {
            return movies.size();
        }
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView logoImage;
        public LinearLayout parentLayout;
        public TextView seriesText;

        public MovieViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.channel_name_list_item);
            logoImage = view.findViewById(R.id.channel_logo_list_item);
            // Outline clipping exists only from API 21. With it, the logo is cut to the shape of
            // the card_view_bg background set during bind.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                logoImage.setClipToOutline(true);
            }

            parentLayout = view.findViewById(R.id.parent_layout);
            seriesText = view.findViewById(R.id.channel_series_list_item);
        }
    }
}
