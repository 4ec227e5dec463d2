/*
 * Builds the product-detail footer: a collapsible FAQ card and a recently-viewed strip.
 * Construction inflates the layout, wires the card header to toggle the FAQ body, starts it
 * collapsed and asks MemoryCache to load recently viewed entries. bindProduct hands the product's
 * FAQs to setFAQData, which rebuilds one item view per entry. Links in each answer become
 * LinkClickSpans that open through IntentNavigator. setRecentlyViewData separately shows or hides
 * the strip from the cache's enabled flag and the list given.
 */
package com.pelnelia.android_v2.modules.product.detail.page_modules;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.modules.cache.MemoryCache;
import app.navigation.IntentNavigator;
import com.pelnelia.android_v2.modules.share.recycler_list.msg.recently_view.RecentlyViewItem;
import com.pelnelia.android_v2.modules.share.recycler_list.msg.recently_view.RecentlyViewSPUData;

import java.util.List;

public class ProductDetailFootView extends LinearLayout{

    /* views */
    public LinearLayout ll_faq_content; //FAQ的内容容器
    public LinearLayout ll_faq;

    public RecentlyViewItem recentlyViewItem;

    /**
     * Header check box whose state is the single record of whether the FAQ body is expanded;
     * toggleFaq and setFAQData keep the body's visibility in step with it.
     */
    public CheckBox cb;
    public TextView tv_faq_title;

    public ProductDetailFootView(Context context) {
        super(context);
        initViews();
    }

    /**
     * FAQs的显示切换
     */
    private void toggleFaq(View view){
        // The box is flipped first and its new state then decides visibility, so one tap expands a
        // collapsed body and the next tap collapses it.
        cb.setChecked(!cb.isChecked());
        ll_faq_content.setVisibility(cb.isChecked() ? VISIBLE : GONE);
    }

    public void bindProduct(StandardProduct product){
        setFAQData(product.getFaqs());
    }

    public final void initViews(){
        /* inflate layout */
        inflate(getContext(), R.layout.view_product_detail_foot, this);
        /* bind views */
        ll_faq_content = findViewById(R.id.pdf_ll_faq_content);
        recentlyViewItem = findViewById(R.id.pdf_recently_viewed_item);
        ll_faq = findViewById(R.id.pdf_ll_faq);
        cb = ll_faq.findViewById(R.id.item_card_shadow_cb);
        tv_faq_title = ll_faq.findViewById(R.id.item_card_shadow_title);

        /* setting up following sections */
        //  faq listener
        ll_faq.setOnClickListener(this::toggleFaq);
        //  set faq title according to the MultiLanguage
        tv_faq_title.setText(R.string.pd_foot_faq_title);
        //  set faq to inactive first
        cb.setChecked(false);
        ll_faq_content.setVisibility(GONE);

        /*
         * load recently viewed cache into memory
         */
        MemoryCache.getInstance().loadRecentlyViewed(getContext(), 12);
    }

    public void setRecentlyViewData(List<RecentlyViewSPUData> viewSPUDataList){
        // The list must not be null, since isEmpty is called on it. An empty list or a disabled
        // cache hides the strip.
        if(MemoryCache.getInstance().isRecentlyViewEnabled() && !viewSPUDataList.isEmpty()){
            recentlyViewItem.setVisibility(VISIBLE);
            // On first use the item is given the list directly; afterwards the existing view data
            // object is refilled and set again rather than replaced.
            if(recentlyViewItem.getViewData()==null){
                recentlyViewItem.setProductList(viewSPUDataList);
            }else{
                recentlyViewItem.getViewData().setData(viewSPUDataList);
                recentlyViewItem.setData(recentlyViewItem.getViewData());
            }
        }else {
            recentlyViewItem.setVisibility(GONE);
        }
    }

    public void setFAQData(StandardProduct.FAQ[] faqs){
        // Cleared on every call, so rebinding a product does not stack FAQ items from the previous
        // one.
        ll_faq_content.removeAllViews();
        if(faqs!=null && faqs.length>0){
            ll_faq.setVisibility(VISIBLE);
            for(StandardProduct.FAQ faq : faqs){
                // Inflated with no root, so the item's own layout_ attributes are not applied;
                // addView gives it the container's default parameters.
                View faqView = inflate(getContext(), R.layout.item_faq, null);
                TextView tv_faq_item_title = faqView.findViewById(R.id.fi_tv_title);
                TextView tv_faq_item_content = faqView.findViewById(R.id.fi_tv_content);
                tv_faq_item_title.setText(faq.getTitle());
                tv_faq_item_content.setText(Html.fromHtml(faq.getContent()));
                linkifyUrls(getContext(), tv_faq_item_content);
                ll_faq_content.addView(faqView);
            }
        }else {
            // With no FAQs the whole card hides and the expanded state resets. The non-empty
            // branch does not touch the check box, so an expanded body stays expanded across
            // rebinds.
            ll_faq.setVisibility(GONE);
            cb.setChecked(false);
            ll_faq_content.setVisibility(GONE);
        }
    }

    /**
     * 将textview中的链接转化为可点击状态
     * 获取 URLSpan，在 URLSpan 中执行动作
     */
    public static void linkifyUrls(Context context, TextView textView) {
        // A movement method is required for ClickableSpan taps to reach onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence textViewText = textView.getText();
        if (textViewText instanceof Spannable) {
            int end = textViewText.length();
            Spannable sp = (Spannable) textViewText;
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(textViewText);
            // All spans are dropped, bold and italics included. Only the links come back, as
            // LinkClickSpan at the same ranges, so taps go to IntentNavigator instead of the
            // default URL handler.
            style.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                LinkClickSpan linkClickSpan = new LinkClickSpan(urlSpan.getURL(), context);
                // Start and end are read from the original Spannable; they stay valid in the copy
                // because both hold the same characters.
                style.setSpan(linkClickSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textView.setText(style);
        }
    }

    public ProductDetailFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProductDetailFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Opens the captured URL through IntentNavigator with the Context given at creation.
     */
    public static class LinkClickSpan extends ClickableSpan {
        public String url;
        public Context context;

        public LinkClickSpan(String url, Context context) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            new IntentNavigator(context).openWebView(this.url, false);
        }
    }
}
