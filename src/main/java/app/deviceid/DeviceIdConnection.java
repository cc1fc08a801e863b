/*
 * Stores the device-id service interface in a shared holder when the service connects, and clears
 * it when the service disconnects.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.deviceidservice.IDeviceIdService;

public final class DeviceIdConnection implements ServiceConnection {
   public final DeviceIdHolder holder;

   public DeviceIdConnection(DeviceIdHolder holder) {
      this.holder = holder;
   }

   @Override
   public final synchronized void onServiceConnected(ComponentName name, IBinder binder) {
      DeviceIdHolder target = this.holder;
      int code = IDeviceIdService.Stub.code;
      IDeviceIdService service;
      // A null binder leaves the holder with no service.
      if (binder == null) {
         service = null;
      } else {
         // use the local implementation when in-process, otherwise a remote proxy
         IInterface local = binder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
         service = local != null && local instanceof IDeviceIdService ? (IDeviceIdService)local : new IDeviceIdService.Stub.Proxy(binder);
      }

      target.service = service;
      this.holder.getClass();
      this.holder.getClass();
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      DeviceIdHolder target = this.holder;
      target.service = null;
      target.getClass();
   }
}
