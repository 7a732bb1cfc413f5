/*
 * Shows the home screen: a toolbar, eleven tappable cards and a medium-rectangle ad. Each card
 * opens webhtml with the relative path of one HTML page in the "type" extra. onCreate checks
 * connectivity once through NetworkUtils. Only when that check reports a connection are the cards
 * wired and the ad loaded; otherwise a dialog whose Ok button finishes the activity and exits the
 * process is shown. Each card repeats the check when tapped, so a connection lost later brings up
 * the same dialog instead of the page. The options menu shares an install message or opens the
 * developer's store page.
 */
package com.TeltaTro.SelfDefense;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class MainActivity extends AppCompatActivity {
    /**
     * Clickable card layouts, one per page; they are looked up and wired only on the connected
     * path of onCreate.
     */
    private LinearLayout cardMsg1,cardMsg2,cardMsg3,cardMsg4,cardMsg5,cardMsg6,
            cardMsg7,cardMsg8,cardMsg9,cardMsg10,cardMsg11;

    /**
     * One Intent shared by all eleven listeners; each tap overwrites its "type" extra before
     * starting webhtml, so the page opened is always the one just put in.
     */
    private Intent intent;
    /**
     * Refers to the activity itself and serves as the context for connectivity checks, the dialog
     * and the Intent.
     */
    private Context context = this;

    /**
     * Stays null when onCreate takes the offline branch, which is why onDestroy checks it before
     * destroying.
     */
    private AdView adView;


    /**
     * Builds a new dialog on each call; its only button, Ok, finishes this activity and then calls
     * System.exit(0), ending the process, while the listener ignores any other button value.
     */
    public void showNoInternetDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Network Error");
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        System.exit(0);
                        break;
                }
            }
        };
        builder.setMessage("Error! No Internet Connection. Please ensure that your internet connection is working and retry.");
        builder.setPositiveButton("Ok", dialogClickListener);
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This single check at creation decides the whole screen: when offline, no listeners are
        // set and no ad is created, so the cards do nothing when tapped.
        if (NetworkUtils.isNetworkConnected(context)) {
            cardMsg1 = findViewById(R.id.card_msg_1);
            cardMsg2 = findViewById(R.id.card_msg_2);
            cardMsg3 = findViewById(R.id.card_msg_3);
            cardMsg4 = findViewById(R.id.card_msg_4);
            cardMsg5 = findViewById(R.id.card_msg_5);
            cardMsg6 = findViewById(R.id.card_msg_6);
            cardMsg7 = findViewById(R.id.card_msg_7);
            cardMsg8 = findViewById(R.id.card_msg_8);
            cardMsg9 = findViewById(R.id.card_msg_9);
            cardMsg10 = findViewById(R.id.card_msg_10);
            cardMsg11 = findViewById(R.id.card_msg_11);


            // Created once here and reused by every card listener below.
            intent = new Intent(context, webhtml.class);

            // All eleven listeners share this shape and differ only in the page path they put in
            // the extra.
            cardMsg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check is repeated at tap time because connectivity may have changed
                    // since onCreate; for example, tapping this card while connected makes webhtml
                    // load the asset font/eng/index_important_point.html.
                    if (NetworkUtils.isNetworkConnected(context)) {
                        intent.putExtra("type","eng/index_important_point.html");
                        startActivity(intent);
                    } else {
                        showNoInternetDialog(context);
                    }
                }
            });

            cardMsg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkConnected(context)) {
                        intent.putExtra("type","eng/index_female.html");
                        startActivity(intent);
                    } else {
                        showNoInternetDialog(context);
                    }
                }
            });

            cardMsg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkConnected(context)) {
                        intent.putExtra("type","eng/index_male.html");
                        startActivity(intent);
                    } else {
                        showNoInternetDialog(context);
                    }
                }
            });

            cardMsg4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkConnected(context)) {
                        intent.putExtra("type","eng/index_important_hand_point.html");
                        startActivity(intent);
                    } else {
                        showNoInternetDialog(context);
                    }
                }
            });

            cardMsg5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkConnected(context)) {
                        intent.putExtra("type","eng/Self_Defense_Pressure_Points.html");
                        startActivity(intent);
                    } else {
                        showNoInternetDialog(context);
                    }
                }
            });

            cardMsg6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkConnected(context)) {
                        intent.putExtra("type","eng/Flashlight_for_Self_Defense.html");
                        startActivity(intent);
                    } else {
                        showNoInternetDialog(context);
                    }
                }
            });

            cardMsg7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkConnected(context)) {
                        intent.putExtra("type","eng/Shotokan_Karate_Self_Defense.html");
                        startActivity(intent);
                    } else {
                        showNoInternetDialog(context);
                    }
                }
            });

            cardMsg8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkConnected(context)) {
                        intent.putExtra("type","eng/Women_Self_Defense_Tips.html");
                        startActivity(intent);
                    } else {
                        showNoInternetDialog(context);
                    }
                }
            });

            cardMsg9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkConnected(context)) {
                        intent.putExtra("type","eng/Self_Defense_Strategy.html");
                        startActivity(intent);
                    } else {
                        showNoInternetDialog(context);
                    }
                }
            });

            cardMsg10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkConnected(context)) {
                        intent.putExtra("type","eng/Avoidance_Awareness_Prevention.html");
                        startActivity(intent);
                    } else {
                        showNoInternetDialog(context);
                    }
                }
            });

            cardMsg11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkConnected(context)) {
                        // The last card is the only one whose page lives under hindi/ rather than
                        // eng/.
                        intent.putExtra("type","hindi/hindi1.html");
                        startActivity(intent);
                    } else {
                        showNoInternetDialog(context);
                    }
                }
            });


            // The placement ID comes from a string resource, and the view is added to
            // banner_container before loadAd is called.
            adView = new AdView(this, getString(R.string.YOUR_PLACEMENT_ID_Medium_Rectangle), AdSize.RECTANGLE_HEIGHT_250);
            // Find the Ad Container
            LinearLayout adContainer = findViewById(R.id.banner_container);
            // Add the ad view to your activity layout
            adContainer.addView(adView);
            adView.loadAd();


        }
        else {
            // Offline at launch: only the dialog is shown, and the toolbar title is still set
            // below.
            showNoInternetDialog(context);
        }

        // Runs on both branches, after setSupportActionBar, so the toolbar shows app_name1 whether
        // or not the network check passed.
        setTitle(R.string.app_name1);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Guarded because adView is only assigned on the connected path of onCreate.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {

            // Share sends plain text whose body names app_name2 and carries a store link, with
            // app_name as both subject and chooser title; the chooser lets the user pick the
            // receiving app.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Hey fan! Please click on link below to install *"+getResources().getString(R.string.app_name2)+"* Android Mobile App: \n"
                    + "https://play.google.com/store/apps/details?id=com.TeltaTro.SelfDefense";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            Intent chooserIntent = Intent.createChooser(sharingIntent,
                    getResources().getString(R.string.app_name));
            startActivity(chooserIntent);
        }
        else if (id == R.id.action_othar) {
            // Opens the store listing in whichever app handles the VIEW action for that URI.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en"));
            startActivity(intent);
        }

        // Both handled items still fall through to the superclass, whose result is returned for
        // every item.
        return super.onOptionsItemSelected(item);
    }
}
