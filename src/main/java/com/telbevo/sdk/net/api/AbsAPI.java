/*
 * Empty abstract base extended by AuthAPI, FaceAPI, LogoutAPI, PaymentAPI, PushAPI and QRAuthAPI.
 */
package com.telbevo.sdk.net.api;

public abstract class AbsAPI {

}
