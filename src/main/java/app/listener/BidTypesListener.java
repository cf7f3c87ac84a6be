package app.listener;

import java.util.ArrayList;

/** Gets the bid types (open/close sessions) offered for the chosen date. */
public interface BidTypesListener {
    void setTypes(ArrayList<String> types);
}
