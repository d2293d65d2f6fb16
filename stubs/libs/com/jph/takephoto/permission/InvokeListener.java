// Stand-in for TakePhoto's com.jph.takephoto.permission.InvokeListener (not served by any
// registry): asked by TakePhotoInvocationHandler before each TakePhoto call.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
