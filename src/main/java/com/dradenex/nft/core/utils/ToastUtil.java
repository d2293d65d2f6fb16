/*
 * Shows toasts from any thread by running each show or cancel on the main looper. One static toast
 * is kept, so a new message cancels the one on screen before its own is shown.
 */
package com.dradenex.nft.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 工具。可以在任意线程调用，显示总在主线程；新的 toast 会替换正在显示的。
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so the work it posts runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside runOnMain tasks, so every access happens on the main thread.
     */
    private static Toast toast;

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    /**
     * 取消正在显示的 toast
     */
    public static void cancelToast() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
            }
        });
    }

    private static void show(final Context context, final String msg, final int duration) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                // Uses the application context so the toast does not hold the caller's activity.
                toast = Toast.makeText(context.getApplicationContext(), msg, duration);
                toast.show();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the work runs at once; on any other thread it is queued and runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
