package com.dradenex.nft.stub;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * Host stand-in (Robolectric shadow) for ARouter's ClassUtils: on a device ARouter finds its
 * generated route classes by reading the APK's dex files, which the Robolectric host does not
 * have. Here they are the .class files of the package, found through the class loader.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classNames = new HashSet<>();
        Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (file.getName().endsWith(".class")) {
                    classNames.add(packageName + "." + file.getName().replace(".class", ""));
                }
            }
        }
        return classNames;
    }
}
