package app.listener;

/** Told which row of a list dialog was tapped. */
public interface ItemSelectListener {
    void onItemSelected(int position);
}
