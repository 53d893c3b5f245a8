/*
 * Checks MainActivity's screen flow under Robolectric: the loading screen, opening the letter
 * screen, Next and Prev with wrap-around, and replaying a letter. Each test starts from the
 * activity that setUp builds and inspects it through shadows: the letter button's background
 * resource, the sound player's state and source, and the private interstitial read by reflection.
 * The stub InterstitialAd posts its load and close callbacks to the main looper, so tests idle the
 * looper before checking what follows an ad.
 */
package com.qualenix.americansignlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // Gives every data source default media info so the shadow player accepts the app's raw
        // sounds.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    private int shownImage() {
        return shadowOf(activity.findViewById(R.id.ImageButtonAbc).getBackground()).getCreatedFromResId();
    }

    /**
     * Fails unless the player was started, so a player that was only prepared does not pass.
     */
    private int playingSound() {
        ShadowMediaPlayer player = shadowOf(activity.AbcSoundPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        return player.getSourceResId();
    }

    /**
     * The field is private, so renaming it in MainActivity breaks this lookup at run time, not at
     * compile time.
     */
    private InterstitialAd interstitial() throws Exception {
        Field field = MainActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    @Test
    public void launchShowsLoadingScreenThenMainScreenAfterFirstInterstitialCloses() throws Exception {
        // Only create() is run and the looper is not idled, so the posted ad callbacks have not
        // fired yet.
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertNotNull(activity.findViewById(R.id.adViewBanner3));
        assertNull(activity.findViewById(R.id.ImageButtonStart));

        // One idle runs the stub's posted load and close callbacks and whatever they post in turn.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.ImageButtonStart));
        assertNotNull(activity.findViewById(R.id.adViewBanner1));
        // The next interstitial is loaded but waits for Next or Prev.
        assertTrue(interstitial().isLoaded());
    }

    @Test
    public void startOpensLetterScreenOnA() {
        tap(R.id.ImageButtonStart);
        assertNotNull(activity.findViewById(R.id.adViewBanner2));
        assertEquals(R.drawable.a, shownImage());
    }

    @Test
    public void nextShowsAndPlaysFollowingLetterAndWrapsFromZToA() throws Exception {
        tap(R.id.ImageButtonStart);
        tap(R.id.ImageButtonNext);
        assertEquals(R.drawable.b, shownImage());
        assertEquals(R.raw.en_us_b_heather_240276, playingSound());
        // The waiting interstitial is shown, and once it closes the next one is loaded.
        assertFalse(interstitial().isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interstitial().isLoaded());

        // A reload that fails leaves the user on the letter screen.
        Field listener = InterstitialAd.class.getDeclaredField("listener");
        // The stub never fails a load, so its private listener is called directly to imitate a
        // failed reload.
        listener.setAccessible(true);
        ((AdListener) listener.get(interstitial())).onAdFailedToLoad(3);
        assertEquals(R.drawable.b, shownImage());

        // Index 25 is the last of the 26 letters, so Next must wrap to index 0, letter a.
        activity.iAbcIndex = 25;
        tap(R.id.ImageButtonNext);
        assertEquals(R.drawable.a, shownImage());
        assertEquals(R.raw.en_us_a_heather_238393, playingSound());
    }

    @Test
    public void prevWrapsFromAToZ() {
        tap(R.id.ImageButtonStart);
        tap(R.id.ImageButtonPrev);
        assertEquals(R.drawable.z, shownImage());
        assertEquals(R.raw.en_us_z_heather_240680, playingSound());
    }

    @Test
    public void letterTapReplaysCurrentLetterWithNewPlayer() {
        tap(R.id.ImageButtonStart);
        tap(R.id.ImageButtonAbc);
        MediaPlayer first = activity.AbcSoundPlayer;
        assertEquals(R.raw.en_us_a_heather_238393, playingSound());

        tap(R.id.ImageButtonAbc);
        // END means the earlier player was released before the new one started.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(first != activity.AbcSoundPlayer);
        assertEquals(R.raw.en_us_a_heather_238393, playingSound());
    }
}
