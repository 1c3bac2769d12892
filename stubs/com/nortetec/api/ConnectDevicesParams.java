// Stands in for the cloud phone SDK's device connect request parameters (com.nortetec).
package com.nortetec.api;

public class ConnectDevicesParams {
}
