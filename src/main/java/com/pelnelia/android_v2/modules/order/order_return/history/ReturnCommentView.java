/*
 * Shows one comment on a product return: its text, sender, creation date and a horizontal strip of
 * attachments. A host first calls inflateBinding to pick one of two layouts and create the
 * attachment adapter, then calls setData for each comment. setData uses whichever binding was
 * inflated and hands that binding's views to bindComment. The constructors only compute the 10dp
 * gap that the decoration from setupRecycler places between attachments.
 */
package com.pelnelia.android_v2.modules.order.order_return.history;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerListBinding2;
import app.ui.binding.RecyclerListBinding3;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnCommentMsg;
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils;
import com.pelnelia.android_v2.modules.share.util.Tools;

import attachment.AttachmentAdapter;

import java.util.ArrayList;
import java.util.Date;

public class ReturnCommentView extends RelativeLayout {
    public RecyclerListBinding2 defaultBinding;
    public RecyclerListBinding3 altBinding;
    /**
     * Gap in pixels between attachment thumbnails. Every constructor sets it, so it is ready
     * before the decoration in setupRecycler reads it.
     */
    public int itemSpacing;
    public AttachmentAdapter attachmentAdapter;

    public ReturnCommentView(Context context) {
        super(context);
        this.initSpacing(context);
    }

    public ReturnCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initSpacing(context);
    }

    public ReturnCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initSpacing(context);
    }

    /**
     * The date line reads "<date label>: <formatted date>"; the API timestamp string is first
     * converted to a Date and then formatted. The attachment container is shown only for a
     * non-null, non-empty list; otherwise it is hidden and the adapter's items are not replaced.
     */
    public final void bindComment(Context context, ProductReturnCommentMsg comment, AttachmentAdapter adapter, TextView contentTextView, TextView senderTextView, TextView createDateTextView, LinearLayout parent) {
        contentTextView.setText(comment.getContent());
        senderTextView.setText(comment.getSenderName());
        Date createDate = TimeFormatUtils.apiStrTimeToDate(comment.getCreatedAt());
        createDateTextView.setText(String.format("%s: %s", context.getString(R.string.return_comment_date),
                TimeFormatUtils.returnCommentDateToString(createDate)));
        if (comment.getAttachments() != null && !comment.getAttachments().isEmpty()) {
            adapter.setItems(comment.getAttachments());
            parent.setVisibility(VISIBLE);
        } else {
            parent.setVisibility(GONE);
        }
    }

    /**
     * Lays attachments out left to right. The decoration gives a left offset of itemSpacing to
     * every item except the one at position 0, so space appears only between items: three
     * attachments get two 10dp gaps and none before the first.
     */
    public final void setupRecycler(Context context, RecyclerView recyclerView, AttachmentAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if(parent.getChildLayoutPosition(view) != 0) {
                    outRect.left = itemSpacing;
                }
            }
        });
    }

    /**
     * Must run before setData, because it creates attachmentAdapter and inflates the only binding
     * setData can use. The value 1 selects the layout whose list is listView and whose attachment
     * area is headerLayout; any other value selects the default layout.
     */
    public void inflateBinding(int recyclerLayoutId) {
        attachmentAdapter = new AttachmentAdapter();
        if(recyclerLayoutId == 1) {
            altBinding = RecyclerListBinding3.inflate(LayoutInflater.from(this.getContext()), this, true);
            setupRecycler(this.getContext(), altBinding.listView, attachmentAdapter);
            altBinding.firstText.setText(String.format("%s:", this.getContext().getString(R.string.return_comment_label)));
        } else {
            defaultBinding = RecyclerListBinding2.inflate(LayoutInflater.from(this.getContext()), this, true);
            setupRecycler(this.getContext(), defaultBinding.recyclerView, attachmentAdapter);
            defaultBinding.firstText.setText(String.format("%s:", this.getContext().getString(R.string.return_comment_label)));
        }
    }

    public final void initSpacing(Context context) {
        this.itemSpacing = Tools.dp2px(context, 10f);
    }

    /**
     * The default binding wins whenever it exists, so altBinding is used only after inflateBinding
     * was given 1.
     */
    public void setData(ProductReturnCommentMsg comment) {
        Context ctx = this.getContext();
        // Emptying the adapter first keeps the previous comment's attachments from lingering when
        // this comment has none, because bindComment replaces items only for a non-empty list.
        attachmentAdapter.setItems(new ArrayList<>());
        if(defaultBinding != null) {
            defaultBinding.getRoot().setVisibility(VISIBLE);
            // The fourth text view receives the sender and the third the date; the alternate
            // layout below uses the same pairing.
            bindComment(
                    ctx,
                    comment,
                    attachmentAdapter,
                    defaultBinding.secondText,
                    defaultBinding.fourthText,
                    defaultBinding.thirdText,
                    defaultBinding.firstContainer
            );
        } else {
            altBinding.getRoot().setVisibility(VISIBLE);
            bindComment(
                    ctx,
                    comment,
                    attachmentAdapter,
                    altBinding.secondText,
                    altBinding.fourthText,
                    altBinding.thirdText,
                    altBinding.headerLayout
            );
        }
    }
}
