// Stands in for the cloud phone SDK's player API (com.nortetec).
package com.nortetec.play;

public interface PlayerInterface {
}
