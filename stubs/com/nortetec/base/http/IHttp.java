// Stands in for the cloud phone SDK's screenshot download callback (com.nortetec).
package com.nortetec.base.http;

public interface IHttp {
    void onGameScreenshotsFail(String reason);

    void onGameScreenshots(String fileName, byte[] data);
}
