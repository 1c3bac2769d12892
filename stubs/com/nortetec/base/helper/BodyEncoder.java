// Stands in for the cloud phone SDK's request body encoder (com.nortetec).
package com.nortetec.base.helper;

public class BodyEncoder {
    public static void encode(String text, String text2) {
    }
}
