package spinner;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * A spinner's list of plain text entries, each drawn with the given item layout (whose root is a TextView).
 */
public class StringSpinnerAdapter<T> extends ArrayAdapter<T> {

    public StringSpinnerAdapter(Context context, int resource) {
        // Starts empty. Entries are added later through ArrayAdapter's add methods.
        super(context, resource);
    }
}
