// Stands in for the cloud phone SDK's HTTP hook (com.nortetec).
package com.nortetec.base.http;

public interface IHttp {
    void onGameScreenshotsFail(String text);

    void onGameScreenshots(String text, byte[] data);
}
