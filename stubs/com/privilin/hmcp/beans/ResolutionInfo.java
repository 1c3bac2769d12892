// Stands in for the cloud-play SDK's (com.privilin.hmcp) stream resolution entry.
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class ResolutionInfo implements Serializable {
    public String id;
    public String name;
    public String resolution;
    public String bitRate;
}
