package com.bytedance.sdk.openadsdk;

/** Stand-in for the ByteDance open ad SDK's control of an advertised app's download. */
public interface DownloadStatusController {
    void changeDownloadStatus();

    void cancelDownload();
}
