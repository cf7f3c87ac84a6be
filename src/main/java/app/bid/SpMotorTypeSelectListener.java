/*
 * Stores a picked type position on SpMotorFragment and shows the matching option on its type
 * button; options must be the list the picker displayed so the positions match.
 */
package app.bid;

import java.util.ArrayList;

import app.listener.ItemSelectListener;

public class SpMotorTypeSelectListener  implements ItemSelectListener {

    public final SpMotorFragment host;
    public final ArrayList<String> options;

    public SpMotorTypeSelectListener(SpMotorFragment spMotorFragment, ArrayList<String> list) {
        this.host = spMotorFragment;
        this.options = list;
    }

    @Override
    public void onItemSelected(int position) {
        //--> update selection on type
        host.selectedTypeIndex = position;
        host.typeButton.setText(options.get(position));
    }

}
