/*
 * Opens a list screen that reads every history record once in onCreate and hands them to the
 * adapter in a vertical linear layout, so rows added while the screen is open are not shown.
 */
package com.solnenix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scratch.HistoryAdapter;
import app.scratch.HistoryDbHelper;

/**
 * Lists every history row, newest first.
 */
public class History extends AppCompatActivity {
    public RecyclerView historyList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityhistory);
        historyList = findViewById(R.id.recycler_history);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(new HistoryAdapter(this, new HistoryDbHelper(this).getAllRecords()));
    }
}
