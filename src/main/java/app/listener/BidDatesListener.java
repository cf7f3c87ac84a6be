package app.listener;

import com.games.rngames.model.DayAndDateResponse;

import java.util.ArrayList;

/** Gets the dates a market takes bids for. */
public interface BidDatesListener {
    void setDates(ArrayList<DayAndDateResponse> dates);
}
