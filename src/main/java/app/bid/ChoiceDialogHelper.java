/*
 * Shows list dialogs and reports the row the user taps through an ItemSelectListener. The
 * constructor keeps the context, a list of options and one AlertDialog.Builder that every show
 * call reuses. Each show call inflates a layout, sets it on that builder, creates and shows the
 * dialog, and then fills the layout's lstView with an adapter. A tap passes the row position to
 * the listener and then dismisses the dialog. The date dialog lists the options given at
 * construction, while the type dialog lists whatever list the caller passes.
 */
package app.bid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.games.rngames.R;

import app.listener.ItemSelectListener;

import java.util.ArrayList;

public class ChoiceDialogHelper {
    public Context context;
    public AlertDialog.Builder dialogBuilder;
    public ArrayList<String> options;

    public ChoiceDialogHelper(Context context, ArrayList<String> options) {
        this.context = context;
        // The list is kept by reference and the adapter is built only when a dialog is shown, so
        // entries added to it later appear in the next date dialog.
        this.options = options;
        this.dialogBuilder = new AlertDialog.Builder(context);
    }

    public void showDateDialog(final ItemSelectListener listener) {
        // The context must be an Activity because its layout inflater is used; any other Context
        // type fails this cast.
        final View view = ((Activity) this.context).getLayoutInflater().inflate(R.layout.fragment_date_dialog, null);
        this.dialogBuilder.setView(view);
        final AlertDialog dialog = this.dialogBuilder.create();
        dialog.show();
        final ListView listView = (ListView) view.findViewById(R.id.lstView);
        listView.setAdapter(new ArrayAdapter(this.context, android.R.layout.simple_spinner_dropdown_item, this.options));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position is the row index in the shown list, so it indexes the same list the
                // adapter was given.
                listener.onItemSelected(position);
                dialog.dismiss();
            }
        });
    }

    public void showTypeDialog(ArrayList<String> arrayList, final ItemSelectListener listener) {
        final View view = ((Activity) this.context).getLayoutInflater().inflate(R.layout.dialog_open_close, null);
        this.dialogBuilder.setView(view);
        final AlertDialog dialog = this.dialogBuilder.create();
        dialog.show();
        final ListView listView = (ListView) view.findViewById(R.id.lstView);
        listView.setAdapter(new ArrayAdapter(this.context, android.R.layout.simple_spinner_dropdown_item, arrayList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                listener.onItemSelected(position);
                dialog.dismiss();
            }
        });
    }
}
