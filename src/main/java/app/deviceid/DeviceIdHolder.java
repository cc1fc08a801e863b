/*
 * Shared state for the device-id binding: the service, its connection, and a context that starts
 * null.
 */
package app.deviceid;

import android.content.Context;

import app.deviceidservice.IDeviceIdService;

public final class DeviceIdHolder {
   public IDeviceIdService service;
   public DeviceIdConnection connection;
   public Context context = null;
}
