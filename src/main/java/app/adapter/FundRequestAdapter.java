/*
 * Lists fund requests, putting each FundRequestData's id, amount, description, status and date
 * into one row. The list is kept as a reference and read by position on every bind, so each row
 * shows the caller's list as it stands when the row is bound.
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
import com.games.rngames.model.responseModel.fundRequest.FundRequestData;

import java.util.List;

public class FundRequestAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Any List implementation works; getItemCount and onBindViewHolder both read it directly.
     */
    public List<FundRequestData> fundRequests;

    public FundRequestAdapter(Context context, List<FundRequestData> fundRequests) {
        this.context = context;
        this.fundRequests = fundRequests;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FundRequestHolder fundRequestHolder = (FundRequestHolder) holder;

        // Each value is shown as its getter returns it, with no formatting of the amount or the
        // date.
        fundRequestHolder.fundIdText.setText(fundRequests.get(position).getFundId());
        fundRequestHolder.amountText.setText(fundRequests.get(position).getFundAmount());
        fundRequestHolder.descriptionText.setText(fundRequests.get(position).getDescription());
        fundRequestHolder.statusText.setText(fundRequests.get(position).getStatus());
        fundRequestHolder.dateText.setText(fundRequests.get(position).getDate());
    }

    public class FundRequestHolder extends RecyclerView.ViewHolder {
        public TextView fundIdText, amountText, descriptionText, statusText, dateText;

        public FundRequestHolder(@NonNull View itemView) {
            super(itemView);

            // Views are looked up once per holder, so binding only sets text and does no view
            // searches.
            fundIdText = itemView.findViewById(R.id.txtFundId);
            amountText = itemView.findViewById(R.id.txtFundAmount);
            descriptionText = itemView.findViewById(R.id.txtFundDescription);
            statusText = itemView.findViewById(R.id.txtFundStatus);
            dateText = itemView.findViewById(R.id.txtFundDate);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fund_request_recyclerview, parent, false);
        return new FundRequestAdapter.FundRequestHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, and an empty list shows no rows.
        return fundRequests.size();
    }
}
