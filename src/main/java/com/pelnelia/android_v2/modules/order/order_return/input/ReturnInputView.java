/*
 * Collects a return request: a return method and a reason chosen from two spinners, a quantity
 * typed into a text field, and a switch stating whether the package was opened. The host fills the
 * spinners with setReturnMethod and setReturnReason. Their id-to-text maps both feed the adapters
 * and turn a selection back into an id. The host sets the upper limit with setReturnMaxQuantity
 * and, before submitting, calls validateSelections, which colours invalid labels as errors and
 * shows a tip dialog. Picking a real spinner entry afterwards turns that label back to the normal
 * colour, and a text watcher keeps the quantity from dropping below 1.
 */
package com.pelnelia.android_v2.modules.order.order_return.input;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.ui.binding.FilterFormBinding;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil;

import spinner.StringSpinnerAdapter;

import java.util.Map;

public class ReturnInputView extends LinearLayout {
    /**
     * Upper bound checked by validateSelections; it stays 1 until setReturnMaxQuantity runs.
     */
    public int maxQuantity = 1;
    public Map<Integer, String> methodMap;
    public Map<Integer, String> reasonMap;
    public FilterFormBinding binding;
    public StringSpinnerAdapter<String> methodAdapter;
    public StringSpinnerAdapter<String> reasonAdapter;
    public TextWatcher quantityWatcher;

    public ReturnInputView(Context context) {
        super(context);
        this.initViews(context);
    }

