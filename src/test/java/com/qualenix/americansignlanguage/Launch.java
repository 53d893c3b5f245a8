/*
 * Drives MainActivity under Robolectric as a user would. Each named button is looked up by its
 * resource name and clicked, then the main looper is drained so posted callbacks run, and the
 * current player's source is reported. The resumed window is then drawn into a bitmap and saved as
 * a PNG.
 */
package com.qualenix.americansignlanguage;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * Does the device's part: starts MainActivity as the launcher does, taps the buttons that -Dtaps
 * names (Start, Next, Prev, Abc), prints the sound playing after each tap and saves the screen
 * as target/screen.png. Run with: mvn -q test -Dtest=Launch -Dtaps=Start,Next,Abc
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        // Every sound plays, as on a device.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Names are split on commas without trimming, so "Start, Next" looks up an id name with a
        // space in it, which matches no view.
        for (String tap : System.getProperty("taps", "Start,Next,Abc").split(",")) {
            int id = activity.getResources().getIdentifier("ImageButton" + tap, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
            // Runs callbacks the click posted, such as the stub interstitial's close, before the
            // player is read.
            shadowOf(Looper.getMainLooper()).idle();

            String sound = "none";
            if (activity.AbcSoundPlayer != null && activity.AbcSoundPlayer.isPlaying()) {
                // Maps the raw resource id back to its file name, for example
                // en_us_b_heather_240276.
                sound = activity.getResources().getResourceEntryName(shadowOf(activity.AbcSoundPlayer).getSourceResId());
            }
            System.out.println(tap + ": " + sound);
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws real pixels because the class runs in NATIVE graphics mode, and the size comes
        // from the layout done during setup().
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
