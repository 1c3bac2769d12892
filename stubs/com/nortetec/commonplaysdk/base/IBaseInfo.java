// Stands in for the cloud phone SDK's play API (com.nortetec).
package com.nortetec.commonplaysdk.base;

public interface IBaseInfo {
}
