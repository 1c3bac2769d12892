// Stands in for the cloud phone SDK's upload encode parameters (com.nortetec).
package com.nortetec.base.bean;

public class AVEncodeParamsBean {
}
