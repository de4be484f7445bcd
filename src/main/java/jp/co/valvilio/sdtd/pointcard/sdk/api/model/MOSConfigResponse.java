package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

/**
 * The SDK's dynamic configuration. No setting of it is read yet.
 */
public class MOSConfigResponse {
}
