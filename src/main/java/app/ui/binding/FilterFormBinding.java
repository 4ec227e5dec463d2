/*
 * Inflates the filter_form layout straight into an existing parent and binds seven required
 * children found under that parent. The binding's root is that parent, not a view created from the
 * layout, so getRoot returns the caller's own view. bind looks up each ID in order, throws
 * NullPointerException naming the first missing one, and passes the root through uncast. Each
 * typed assignment throws ClassCastException if the view under its ID has an incompatible class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.BlueSwitch;

/**
 * 필터 입력 폼 레이아웃 ViewBinding.
 */
public final class FilterFormBinding implements ViewBinding {

    /**
     * The parent given to inflate, or whatever view was given to bind. It may hold views besides
     * this layout's.
     */
    @NonNull
    public final View rootView;

    /**
     * Bound to the view with ID R.id.et_quantity.
     */
    @NonNull
    public final EditText searchInput;

    /**
     * categorySpinner and sortSpinner map to R.id.sp_return_method and R.id.sp_return_reason.
     */
    @NonNull
    public final Spinner categorySpinner;

    @NonNull
    public final Spinner sortSpinner;

    /**
     * Bound to R.id.sw_package_opened. The view there must be a BlueSwitch or a subclass of it.
     */
    @NonNull
    public final BlueSwitch enableSwitch;

    /**
     * labelText, hintText and errorText map to R.id.tv_quantity_title, R.id.tv_return_method_title
     * and R.id.tv_return_reason_title.
     */
    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    public FilterFormBinding(
            @NonNull View rootView,
            @NonNull EditText searchInput,
            @NonNull Spinner categorySpinner,
            @NonNull Spinner sortSpinner,
            @NonNull BlueSwitch enableSwitch,
            @NonNull TextView labelText,
            @NonNull TextView hintText,
            @NonNull TextView errorText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.categorySpinner = categorySpinner;
        this.sortSpinner = sortSpinner;
        this.enableSwitch = enableSwitch;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * LayoutInflater로 레이아웃을 기존 parent 안에 inflate한 뒤 FilterFormBinding으로 감싼다.
     *
     * @param inflater LayoutInflater
     * @param parent 기존 레이아웃의 부모 뷰
     * @return 생성된 FilterFormBinding
     * @throws NullPointerException parent가 null일 때 발생
     */
    @NonNull
    public static FilterFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime. This check turns a null parent into
        // a NullPointerException with message parent before any inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, because attachToRoot
        // defaults to true when parent is non-null. Its return value is ignored.
        inflater.inflate(R.layout.filter_form, parent);
        // bind searches the parent's children in index order. If parent already held a view with
        // one of these IDs before the new ones were appended, that older view is the one bound.
        return bind(parent);
    }

    /**
     * 루트 뷰에서 필수 자식 뷰를 찾아 바인딩을 만든다. 하나라도 없으면 NullPointerException을 던진다.
     */
    @NonNull
    public static FilterFormBinding bind(@NonNull View root) {
        // Lookups stop at the first missing view. id is reassigned each time so the message names
        // that resource.
        int id = R.id.et_quantity;
        EditText searchInput = ViewBindings.findChildViewById(root, id);
        if (searchInput == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.sp_return_method;
        Spinner categorySpinner = ViewBindings.findChildViewById(root, id);
        if (categorySpinner == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.sp_return_reason;
        Spinner sortSpinner = ViewBindings.findChildViewById(root, id);
        if (sortSpinner == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.sw_package_opened;
        BlueSwitch enableSwitch = ViewBindings.findChildViewById(root, id);
        if (enableSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_quantity_title;
        TextView labelText = ViewBindings.findChildViewById(root, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_return_method_title;
        TextView hintText = ViewBindings.findChildViewById(root, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tv_return_reason_title;
        TextView errorText = ViewBindings.findChildViewById(root, id);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        return new FilterFormBinding(
                root,
                searchInput,
                categorySpinner,
                sortSpinner,
                enableSwitch,
                labelText,
                hintText,
                errorText);
    }
}
