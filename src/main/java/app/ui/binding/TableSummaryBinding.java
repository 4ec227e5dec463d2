package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnelia.android_v2.R;

/**
 * Parent-rooted binding: getRoot returns the parent passed to inflate, and the three views are
 * found among that parent's children.
 */
public final class TableSummaryBinding implements ViewBinding {
    public final TableLayout table;

    public final TextView titleText;

    public final View divider;

    public final View root;

    public TableSummaryBinding(View root, TableLayout table, TextView titleText, View divider) {
        this.root = root;
        this.table = table;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates the views of this layout into the {@code parent} {@link ViewGroup}.
     *
     * @throws NullPointerException if {@code parent} is {@code null}.
     */
    @NonNull
    public static TableSummaryBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent) {
        // A null parent is rejected because there is nowhere to put the inflated views and nothing
        // to bind against.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.table_summary, parent);
        return bind(parent);
    }

    /**
     * Binds existing views within {@code rootView} to a new instance of {@link TableSummaryBinding}.
     */
    @NonNull
    public static TableSummaryBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id still in {@code id} for the error message.
      int id;
      // Checks run table, then title, then divider. The first absent view ends the block with its
      // id still set.
      missingId: {
        id = R.id.tb_brands_group;
        TableLayout table = ViewBindings.findChildViewById(rootView, id);
        if (table == null) {
          break missingId;
        }

        id = R.id.tv_group_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.v_line;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        return new TableSummaryBinding(rootView, table, titleText, divider);
      }
      // Reaching here means a break left the block, so id names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
