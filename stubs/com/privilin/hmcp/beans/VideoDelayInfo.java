// Stands in for the cloud-play SDK's (com.privilin.hmcp) stream delay figures.
package com.privilin.hmcp.beans;

public class VideoDelayInfo {
    private int netDelay;
    private String packetsLostRate = "0";

    public int getNetDelay() {
        return netDelay;
    }

    public void setNetDelay(int netDelay) {
        this.netDelay = netDelay;
    }

    public String getPacketsLostRate() {
        return packetsLostRate;
    }

    public void setPacketsLostRate(String packetsLostRate) {
        this.packetsLostRate = packetsLostRate;
    }
}
