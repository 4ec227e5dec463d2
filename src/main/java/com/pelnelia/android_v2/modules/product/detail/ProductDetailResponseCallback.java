/*
 * Adapts the HTTP layer's generic success callback to the product-detail add-to-cart flow. It
 * keeps the view model and the caller's callback, then forwards both with the response to a static
 * handler on the view model's companion.
 */
package com.pelnelia.android_v2.modules.product.detail;

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse;

import app.http.ApiCallbacks;

public final class ProductDetailResponseCallback implements ApiCallbacks.SuccessListener {
    /**
     * The view model that the response handler acts on; set once in the constructor.
     */
    public final ProductDetailViewModel viewModel;
    private final ProductDetailViewModel.AddToCartCallback addToCartCallback;

    /**
     * The add-to-cart callback is stored and passed on with the response below.
     */
    public ProductDetailResponseCallback(ProductDetailViewModel productDetailVM, ProductDetailViewModel.AddToCartCallback addToCartCallback) {
        this.viewModel = productDetailVM;
        this.addToCartCallback = addToCartCallback;
    }

    @Override
    public final void onSuccess(Object response) {
        // The response is cast to BaseResponse, so any other type throws ClassCastException here.
        ProductDetailViewModel.Companion.onAddToCartResponse(this.viewModel, this.addToCartCallback, (BaseResponse) response);
    }
}
