/*
 * Lists seasons as tappable rows showing a name, a time string and an icon, which Glide loads with
 * rounded corners. Tapping a row sends a Message with what 3 and the tapped Temporada as obj to
 * MainActivityUi's playbackHandler. It then closes the season dialog through
 * MovieListAdapter.dismissSeasonDialog. The click cast requires the adapter's context to be a
 * MainActivityUi; otherwise the tap throws ClassCastException.
 */
package app.adapters;

import app.ui.adapters.MovieListAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.solveno.dvex.clientes.model.Temporada;
import com.solveno.dvex.clientes.ui.MainActivityUi;
import com.solveno.dvex.clientes.util.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder> {

    public List<Temporada> seasons;
    public Context context;
    public int selectedPosition = -1;

    public SeasonAdapter(Context context, List<Temporada> seasons) {
        this.context = context;
        this.seasons = seasons;

    }

    @NonNull
    @Override
    public SeasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the adapter's stored context, which has to be the activity anyway for the
        // click cast.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.adapter_temporada_item, parent, false);

        return new SeasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonViewHolder holder, final int position) {

        // The season name is written into timeView, and the time string into nameView below.
        String seasonName = seasons.get(position).getName();
        holder.timeView.setText(seasonName);

        // getTime must not return null, since equals is called on it.
        String time = seasons.get(position).getTime();
        // Text equal to the literal "null" is not shown, and nameView is cleared instead.
        if (!time.equals("null")) {
            holder.nameView.setText(time);
        } else {
            holder.nameView.setText("");
        }

        // Glide shows no_camera until the icon loads. Loading into the same logoView replaces any
        // earlier request on that recycled view.
        RequestBuilder<Drawable> mDrawableTypeRequest = Glide.with(context).load(seasons.get(position).getIcon());
        mDrawableTypeRequest.apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, 15))).placeholder(R.drawable.no_camera).into(holder.logoView);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, so the message carries the season
                // that occupied that slot when the row was bound.
                Message msg = new Message();
                msg.obj = seasons.get(position);
                msg.what = 3;

                ((MainActivityUi) context).playbackHandler.sendMessage(msg);
                MovieListAdapter.dismissSeasonDialog();
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        if (seasons == null) {
            return 0;
        } else {
            return seasons.size();
        }

    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class SeasonViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;
        public ImageView logoView;
        public LinearLayout layout;


        public SeasonViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.serie_name_list_item);
            timeView = itemView.findViewById(R.id.serie_time_list_item);
            logoView = itemView.findViewById(R.id.serie_logo_list_item);
            layout = itemView.findViewById(R.id.serie_layout);
        }
    }

}
