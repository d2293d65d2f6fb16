// Stand-in for the Getui push SDK's com.igexin.sdk.PushManager, which no registry serves. There
// is no push server here: initialize gives this device a client id for the life of the process
// and hands it to each GTIntentService subclass the app declares in its manifest, as the SDK
// does once it has registered with its server.
package com.igexin.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();
    private String clientId;

    public static PushManager getInstance() {
        return instance;
    }

    public synchronized void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        ServiceInfo[] services;
        try {
            services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (services == null) {
            return;
        }
        for (ServiceInfo info : services) {
            try {
                Class<?> cls = Class.forName(info.name);
                if (GTIntentService.class.isAssignableFrom(cls)) {
                    ((GTIntentService) cls.getDeclaredConstructor().newInstance()).onReceiveClientId(context, clientId);
                }
            } catch (ReflectiveOperationException e) {
                // A declared service this process cannot load is not a push receiver.
            }
        }
    }

    /**
     * Null until initialize has run.
     */
    public synchronized String getClientid(Context context) {
        return clientId;
    }
}
