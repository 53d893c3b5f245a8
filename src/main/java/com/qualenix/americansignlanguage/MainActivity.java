/*
 * Runs an alphabet flashcard screen with Mobile Ads. It starts on a loading layout with one banner
 * and requests an interstitial ad, then swaps to the main layout once that first interstitial
 * closes or fails to load. The Start button switches to the letter layout. The Next and Prev
 * buttons step a shared index through 26 letter images, wrapping at each end; each step redraws
 * the letter button, plays the matching sound and shows an interstitial if one is loaded. The
 * index, the single MediaPlayer and the first-interstitial flag are shared between the click
 * handler and the ad callbacks.
 */
package com.qualenix.americansignlanguage;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    /**
     * Each banner lives in a different layout: 3 in the loading screen, 1 in the main layout and 2
     * in the letter layout, so each is looked up only after its layout is set.
     */
    private AdView mAdView1 = null, mAdView2 = null, mAdView3 = null;
    private InterstitialAd mInterstitialAd;
    /**
     * Stays false until the first interstitial is closed. While it is false, a loaded interstitial
     * is shown at once, and a close or a failure swaps in the main layout. Once it is true,
     * interstitials appear only from Next and Prev clicks.
     */
    private boolean bFirstInterstialAd = false;

    Animation zoomIn;

    /**
     * Position shared by AbcImageArray and the PlayAbcSound switch; the wrap logic in
     * onClickFunctionButton keeps it in 0..25.
     */
    int iAbcIndex;
    /**
     * At most one player exists at a time, because PlayAbcSound releases the old one before
     * creating the next.
     */
    MediaPlayer AbcSoundPlayer;

    /**
     * Indexes 0..25 map to the letters a..z in order, and the PlayAbcSound switch must keep the
     * same order.
     */
    private static final Integer[] AbcImageArray =
    {
        R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g,
        R.drawable.h, R.drawable.i, R.drawable.j, R.drawable.k, R.drawable.l, R.drawable.m,
        R.drawable.n, R.drawable.o, R.drawable.p, R.drawable.q, R.drawable.r, R.drawable.s,
        R.drawable.t, R.drawable.u, R.drawable.v, R.drawable.w, R.drawable.x, R.drawable.y, R.drawable.z,
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading);

        // Must come after setContentView(layout_loading), since the banner view is looked up in
        // that layout.
        AddBannerAdView3();

        MobileAds.initialize(this, getResources().getString(R.string.ad_app_id));

        // interstitial ad unit
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Auto-showing applies only before the first close; later loads wait until Next or
                // Prev finds them loaded.
                if ( !bFirstInterstialAd )
                {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // If the first interstitial cannot be loaded, the loading screen still gives way to
                // the main layout. The flag keeps a failed reload from resetting the screen.
                if ( !bFirstInterstialAd )
                {
                    setContentView(R.layout.activity_main);
                    AddBannerAdView1();
                }
            }

            @Override
            public void onAdClosed() {
                // The first close moves from the loading screen to the main layout and sets the
                // flag, so later closes leave the current screen alone.
                if ( !bFirstInterstialAd )
                {
                    setContentView(R.layout.activity_main);
                    AddBannerAdView1();
                    bFirstInterstialAd = true;
                }

                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });

        // Begins at letter a; the value then persists across Start presses for the life of the
        // activity.
        iAbcIndex = 0;

        // One animation object is shared and replayed on whichever button was tapped.
        zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in );
    }


    @Override
    protected void onDestroy() {
        // Releases the last letter sound's player.
        if ( AbcSoundPlayer != null )
        {
            AbcSoundPlayer.release();
            AbcSoundPlayer = null;
        }
        super.onDestroy();
    }


    /**
     * Must be called only after setContentView(activity_main), because findViewById searches the
     * current layout for the banner.
     */
    public void AddBannerAdView1()
    {
        // banner ad unit
        mAdView1 = findViewById(R.id.adViewBanner1);
        mAdView1.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Called from Start right after layout_asl is set, since that layout holds this banner.
     */
    public void AddBannerAdView2()
    {
        // banner ad unit
        mAdView2 = findViewById(R.id.adViewBanner2);
        mAdView2.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Called once from onCreate, while the loading layout is shown.
     */
    public void AddBannerAdView3()
    {
        // banner ad unit
        mAdView3 = findViewById(R.id.adViewBanner3);
        mAdView3.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Dispatches on the id of the clicked view; ids not listed fall through the switch and do
     * nothing.
     */
    public void onClickFunctionButton(View v)
    {
        switch(v.getId())
        {
            case	R.id.ImageButtonStart :
            {
                // Shows the letter at the current index without playing a sound, so a later Start
                // resumes at the last letter viewed.
                setContentView(R.layout.layout_asl);

                ChangeAbcImage();

                AddBannerAdView2();

                break;
            }
            case	R.id.ImageButtonNext :
            {
                ImageButton b = findViewById(R.id.ImageButtonNext);
                b.startAnimation(zoomIn);

                // Wraps forward, so 25 (z) goes back to 0 (a); for example, index 3 (d) becomes 4
                // (e).
                if ( iAbcIndex < 25 )
                {
                    iAbcIndex++;
                }
                else
                {
                    iAbcIndex = 0;
                }

                ChangeAbcImage();
                PlayAbcSound();

                // After each step an interstitial is shown if one has loaded, and onAdClosed then
                // requests the next one.
                if ( mInterstitialAd.isLoaded() )
                {
                    mInterstitialAd.show();
                }

                break;
            }
            case	R.id.ImageButtonPrev :
            {
                ImageButton b = findViewById(R.id.ImageButtonPrev);
                b.startAnimation(zoomIn);

                // Wraps backward, so 0 (a) goes to 25 (z); for example, index 4 (e) becomes 3 (d).
                if ( iAbcIndex > 0 )
                {
                    iAbcIndex--;
                }
                else
                {
                    iAbcIndex = 25;
                }

                ChangeAbcImage();
                PlayAbcSound();

                if ( mInterstitialAd.isLoaded() )
                {
                    mInterstitialAd.show();
                }

                break;
            }
            case	R.id.ImageButtonAbc :
            {
                ImageButton b = findViewById(R.id.ImageButtonAbc );
                b.startAnimation(zoomIn);

                // Replays the current letter's sound without changing the index.
                PlayAbcSound();

                break;
            }
        }
    }


    /**
     * Sets the background of the letter button to the image at iAbcIndex, so the letter layout
     * must already be shown.
     */
    public void ChangeAbcImage()
    {
        ImageButton b = findViewById(R.id.ImageButtonAbc );

        b.setBackgroundDrawable(getResources().getDrawable(AbcImageArray[iAbcIndex]));
    }


    public void PlayAbcSound()
    {
        // Stops and releases the previous player, so rapid taps don't overlap sounds or leave old
        // players holding resources.
        if ( AbcSoundPlayer != null )
        {
            AbcSoundPlayer.stop();
            AbcSoundPlayer.release();
            AbcSoundPlayer = null;
        }

        // Each case number must match the position in AbcImageArray, so the sound matches the
        // image on screen.
        switch ( iAbcIndex )
        {
            case 0:         // a
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_a_heather_238393);
                break;
            }
            case 1:         // b
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_b_heather_240276);
                break;
            }
            case 2:         // c
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_c_heather_240657);
                break;
            }
            case 3:         // d
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_d_heather_240658);
                break;
            }
            case 4:         // e
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_e_heather_240659);
                break;
            }
            case 5:         // f
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_f_heather_240660);
                break;
            }
            case 6:         // g
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_g_heather_240661);
                break;
            }
            case 7:         // h
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_h_heather_240662);
                break;
            }
            case 8:         // i
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_i_heather_240663);
                break;
            }
            case 9:         // j
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_j_heather_240664);
                break;
            }
            case 10:         // k
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_k_heather_240665);
                break;
            }
            case 11:         // l
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_l_heather_240666);
                break;
            }
            case 12:         // m
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_m_heather_240667);
                break;
            }
            case 13:         // n
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_n_heather_240668);
                break;
            }
            case 14:         // o
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_o_heather_240669);
                break;
            }
            case 15:         // p
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_p_heather_240670);
                break;
            }
            case 16:         // q
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_q_heather_240671);
                break;
            }
            case 17:         // r
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_r_heather_240672);
                break;
            }
            case 18:         // s
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_s_heather_240673);
                break;
            }
            case 19:         // t
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_t_heather_240674);
                break;
            }
            case 20:         // u
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_u_heather_240675);
                break;
            }
            case 21:         // v
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_v_laura_241698);
                break;
            }
            case 22:         // w
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_w_laura_240677);
                break;
            }
            case 23:         // x
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_x_heather_240678);
                break;
            }
            case 24:         // y
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_y_heather_240679);
                break;
            }
            case 25:         // z
            {
                AbcSoundPlayer = MediaPlayer.create(this, R.raw.en_us_z_heather_240680);
                break;
            }
        }

        // Starts the player just created for the current index; it stays referenced until the next
        // call or onDestroy releases it.
        AbcSoundPlayer.start();
    }

}
