/*
 * Pairs an S3 upload's TransferState from the AWS transfer utility with the URL it concerns, as a
 * plain mutable holder with no JSON mapping.
 */
package com.pelnelia.android_v2.model;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

public class UploadStateInfo {
    private TransferState transferState;
    private String url;

    public TransferState getTransferState() {
        return transferState;
    }

    public String getUrl() {
        return url;
    }

    public void setTransferState(TransferState transferState) {
        this.transferState = transferState;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
