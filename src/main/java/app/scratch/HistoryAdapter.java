/*
 * Binds a list of history entries to RecyclerView rows. It inflates one item layout per holder and
 * fills its description, coin and date views from the entry at each position.
 */
package app.scratch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenix.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference and the item count follows its current size. Changes
     * the caller makes appear once the adapter is notified.
     */
    public ArrayList<HistoryItem> items;


    public HistoryAdapter(Context context, ArrayList<HistoryItem> list) {
        items = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemhistory, viewGroup, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // This cast holds because onCreateViewHolder only ever returns HistoryViewHolder
        // instances.
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        HistoryItem history = items.get(i);
        holder.descriptionView.setText(history.description);
        holder.coinView.setText(history.coin);
        holder.dateTimeView.setText(history.dateTime);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView coinView;
        public TextView dateTimeView;
        public TextView descriptionView;

        /**
         * The three text views are looked up once per holder, so binding a position only sets
         * their text.
         */
        public HistoryViewHolder(View view) {
            super(view);
            descriptionView = (TextView) view.findViewById(R.id.txt_discription);
            coinView = (TextView) view.findViewById(R.id.txt_coin);
            dateTimeView = (TextView) view.findViewById(R.id.txt_date_time);
        }
    }
}
