package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The program's start (README): boots the launcher activity in Robolectric, prints what each screen
 * shows and saves a screenshot of it in target/screens. -Dstart.steps=id1,id2=text,... taps the view
 * id1, types text into id2, and so on in turn (in the dialog on top, if it holds that view),
 * following the activity each tap starts; a dialog on top and a new toast are printed too. -Dstart.seconds lets each
 * screen run that long.
 * Not part of the test suite: run it by name (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private Toast lastToast;

    @Test
    public void start() throws Exception {
        stand.ApiServer.start(); // the app's HTTP endpoints, answered on this machine
        Application app = RuntimeEnvironment.getApplication();
        // a device id, as every device has one
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0c0de0d1ce01");
        // the app's settings record, as its operator keeps it in Firestore (accounts start empty)
        Map<String, Object> apps = new HashMap<>();
        apps.put("versionCode", "20120085");
        apps.put("paqueteName", app.getPackageName());
        apps.put("time", "https://api.app.example/time");
        apps.put("limit", "https://api.app.example/limit");
        FirebaseFirestore.getInstance().collection("Apps").document("produccion").set(apps);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(intent);
        runScreen();
        int screen = show(activity, 0);
        for (String step : System.getProperty("start.steps", "").split(",")) {
            if (step.isBlank()) continue;
            String[] idAndText = step.trim().split("=", 2);
            int id = activity.getResources().getIdentifier(idAndText[0], "id", app.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog.findViewById(id) : activity.findViewById(id);
            if (idAndText.length == 2) {
                System.out.println("== type \"" + idAndText[1] + "\" into " + idAndText[0]);
                ((TextView) view).setText(idAndText[1]);
                continue;
            }
            System.out.println("== tap " + idAndText[0]);
            view.performClick();
            runScreen();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = open(next);
                runScreen();
            }
            screen = show(activity, screen);
        }
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private void runScreen() {
        // the screen runs on the clock and in real time alike, so that replies from the servers land
        for (long ms = 0; ms < Long.getLong("start.seconds", 5) * 1000; ms += 100) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private int show(Activity activity, int screen) {
        Intent started = shadowOf(activity).peekNextStartedActivity();
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName()
                + (started != null ? " (then starts " + started.getComponent().getShortClassName() + ")" : ""));
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("   toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/screen-" + screen + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("   no screenshot here: " + e);
        }
        return screen + 1;
    }

    private void print(View view, String indent) {
        if (!view.isShown()) return;
        String id = view.getId() > 0 ? idName(view) : "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        String hint = view instanceof TextView && ((TextView) view).getHint() != null ? ((TextView) view).getHint().toString() : "";
        if (!id.isEmpty() || !text.isEmpty() || !hint.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\"") + (hint.isEmpty() ? "" : " (hint \"" + hint + "\")"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
