/*
 * Shows a list of Malayalam newspapers with their logos and a banner ad, and opens the chosen
 * paper's site in CustomWebview. onCreate builds the ads and the list. Its click listener maps the
 * tapped name to a web address by matching the string. The interstitial field is shared by
 * onCreate, the Deepika branch and displayInterstitial, and each of them can replace it with a new
 * instance. Pressing back asks for confirmation before the activity finishes.
 */
package ixdetor.malayalamnewsapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    InterstitialAd mInterstitialAd;

    /**
     * Bound in onCreate, with every row produced by ListAdapter.
     */
    ListView listView;

    /**
     * Current interstitial ad. The listener set in displayInterstitial reads this field when the
     * ad loads, not the instance it was attached to.
     */
    private InterstitialAd interstitial;

    /**
     * Built over ListItemsName and ImageName. Both arrays hold 18 entries in matching order, so
     * index n gives a paper's name and its logo.
     */
    ListAdapter listAdapter;

    // String array of news paper name
    String[] ListItemsName = {"Manorama Online", "Mathrubhumi", "Mangalam", "Madhyamam", "Deepika", "Keralakaumudi", "Sathyamonline", "Deshabhimani", "Chandrika Daily", "Janmabhumi Daily", "TheJas News", "Evartha", "Metrovaartha",
            "Kvartha", "Pravasiexpress", "Eveningkerala", "Keralaexpress", "Marunadan Malayali"};

    // Integer array logos of news paper
    Integer[] ImageName = {R.drawable.manorama, R.drawable.mathrubhumi, R.drawable.mangalam, R.drawable.madhyamam, R.drawable.deepika, R.drawable.keralakaumudi, R.drawable.sathyamonline, R.drawable.deshabhimani, R.drawable.chandrika,
            R.drawable.janmabhumidaily, R.drawable.thejas, R.drawable.evartha, R.drawable.metrovaartha, R.drawable.kvartha, R.drawable.pravasiexpress, R.drawable.eveningkerala, R.drawable.keralaexpress, R.drawable.marunadanmalayali_1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, since those views exist only once this
        // layout is set.
        setContentView(R.layout.activity_main);

        // Admobile
        AdView mAdView = findViewById(R.id.adView_homepage);
        // An empty builder gives a default request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Preloaded at startup with no listener, so loading it shows nothing by itself.
        // displayInterstitial shows it only if this instance is still in the field and loaded.
        interstitial = new InterstitialAd(MainActivity.this);
        // All three places that build an interstitial use this same string resource for the unit
        // id.
        interstitial.setAdUnitId(getString(R.string.telugu_webviewback_interstitial));
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();

        // Loading is asynchronous, and isLoaded stays false until it completes.
        interstitial.loadAd(adRequest1);

        listView = findViewById(R.id.listView1);

        listAdapter = new ListAdapter(MainActivity.this, ListItemsName, ImageName);
        listView.setAdapter(listAdapter);
        // Position i indexes ListItemsName directly, because the rows come from that same array in
        // the same order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The toast appears on every tap, before dispatch, even when no case below matches
                // the name.
                Toast.makeText(getApplicationContext(), ListItemsName[i] + " is Loading...", Toast.LENGTH_LONG).show();
                // Dispatch is by display text, so each case label must match an entry in
                // ListItemsName exactly. If an entry is renamed without its label, a tap shows
                // only the toast. Example: tapping the fifth row gives i = 4, ListItemsName[4] is
                // "Deepika", and that case runs.
                switch (ListItemsName[i]) {

                    case "Manorama Online":
                        // Each branch passes the page address as the "url" extra and starts
                        // CustomWebview with request code 1. Apart from the Deepika branch, only
                        // the address differs between branches.
                        Intent i0 = new Intent(MainActivity.this, CustomWebview.class);
                        i0.putExtra("url", "https://www.manoramaonline.com/home.html");
                        startActivityForResult(i0, 1);
                        break;

                    case "Mathrubhumi":
                        Intent i1 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i1.putExtra("url", "https://www.mathrubhumi.com/mobile/");
                        startActivityForResult(i1, 1);
                        break;

                    case "Mangalam":
                        Intent i2 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i2.putExtra("url", "https://www.mangalam.com/");
                        startActivityForResult(i2, 1);
                        break;

                    case "Madhyamam":
                        Intent i4 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i4.putExtra("url", "https://www.madhyamam.com/");
                        startActivityForResult(i4, 1);
                        break;

                    // This is the only branch that also shows an interstitial. It replaces the
                    // field with a fresh ad, and its listener calls displayInterstitial once that
                    // ad loads.
                    case "Deepika":

                        interstitial = new InterstitialAd(MainActivity.this);
                        interstitial.setAdUnitId(getString(R.string.telugu_webviewback_interstitial));
                        // Local to the listener and separate from the adRequest1 built in
                        // onCreate.
                        AdRequest adRequest1 = new AdRequest.Builder()
                                .build();

                        interstitial.loadAd(adRequest1);

                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                displayInterstitial();
                            }
                        });

                        // The web page is started at once without waiting for the ad, which is
                        // shown whenever its loading finishes.
                        Intent i5 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i5.putExtra("url", "https://m.deepika.com/");
                        startActivityForResult(i5, 1);
                        break;

                    case "Keralakaumudi":
                        Intent i6 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i6.putExtra("url", "https://keralakaumudi.com/news/mobile/");
                        startActivityForResult(i6, 1);
                        break;

                    case "Sathyamonline":
                        Intent i7 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i7.putExtra("url", "https://www.sathyamonline.com/");
                        startActivityForResult(i7, 1);
                        break;

                    case "Deshabhimani":
                        Intent i8 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i8.putExtra("url", "https://www.deshabhimani.com/");
                        startActivityForResult(i8, 1);
                        break;

                    case "Chandrika Daily":
                        Intent i9 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i9.putExtra("url", "http://www.chandrikadaily.com/");
                        startActivityForResult(i9, 1);
                        break;

                    case "Janmabhumi Daily":
                        Intent i10 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i10.putExtra("url", "https://www.janmabhumidaily.com/");
                        startActivityForResult(i10, 1);
                        break;

                    case "TheJas News":
                        Intent i11 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i11.putExtra("url", "https://www.thejasnews.com/");
                        startActivityForResult(i11, 1);
                        break;

                    case "Evartha":
                        Intent i12 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i12.putExtra("url", "http://www.evartha.in/");
                        startActivityForResult(i12, 1);
                        break;

                    case "Nobat":
                        Intent i13 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i13.putExtra("url", "http://www.nobat.com/");
                        startActivityForResult(i13, 1);
                        break;

                    case "Metrovaartha":
                        Intent i14 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i14.putExtra("url", "https://m.metrovaartha.com/");
                        startActivityForResult(i14, 1);
                        break;

                    case "Kvartha":
                        Intent i15 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i15.putExtra("url", "http://www.kvartha.com/?m=1");
                        startActivityForResult(i15, 1);
                        break;

                    case "Pravasiexpress":
                        Intent i16 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i16.putExtra("url", "https://www.pravasiexpress.com/");
                        startActivityForResult(i16, 1);
                        break;

                    case "Eveningkerala":
                        Intent i17 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i17.putExtra("url", "http://eveningkerala.com/");
                        startActivityForResult(i17, 1);
                        break;

                    case "Keralaexpress":
                        Intent i18 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i18.putExtra("url", "http://www.keralaexpress.com/");
                        startActivityForResult(i18, 1);
                        break;

                    case "Marunadan Malayali":
                        Intent i19 = new Intent(MainActivity.this, CustomWebview.class);
                        // set url here to load the corresponding web page
                        i19.putExtra("url", "https://www.marunadanmalayali.com/");
                        startActivityForResult(i19, 1);
                        break;
                }


            }
        });

    }//ONCREATE

    //Exit alert dialog box
    public void onBackPressed() {
        // Replaces the default back behaviour, because super.onBackPressed is never called. The
        // activity stays open until YES is chosen.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);

        //Setting Dialog Message
        alertDialog.setMessage("Would you like to close this appplication?");

        // Pressing back while the dialog is open dismisses it and leaves the app running.
        alertDialog.setCancelable(true);

        //Setting YES Button
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity.
                finish();
            }
        });

        //Setting NO button
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Dismisses the dialog and leaves the activity running.
                dialog.cancel();
            }
        });

        final AlertDialog alert = alertDialog.create();
        alert.show();

    }

    /**
     * Shows the current interstitial if it is ready. Otherwise it replaces it with a new one,
     * loads that, and shows it from onAdLoaded. When called from the Deepika listener, the ad has
     * just loaded, so the first branch normally runs.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitial = new InterstitialAd(MainActivity.this);
            interstitial.setAdUnitId(getString(R.string.telugu_webviewback_interstitial));
            interstitial.loadAd(adRequest);
            // Setting the listener after loadAd still catches the load, because this code runs on
            // the main thread and the load result arrives later through the callback.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows whatever interstitial the field holds when the callback runs.
                    interstitial.show();
                }
            });

        }
    }


}
