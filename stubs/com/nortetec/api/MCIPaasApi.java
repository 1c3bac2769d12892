// Stands in for the cloud phone SDK's PaaS API credentials (com.nortetec).
package com.nortetec.api;

public class MCIPaasApi {
}
