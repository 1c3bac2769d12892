// Stands in for the cloud phone SDK's native player base: no native player here (com.nortetec).
package com.nortetec.play;

public class BasePlayer {
}
