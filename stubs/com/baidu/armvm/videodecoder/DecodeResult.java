// Stands in for the cloud phone SDK's decode results (com.baidu.armvm).
package com.baidu.armvm.videodecoder;

public enum DecodeResult {
    OK, ERROR, ERR_PARAMETER
}
