package com.games.rngames.view.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.AppTestCase;

public class MainActivityTest extends AppTestCase {

    /** The main screen as the app opens it for a logged-in user. */
    private MainActivity main() {
        signedIn(250);
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationsListTheServersAndLoadTheNextPageOnScrolling() {
        MainActivity main = main();
        assertEquals("250", main.txtAmount.getText().toString());
        main.findViewById(R.id.imgNotification).performClick();
        NotificaionActivity notifications = next(main, NotificaionActivity.class);
        RecyclerView list = notifications.findViewById(R.id.rclNotificaion);
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Notice 12", text(list, 0, R.id.txtTitle));
        assertEquals("Market timings for week 12", text(list, 0, R.id.txtDescription));

        list.scrollBy(0, 10_000);
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Notice 1", notifications.notifications.get(11).getTitle());
    }
}
