package app.util;

import com.games.rngames.model.DayAndDateResponse;

import java.util.ArrayList;

/** Builds the date list's labels one date at a time. */
public class DateIndexAdvancer {

    /** Adds the label of a date ("date day") and returns the index of the next date to label. */
    public static int advance(DayAndDateResponse item, ArrayList<String> labels, int index, int step) {
        labels.add(item.getDate() + " " + item.getDay());
        return index + step;
    }
}
