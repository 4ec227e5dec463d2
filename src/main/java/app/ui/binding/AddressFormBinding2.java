/*
 * Holds typed references to the seven views of the address_form2 layout so callers can reach them
 * without repeated lookups. inflate adds the layout's content to a given parent and then hands
 * that parent to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when every one is found. If any lookup fails, bind throws a NullPointerException
 * naming the resource of the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.address.view.AddressInputCountryGroupView;
import com.pelnelia.android_v2.modules.share.ui.form.FormEditView;
import com.pelnelia.android_v2.modules.share.ui.form.FormSpinnerView;

public final class AddressFormBinding2 implements ViewBinding {
    /**
     * Returned by getRoot; when created through inflate this is the parent passed in, not a view
     * the layout itself created.
     */
    public final View root;

    public final AddressInputCountryGroupView primaryCountryGroup;

    public final AddressInputCountryGroupView secondaryCountryGroup;

    /**
     * Bound from the view with id cfsv_country; the pairing of each field with its id is set only
     * in bind, so check there before relying on a field's name.
     */
    public final FormSpinnerView stateSpinner;

    public final FormEditView addressLine1;

    public final FormEditView addressLine2;

    public final FormEditView cityEdit;

    public final FormEditView postalCodeEdit;

    public AddressFormBinding2(View root, AddressInputCountryGroupView primaryCountryGroup,
            AddressInputCountryGroupView secondaryCountryGroup, FormSpinnerView stateSpinner,
            FormEditView addressLine1, FormEditView addressLine2, FormEditView cityEdit,
            FormEditView postalCodeEdit) {
        this.root = root;
        this.primaryCountryGroup = primaryCountryGroup;
        this.secondaryCountryGroup = secondaryCountryGroup;
        this.stateSpinner = stateSpinner;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.cityEdit = cityEdit;
        this.postalCodeEdit = postalCodeEdit;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AddressFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate below attaches the content to parent, and parent becomes the
        // binding root, so a null parent is rejected up front with a NullPointerException carrying
        // the text "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, LayoutInflater.inflate(int, ViewGroup) adds the inflated views to
        // parent; the return value is ignored because bind searches parent itself.
        inflater.inflate(R.layout.address_form2, parent);
        return bind(parent);
    }

    public static AddressFormBinding2 bind(View rootView) {
        // Holds the id currently being looked up; after a break it still names the view that was
        // missing, which the error message needs.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
        // to the throw below. The lookups run in the order shown, so the reported id is the first
        // missing one: if aicgv_ca is found but aicgv_us is not, id is R.id.aicgv_us when the
        // block ends.
        missingId: {
            id = R.id.aicgv_ca;
            AddressInputCountryGroupView primaryCountryGroup = ViewBindings.findChildViewById(rootView, id);
            if (primaryCountryGroup == null) {
                break missingId;
            }

            id = R.id.aicgv_us;
            AddressInputCountryGroupView secondaryCountryGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondaryCountryGroup == null) {
                break missingId;
            }

            id = R.id.cfsv_country;
            FormSpinnerView stateSpinner = ViewBindings.findChildViewById(rootView, id);
            if (stateSpinner == null) {
                break missingId;
            }

            id = R.id.foev_company_name;
            FormEditView addressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (addressLine1 == null) {
                break missingId;
            }

            id = R.id.frev_first_name;
            FormEditView addressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (addressLine2 == null) {
                break missingId;
            }

            id = R.id.frev_last_name;
            FormEditView cityEdit = ViewBindings.findChildViewById(rootView, id);
            if (cityEdit == null) {
                break missingId;
            }

            id = R.id.frev_phone;
            FormEditView postalCodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (postalCodeEdit == null) {
                break missingId;
            }

            return new AddressFormBinding2(rootView, primaryCountryGroup, secondaryCountryGroup, stateSpinner, addressLine1, addressLine2, cityEdit, postalCodeEdit);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
