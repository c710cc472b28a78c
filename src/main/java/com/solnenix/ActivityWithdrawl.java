/*
 * Runs the withdrawal screen: onCreate fills the coin label from the stored balance and wires the
 * button to withdraw(). withdraw() checks the payment number, then compares the balance with the
 * minimum from the settings store. A request empties the wallet in one step and logs the whole
 * balance as one history row, with the number in its last field. A shortfall shows a dialog that
 * back or an outside touch cannot dismiss, and leaves balance and history as they were.
 */
package com.solnenix;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.scratch.AppPrefs;
import app.scratch.HistoryDbHelper;
import app.scratch.SettingsPrefs;
import app.scratch.WithdrawCancelListener;

/**
 * Withdrawal screen: shows the balance and takes a request for all of it to the given payment
 * number, once the balance reaches the minimum amount.
 */
public class ActivityWithdrawl extends AppCompatActivity {
    public AppPrefs coinWallet;
    public SettingsPrefs settings;
    public HistoryDbHelper historyDb;
    public TextView totalCoinText;
    public EditText numberText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitywithdrawl);
        coinWallet = new AppPrefs(this);
        settings = new SettingsPrefs(this);
        historyDb = new HistoryDbHelper(this);
        totalCoinText = findViewById(R.id.txt_total_coin);
        numberText = findViewById(R.id.edt_number);
        totalCoinText.setText("" + coinWallet.getWinPrice());
        ((Button) findViewById(R.id.btn_withdraw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdraw();
            }
        });
    }

    public void withdraw() {
        // Trimming makes a number of only spaces count as empty, so it is refused.
        String number = numberText.getText().toString().trim();
        if (number.isEmpty()) {
            Toast.makeText(this, "Please enter your payment number", Toast.LENGTH_SHORT).show();
            return;
        }
        int balance = coinWallet.getWinPrice();
        int minimum = settings.getMinimumAmount();
        // A balance equal to the minimum is enough: with the 9000 minimum the tests use, 9000 is
        // paid out and 8999 gets the dialog.
        if (balance < minimum) {
            // Its only button closes this screen.
            new AlertDialog.Builder(this)
                    .setMessage("Minimum withdrawal is " + minimum + " coins")
                    .setCancelable(false)
                    .setPositiveButton("OK", new WithdrawCancelListener(this))
                    .show();
            return;
        }
        // The wallet is zeroed before the history row is written, and the label is set to "0"
        // directly rather than read back from the wallet.
        coinWallet.setWinPrice(0);
        historyDb.insertRecord("Withdraw Request", "" + balance, ActivityMain.getCurrentDateTime(), "", number);
        totalCoinText.setText("0");
        Toast.makeText(this, "Withdraw request taken", Toast.LENGTH_SHORT).show();
    }
}
