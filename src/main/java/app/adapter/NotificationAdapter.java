/*
 * Lists notifications, rendering each NotificationData's title, description and date as HTML so
 * that tags in the text appear as styling rather than raw markup.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.responseModel.notification.NotificationData;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<NotificationData> notifications;

    public NotificationAdapter(Context context, ArrayList<NotificationData> notifications) {
        this.notifications = notifications;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationHolder notificationHolder = (NotificationHolder) holder;

        // Html.fromHtml turns bold and other tags into styled spans; plain text passes through
        // unchanged.
        notificationHolder.titleText.setText(Html.fromHtml(notifications.get(position).getTitle()));
        notificationHolder.descriptionText.setText(Html.fromHtml(notifications.get(position).getDescription()));
        // The date goes through the same HTML conversion, so any entities in it are decoded too.
        notificationHolder.dateText.setText(Html.fromHtml(notifications.get(position).getDate()));
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {
        public TextView dateText, descriptionText, titleText;

        public NotificationHolder(@NonNull View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.txtDate);
            descriptionText = itemView.findViewById(R.id.txtDescription);
            titleText = itemView.findViewById(R.id.txtTitle);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification_recyclerview, parent, false);
        return new NotificationAdapter.NotificationHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size on each call.
        return notifications.size();
    }
}