    public ReturnInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public ReturnInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    public final void initViews(Context context) {
        this.binding = FilterFormBinding.inflate(LayoutInflater.from(context), this);
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setBackgroundResource(R.color.section_card_background);
        methodAdapter = new StringSpinnerAdapter<>(context, R.layout.view_return_input);
        methodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.categorySpinner.setAdapter(methodAdapter);
        reasonAdapter = new StringSpinnerAdapter<>(context, R.layout.view_return_input);
        reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sortSpinner.setAdapter(reasonAdapter);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.return_label_font);
        binding.enableSwitch.setTypeface(typeface);
        // Position 0 is the placeholder, so only a real reason clears the error colour that
        // validateSelections may have put on hintText. Choosing the placeholder again leaves the
        // colour as it is.
        binding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position != 0) {
                    binding.hintText.setTextColor(ContextCompat.getColor(context, R.color.label_text_normal));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same rule for the method spinner and its labelText.
        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position != 0) {
                    binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.label_text_normal));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(binding.searchInput.getText())) {
                    Integer cnt = getQuantity();
                    if(cnt == null || cnt < 1) {
                        // The watcher is detached while it writes the replacement so that setText
                        // does not re-enter afterTextChanged. It is reattached after the cursor
                        // moves to the end.
                        binding.searchInput.removeTextChangedListener(quantityWatcher);
                        binding.searchInput.setText("1");
                        binding.searchInput.setSelection(binding.searchInput.getText().length());
                        binding.searchInput.addTextChangedListener(quantityWatcher);
                    }
                }
            }
        };
        binding.searchInput.addTextChangedListener(quantityWatcher);
    }

    public boolean getIsPackageOpen() {
        return binding.enableSwitch.isChecked();
    }

    /**
     * Returns null instead of throwing for empty, non-numeric or out-of-range text.
     */
    public Integer getQuantity() {
        try {
            return Integer.valueOf(binding.searchInput.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Position 0 is the placeholder and maps to no id. Otherwise the selected display string is
     * compared with the map's values and the key of the first match is returned, so two methods
     * with the same text resolve to whichever comes first in the map's iteration order.
     */
    public Integer getSelectMethodId() {
        if(binding.categorySpinner.getSelectedItemPosition() == 0) return null;
        for (Map.Entry<Integer, String> entry: methodMap.entrySet()) {
            String value = entry.getValue();
            if(binding.categorySpinner.getSelectedItem().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Reason counterpart of getSelectMethodId, using reasonMap and the reason spinner.
     */
    public Integer getSelectReasonId() {
        if(binding.sortSpinner.getSelectedItemPosition() == 0) return null;
        for (Map.Entry<Integer, String> entry: reasonMap.entrySet()) {
            String value = entry.getValue();
            if(binding.sortSpinner.getSelectedItem().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Prefills the quantity with the maximum; this text change passes through quantityWatcher like
     * typed input.
     */
    public void setReturnMaxQuantity(int maxQuantity) {
        // 数量
        binding.searchInput.setText(String.valueOf(maxQuantity));
        // 最大数量为 1 时不可更改数量
        binding.searchInput.setEnabled(maxQuantity != 1);
        this.maxQuantity = maxQuantity;
    }

    /**
     * Rebuilds the spinner as the placeholder followed by the map's values in iteration order, so
     * adapter position n (n ≥ 1) shows the n-th value. A spinner with no selection yet is moved to
     * the placeholder, so an unchosen method reads as position 0.
     */
    public void setReturnMethod(Map<Integer, String> methodMap) {
        // 退货方式
        this.methodMap = methodMap;
        methodAdapter.clear();
        methodAdapter.add(this.getContext().getString(R.string.return_select_placeholder));
        methodAdapter.addAll(this.methodMap.values());
        methodAdapter.notifyDataSetChanged();
        if(binding.categorySpinner.getSelectedItemPosition() == -1) {
            binding.categorySpinner.setSelection(0);
        }
    }

    /**
     * Same rebuild for reasons, backing getSelectReasonId.
     */
    public void setReturnReason(Map<Integer, String> reasonMap) {
        // 退货原因
        this.reasonMap = reasonMap;
        reasonAdapter.clear();
        reasonAdapter.add(this.getContext().getString(R.string.return_select_placeholder));
        reasonAdapter.addAll(this.reasonMap.values());
        reasonAdapter.notifyDataSetChanged();
        if(binding.sortSpinner.getSelectedItemPosition() == -1) {
            binding.sortSpinner.setSelection(0);
        }
    }

    /**
     * 验证用户输入是否有效
     */
    public boolean validateSelections(Context context) {
        // right is the overall result, while tipRight tracks only missing entries, so a single
        // "required" dialog covers any number of missing fields. A quantity above the maximum
        // fails with its own dialog naming the limit and leaves errorText's colour unchanged. For
        // example, with a maximum of 3, entering 5 with method and reason chosen shows only the
        // limit dialog and returns false; if the method is also missing, both dialogs appear.
        boolean right = true;
        boolean tipRight = true;
        if(this.getSelectMethodId() == null || !methodMap.containsKey(this.getSelectMethodId())) {
            binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.label_text_error));
            right = false;
            tipRight = false;
        } else {
            binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.label_text_normal));
        }
        if(this.getSelectReasonId() == null || !reasonMap.containsKey(this.getSelectReasonId())) {
            binding.hintText.setTextColor(ContextCompat.getColor(context, R.color.label_text_error));
            right = false;
            tipRight = false;
        } else {
            binding.hintText.setTextColor(ContextCompat.getColor(context, R.color.label_text_normal));
        }
        // An empty or unparseable quantity counts as missing and marks errorText with the error
        // colour.
        if(this.getQuantity() == null) {
            binding.errorText.setTextColor(ContextCompat.getColor(context, R.color.label_text_error));
            right = false;
            tipRight = false;
        } else if(this.getQuantity() > maxQuantity) {
            AlertDialogUtil.tipDialog(context, null, String.format(context.getString(R.string.return_quantity_max), maxQuantity), null);
            right = false;
        } else {
            binding.errorText.setTextColor(ContextCompat.getColor(context, R.color.label_text_normal));
        }
        if(!tipRight) {
            AlertDialogUtil.tipDialog(context, null, context.getString(R.string.return_quantity_required), null);
        }
        return right;
    }
}
