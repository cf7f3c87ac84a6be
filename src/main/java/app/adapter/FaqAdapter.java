/*
 * Shows FAQ entries as rows, each holding one question and its answer, read by position from faqs.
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
import com.games.rngames.model.FaqResponseModel;

import java.util.ArrayList;

public class FaqAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<FaqResponseModel> faqs;

    public FaqAdapter(Context context, ArrayList<FaqResponseModel> faqs) {
        this.faqs = faqs;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FaqAdapter.FaqHolder faqHolder = (FaqAdapter.FaqHolder) holder;

        // Both views are set on every bind, so a recycled row never keeps the previous entry's
        // text.
        faqHolder.answerText.setText(faqs.get(position).getAnswer());
        faqHolder.questionText.setText(faqs.get(position).getQuestion());
    }

    public class FaqHolder extends RecyclerView.ViewHolder {
        public TextView questionText, answerText;

        public FaqHolder(@NonNull View itemView) {
            super(itemView);

            questionText = itemView.findViewById(R.id.txtQuestion);
            answerText = itemView.findViewById(R.id.txtAnswer);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated from the stored context, and attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_faq, parent, false);
        return new FaqAdapter.FaqHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty faqs list gives zero rows; a null list would throw here.
        return faqs.size();
    }
}
