// Stands in for the cloud phone SDK's decoder input buffer (com.nortetec).
package com.nortetec.play;

public class DecoderInputBuffer {
}
