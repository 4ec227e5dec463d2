/*
 * Static helpers that lay out one order package's shipping section inside a container: an
 * InformationView followed by a ShipmentDetailsView for each tracking number, or a single pair
 * when the package has none. fillPackageViews builds the pairs from the package and the view
 * model's tracking map, tagging both views of a pair with the tracking number id.
 * refreshShipmentViews later walks the container's children and uses those tags to look up
 * tracking responses that have since arrived, so it must follow fillPackageViews on the same
 * container. Both read the order from the view model's LiveData, which must already hold a value.
 */
package com.pelnelia.android_v2.modules.order.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.MyApp;
import com.pelnelia.android_v2.model.Order;
import com.pelnelia.android_v2.model.TrackingInfoResponse;
import com.pelnelia.android_v2.model.TrackingNumber;
import com.pelnelia.android_v2.modules.order.detail.view.InformationView;
import com.pelnelia.android_v2.modules.order.detail.view.ShipmentDetailsView;
import com.pelnelia.android_v2.modules.share.util.Tools;

import java.util.List;
import java.util.Map;

/**
 * 类功能描述: 订单商品包裹详情视图的创建
 */
public class PackageDetailViews {

    // 初始化包裹详情的视图
    public static View createInformationView(Context context, com.pelnelia.android_v2.model.Package p, int i) {
        // The index i is passed through to setPackageData; fillPackageViews passes -1 when the
        // package has no tracking numbers.
        InformationView informationView = new InformationView(context);
        informationView.setPackageData(p, i);
        informationView.setPadding(0, Tools.dp2px(context, 10), 0, 0);
        return informationView;
    }

    // 初始化 物流列表的视图
    public static ShipmentDetailsView createShipmentDetailsView(Context context) {
        ShipmentDetailsView shipmentDetailsView = new ShipmentDetailsView(context);
        // Every shipment view starts in the loading state; fillPackageViews switches it to content
        // once a response exists.
        shipmentDetailsView.showLoading();
        return shipmentDetailsView;
    }

    // 填充包裹的view
    public static void fillPackageViews(ViewGroup viewGroup, com.pelnelia.android_v2.model.Package aPackage,
                                        OrderDetailsViewModel orderDetailViewModel) {
        // Clears the container so a repeated call rebuilds the section instead of appending a
        // second copy.
        viewGroup.removeAllViews();

        Map<Integer, TrackingInfoResponse> trackingInfoResponseMap = orderDetailViewModel.getTrackingInfoMapView();
        Order order = orderDetailViewModel.getOrderLiveData().getValue();
        // 物流单号
        List<TrackingNumber> trackingNumbers = aPackage.getTrackingNumbers();
        // One params object gives a 20dp top gap to every information view after the first; the
        // first keeps the default params that addView supplies.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = Tools.dp2px(MyApp.getAppContext(), 20);
        // 判断是否有物流单号，没有物流单号
        if (trackingNumbers == null || trackingNumbers.isEmpty()) {
            // Without tracking numbers there is one pair with index -1 and a null response, and no
            // tag is set on either view.
            View informationView = PackageDetailViews.createInformationView(viewGroup.getContext(), aPackage, -1);
            viewGroup.addView(informationView);
            ShipmentDetailsView shipmentDetailsView = PackageDetailViews.createShipmentDetailsView(viewGroup.getContext());
            shipmentDetailsView.bindTrackingInfo(null, order.getCompletedAt(), aPackage.getShipped_at());
            viewGroup.addView(shipmentDetailsView);
        } else {
            // Each tracking number's response is looked up in the map by its id; a missing entry
            // means no tracking data has arrived for it yet.
            for (int i = 0; i < trackingNumbers.size(); i++) {
                // 在这里塞包裹里面的发货信息
                TrackingInfoResponse response = trackingInfoResponseMap.get(
                        trackingNumbers.get(i).getId()
                );
                View informationView = PackageDetailViews.createInformationView(viewGroup.getContext(), aPackage, i);
                if (i > 0){
                    informationView.setLayoutParams(layoutParams);
                }
                // The same id later keys the map lookup in refreshShipmentViews, so tag and map
                // key must match.
                informationView.setTag(trackingNumbers.get(i).getId());
                viewGroup.addView(informationView);
                // 初始化 物流列表的视图
                ShipmentDetailsView shipmentDetailsView = PackageDetailViews.createShipmentDetailsView(viewGroup.getContext());
                shipmentDetailsView.bindTrackingInfo(response, order.getCompletedAt(), aPackage.getShipped_at());
                // With no response yet the view stays in loading; otherwise it switches to show
                // the bound tracking content.
                if (response == null) {
                    shipmentDetailsView.showLoading();
                } else {
                    shipmentDetailsView.showContent();
                }
                shipmentDetailsView.setTag(trackingNumbers.get(i).getId());
                viewGroup.addView(shipmentDetailsView);
            }
        }
    }

    // 刷新物流
    public static void refreshShipmentViews(ViewGroup viewGroup1, OrderDetailsViewModel viewModel1, com.pelnelia.android_v2.model.Package aPackage) {
        Map<Integer, TrackingInfoResponse> trackingInfoResponseMap = viewModel1.getTrackingInfoMapView();
        Order order = viewModel1.getOrderLiveData().getValue();
        // Every child is checked against both view types, so information views and shipment views
        // are updated in a single pass.
        for (int i = 0; i < viewGroup1.getChildCount(); i++) {
            View child = viewGroup1.getChildAt(i);
            if (child instanceof InformationView) {
                InformationView informationView = (InformationView) child;
                Integer trackId = (Integer) informationView.getTag();
                TrackingInfoResponse response = trackingInfoResponseMap.get(trackId);
                // An information view is updated only when the response has a non-empty status
                // name.
                if (response != null && !TextUtils.isEmpty(response.getStatusName())) {
                    informationView.setTrackingInfo(response);
                }
            }
            if (child instanceof ShipmentDetailsView) {
                ShipmentDetailsView childShipmentDetailsView = (ShipmentDetailsView) child;
                Integer trackId = (Integer) childShipmentDetailsView.getTag();
                TrackingInfoResponse response = trackingInfoResponseMap.get(trackId);
                // Shipment views whose isLoaded() is already true are skipped, so their bound data
                // is not replaced.
                if (response != null && !childShipmentDetailsView.isLoaded()) {
                    // The package may be null here, in which case no shipped-at time is passed.
                    if (aPackage != null) {
                        childShipmentDetailsView.bindTrackingInfo(response, order.getCompletedAt(), aPackage.getShipped_at());
                    } else {
                        childShipmentDetailsView.bindTrackingInfo(response, order.getCompletedAt(), null);
                    }
                }
            }
        }
    }
}
