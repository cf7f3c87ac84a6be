/*
 * Binds a list of transaction records to RecyclerView rows. onCreateViewHolder inflates the
 * transaction row layout and wraps it in a TransactionHolder, which looks up its five text views
 * once. onBindViewHolder then copies the record at each row's position into them. The adapter
 * keeps a reference to the list it is given, so getItemCount follows that list directly.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.responseModel.transactionHistory.TransactionHistoryData;

import java.util.ArrayList;

/**
 * Shows the wallet's transactions with id, amount, type, description and date.
 */
public class TransactionAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<TransactionHistoryData> items;

    public TransactionAdapter(Context context, ArrayList<TransactionHistoryData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a TransactionHolder.
        TransactionHolder transactionHolder = (TransactionHolder) holder;
        TransactionHistoryData transaction = items.get(position);

        transactionHolder.idText.setText(transaction.getId());
        transactionHolder.amountText.setText(transaction.getAmount());
        transactionHolder.typeText.setText(transaction.getType());
        transactionHolder.descriptionText.setText(transaction.getDescription());
        transactionHolder.dateText.setText(transaction.getDate());
    }

    public class TransactionHolder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once per holder, so rebinding a recycled row does no searching.
         */
        public TextView idText, amountText, typeText, descriptionText, dateText;

        public TransactionHolder(@NonNull View itemView) {
            super(itemView);

            idText = itemView.findViewById(R.id.txtTransactionId);
            amountText = itemView.findViewById(R.id.txtTransactionAmount);
            typeText = itemView.findViewById(R.id.txtTransactionType);
            descriptionText = itemView.findViewById(R.id.txtTransactionDescription);
            dateText = itemView.findViewById(R.id.txtTransactionDate);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_transaction_recyclerview, parent, false);
        return new TransactionAdapter.TransactionHolder(view);
    }

    @Override
    public int getItemCount() {
        // items must not be null, or this throws when the list is first measured.
        return items.size();
    }
}
