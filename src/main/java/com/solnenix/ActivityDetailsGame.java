/*
 * Shows the pre-game screen: the saved coin balance from AppPrefs, a play card, a back arrow and a
 * promotion button. onCreate first checks connectivity and, when offline, puts up a non-cancelable
 * dialog whose Try Again button re-runs the check, then wires the views. The play card starts
 * ActivityGame with mode "1" and the game_type received in the launch intent, then finishes this
 * screen.
 */
package com.solnenix;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.scratch.AppPrefs;

public class ActivityDetailsGame extends AppCompatActivity {
    public String gameType;
    public CardView playCard;
    public Intent intent;
    public AppPrefs coinManager;
    public TextView coin;
    public ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitygamedetails);
        showOfflineDialog();
        setupViews();
    }
    /**
     * Re-entrant: each Try Again dismisses the current dialog and calls this method again, so a
     * fresh dialog appears for as long as there is no connection, and once connected it returns
     * without showing anything.
     */
    public void showOfflineDialog() {
        if (isNetworkAvailable()) {
            // Internet is available, do nothing
            return;
        }

        // Internet is not available, show the dialog
        Dialog dialog = new Dialog(ActivityDetailsGame.this);
        // Back presses and outside taps can't close it, so the button is the only way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.addcoindialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView messageText = (TextView) dialog.findViewById(R.id.msg);
        Button tryAgainButton = (Button) dialog.findViewById(R.id.savemoney);
        tryAgainButton.setText("Try Again");
        messageText.setText("please check your internet connection");
        dialog.show();
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showOfflineDialog(); // Check if internet is available again
            }
        });
    }
    /**
     * A null active network means none is up, and a network that is still connecting counts as
     * available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    public void setupViews() {
        coinManager = new AppPrefs(this);
        coin = findViewById(R.id.coin);
        // Appending an empty string turns the balance into text before it is displayed.
        coin.setText(coinManager.getWinPrice()+"");
        intent = getIntent();
        // May be null when the launch intent carries no game_type; it is passed on unchanged.
        gameType = intent.getStringExtra("game_type");
        playCard = findViewById(R.id.card_1);
        back = findViewById(R.id.img_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        playCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reuses the intent field, replacing the launch intent it held.
                intent = new Intent(ActivityDetailsGame.this, ActivityGame.class);
                intent.putExtra("mode", "1");

                    intent.putExtra("game_type", gameType);
                    startActivityForResult(intent,1);
                // Finishing removes this screen from the back stack; the game screen's back
                // handling starts a fresh instance of it instead.
                finish();
            }
        });
        Button ads=(Button)findViewById(R.id.ads);
        ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store listing with ACTION_VIEW, leaving the choice of handling app to
                // the system.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.promoapp"));
                startActivity(intent);

            }
        });
    }
}
