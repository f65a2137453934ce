/*
 * Shows a list of devices as RecyclerView rows. Each row has the uid, a date taken from an
 * epoch-millisecond string, a location, a device name, an avatar chosen by getNum, and a marker
 * when the row's uid matches this phone's Android ID. Two controls per row open confirmation
 * dialogs. On "Si", the delete icon ends in DispositivosActivity.expelDevice and the disable text
 * ends in DispositivosActivity.deleteDevice. Both pass a "perfil" + getNum() key and the row's
 * adapter position.
 */
package app.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.model.Dispositivos;
import com.solveno.dvex.clientes.ui.DispositivosActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so edits the caller makes to this list show up in
     * getItemCount and in later bindings.
     */
    public ArrayList<Dispositivos> devices;
    public Context context;


    public DeviceAdapter(Context context, ArrayList<Dispositivos> dispositivos) {
        this.context = context;
        this.devices = dispositivos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_category_rows_dispositivos, parent, false);
        return new DeviceViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Both the device and this position are captured by the click lambdas below and later
        // handed to DispositivosActivity.
        final Dispositivos dispositivos = this.devices.get(position);

        ((DeviceViewHolder) holder).deleteButton.setEnabled(true);
        ((DeviceViewHolder) holder).uidView.setText(dispositivos.getUid());
        // getTime must be a decimal millisecond string, or parseLong throws NumberFormatException.
        // Example: "0" prints 01/01/1970 in UTC, but 31/12/1969 in zones west of UTC, because the
        // format uses the default time zone.
        long millis = Long.parseLong(dispositivos.getTime());
        Date date = new Date(millis);
        String formattedDate = new SimpleDateFormat("dd/MM/yyyy").format(date);
        ((DeviceViewHolder) holder).timeView.setText(formattedDate);
        ((DeviceViewHolder) holder).locationView.setText(dispositivos.getUbicacion());
        ((DeviceViewHolder) holder).deviceView.setText(dispositivos.getDispositivo());

        // Only values 1 to 4 set an image. Any other value leaves the view unchanged, so a
        // recycled row keeps the avatar from its previous binding.
        if(dispositivos.getNum() == 1) {
            ((DeviceViewHolder) holder).profileImage.setImageDrawable(context.getResources().getDrawable(R.drawable.vikingo));
        }else if(dispositivos.getNum() == 2){
            ((DeviceViewHolder) holder).profileImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nina));
        }else if(dispositivos.getNum() == 3){
            ((DeviceViewHolder) holder).profileImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ninja));
        }else if(dispositivos.getNum() == 4){
            ((DeviceViewHolder) holder).profileImage.setImageDrawable(context.getResources().getDrawable(R.drawable.disfraz));
        }
        // The row is marked as this device only when its uid equals the local Android ID.
        // INVISIBLE rather than GONE keeps the row layout the same size either way.
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        if(androidId.equals(dispositivos.getUid())){
            ((DeviceViewHolder) holder).youView.setVisibility(View.VISIBLE);
        }else{
            ((DeviceViewHolder) holder).youView.setVisibility(View.INVISIBLE);
        }

        ((DeviceViewHolder) holder).deleteButton.setOnClickListener(v -> {
            // The delete icon opens the sign-out dialog, whose "Si" button leads to expelDevice.
            showLogoutDialog(dispositivos, position, v);

        });

        ((DeviceViewHolder) holder).disableButton.setOnClickListener(v -> {
            // The disable text opens the expel dialog, whose "Si" button leads to logoutDevice and
            // so to deleteDevice.
            showExpelDialog(dispositivos, position, v);
        });

    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Looks up each row's views once per inflated layout so that binding only sets their values.
     */
    public static class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView disableButton;
        public final ImageView deleteButton;
        public final ImageView profileImage;
        public final TextView youView;
        public final TextView timeView;
        public final TextView deviceView;
        public final TextView uidView;
        public final TextView locationView;

        public DeviceViewHolder(View itemView) {
            super(itemView);

            this.timeView = itemView.findViewById(R.id.textViewTime);
            this.uidView = itemView.findViewById(R.id.textViewUid);
            this.deviceView = itemView.findViewById(R.id.textViewDispositivo);
            this.youView = itemView.findViewById(R.id.textViewYo);
            this.profileImage = itemView.findViewById(R.id.imagenViewPerfil);
            this.locationView = itemView.findViewById(R.id.textViewUbicacion);
            this.disableButton = itemView.findViewById(R.id.desactivar);
            // The marker starts hidden, and onBindViewHolder sets its visibility again on every
            // bind.
            youView.setVisibility(View.INVISIBLE);
            this.deleteButton = itemView.findViewById(R.id.eliminar);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.eliminar) {
                Toast.makeText(v.getContext(), "eliminar", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*************************
     * DIALOGOS
     ******************************/


    public static void showExpelDialog(final Dispositivos dispositivos, final int position, final View view) {
        // Wraps the clicked view's context in AppThemeDialog so that the dialog takes that style.
        // "No" has no listener and simply closes the dialog.
        final Context contextThemeWrapper = new ContextThemeWrapper(view.getContext(), R.style.AppThemeDialog);
        AlertDialog alert= new AlertDialog.Builder(contextThemeWrapper)
                .setTitle("¿Desea expulsar al dispositivo que está conectado a este perfil?")

                .setPositiveButton("Si", (dialog, which) -> logoutDevice(contextThemeWrapper, dispositivos, position, dialog, which))
                .setNegativeButton("No", null)
                .show();

    }

    /**
     * Example: a device with getNum 3 sends the key "perfil3" and its adapter position to
     * DispositivosActivity.deleteDevice.
     */
    public static void logoutDevice(final Context contextThemeWrapper, final Dispositivos device, final int position, final DialogInterface dialog, final int option) {
        //sacar al usuario
        DispositivosActivity.deleteDevice(contextThemeWrapper, "perfil"+device.getNum(), position);

    }

    public static void showLogoutDialog(final Dispositivos dispositivos, final int position, final View view) {
        // Built the same way as the expel dialog, but its positive button calls expelDevice.
        final Context contextThemeWrapper = new ContextThemeWrapper(view.getContext(), R.style.AppThemeDialog);
        AlertDialog alert= new AlertDialog.Builder(contextThemeWrapper)
                .setTitle("¿Desea cerrar sesión del dispositivo que está conectado a este perfil?")

                .setPositiveButton("Si", (dialog, which) ->expelDevice(contextThemeWrapper, dispositivos, position, dialog, which))
                .setNegativeButton("No", null)
                .show();


    }

    public static void expelDevice(final Context contextThemeWrapper, final Dispositivos device, final int position, final DialogInterface dialog, final int option) {
        // Uses the same key form as logoutDevice, e.g. getNum 2 gives "perfil2", but routes to the
        // activity's expel operation.
        DispositivosActivity.expelDevice(contextThemeWrapper, "perfil"+device.getNum(), position);

    }

}
