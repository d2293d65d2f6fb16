/*
 * Shows an app-update dialog and, on tap, downloads the package over HTTP in an AsyncTask while a
 * progress bar and percent text follow it. createUpdateDialog must run first: it builds the
 * dialog, caches the progress views and picks the URL the task reads. The task and the dialog
 * share the size and percent counters and the target file as fields. When the download ends the
 * installer is started; a normal update closes the dialog, while a forced one keeps it open and
 * brings back its buttons through a listener posted on the handler.
 */
package com.dradenex.nft.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dradenex.nft.common.R;
import com.dradenex.nft.common.bean.UpdateBean;
import com.dradenex.nft.common.utily.UpdateManager;
import com.dradenex.nft.core.utils.DeviceInfoUtil;
import com.dradenex.nft.core.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class UpdateDialog {
    private Dialog dialog;
    private Context mContext;
    private String downUrl;
    private int type;//1 普通更新，2 强制更新
    /**
     * Target of the download, assigned by the task each time it runs.
     */
    File file = null;
    /**
     * Download state shared with the task: expected size from the response, bytes read so far, and
     * percent done; the forced path zeroes all three before starting.
     */
    private long mFileSize = 0;
    private long mReadSize = 0;
    private float mPercentage = 0;
    private TextView tvProgress;
    private ProgressBar rbProgress;
    /**
     * Progress maximum kept for setPercent and setLoadSize, which divide by it, so setMax has to
     * be called before either.
     */
    private int mMax;

    private final static double M_SIZE = 1024 * 1024;

    /**
     * Created with no Looper argument, so it posts to the thread that builds this object; the
     * forced download uses it to run the listener's success callback there. Its handleMessage adds
     * nothing.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setMax(int max) {
        rbProgress.setMax(max);
        mMax = max;
    }

    public void setProgress(int value) {
        rbProgress.setProgress(value);
    }

    /**
     * Turns a raw value into a percent of mMax with up to two decimals, e.g. value 50 with mMax
     * 200 gives 25 and shows "25%".
     */
    public void setPercent(int value) {
        float percent = ((float) value / mMax) * 100;
        NumberFormat numberFormat = NumberFormat.getInstance();
        //设置精确到小数点后2位
        numberFormat.setMaximumFractionDigits(2);
        String per = numberFormat.format(percent) + "%";
        if (tvProgress != null) {
            tvProgress.setText(per);
        }
    }

    /**
     * Shows loaded and total sizes in megabytes with at most two decimals; loadSize 1572864 with
     * mMax 3145728 gives "1.5M/3M".
     */
    public void setLoadSize(int loadSize) {
        StringBuffer sbLoadSize = new StringBuffer();
        try {
            DecimalFormat df = new DecimalFormat("#.##");
            sbLoadSize.append(df.format(loadSize / M_SIZE)).append("M/")
                    .append(df.format(mMax / M_SIZE)).append("M");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvProgress.setText(sbLoadSize.toString());
    }


    /**
     * 得到自定义的弹窗
     *
     * @param context
     */
    public void createUpdateDialog(Context context, UpdateBean bean) {
        this.mContext = context;
        dialog = new Dialog(mContext, R.style.Theme_Design_BottomSheetDialog);
        Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        // Neither back nor a tap outside closes it; only the dismiss text or dismiss() do, and a
        // forced update hides that text too.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(R.layout.dialog_update);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvNewVersion = dialog.findViewById(R.id.tv_new_version);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvUpdate = dialog.findViewById(R.id.tv_update);
        TextView tvDismiss = dialog.findViewById(R.id.tv_dismiss);
        ScrollView slvContent = dialog.findViewById(R.id.slv_content);
        LinearLayout llProgress = dialog.findViewById(R.id.ll_progress);
        rbProgress = dialog.findViewById(R.id.progressBar);
        LinearLayout llButton = dialog.findViewById(R.id.rl_button);
        tvProgress = dialog.findViewById(R.id.tv_progress);
        if (!TextUtils.isEmpty(bean.newVer)) {
            tvNewVersion.setText("v" + bean.newVer);
        }
        if (!TextUtils.isEmpty(bean.sdk_desc)) {
            tvContent.setText(bean.sdk_desc);
        }
        if (bean.force) {
            type = 2;
        } else {
            type = 1;
        }

        if (bean.force) {
            tvDismiss.setVisibility(View.GONE);
        }

        // A value containing "http" is used as a full URL; anything else is taken as a path under
        // the fixed download host.
        if (bean.android != null && bean.android.contains("http")) {
            downUrl = bean.android;
        } else {
            downUrl = "https://api.download.example/" + bean.android;
        }
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A normal update swaps the buttons for the progress bar and runs a task without a
                // listener, so no callback follows.
                if (!bean.force) {
                    llProgress.setVisibility(View.VISIBLE);
                    llButton.setVisibility(View.GONE);
                    new UpdateAsyncTask().execute();
                } else {
                    // Counters are zeroed so a repeated forced download counts from the start
                    // rather than from the last run's totals.
                    mFileSize = 0;
                    mReadSize = 0;
                    mPercentage = 0;
                    llProgress.setVisibility(View.VISIBLE);
                    llButton.setVisibility(View.GONE);
                    new UpdateAsyncTask(new UpdateDialogListener() {
                        @Override
                        public void success() {
                            // Once the download loop ends the buttons return, letting the user
                            // start the forced update again while the dialog stays open.
                            llProgress.setVisibility(View.GONE);
                            llButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void update() {

                        }

                        @Override
                        public void dismiss() {

                        }
                    }, handler).execute();
                }

            }
        });
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });

    }

    private class UpdateAsyncTask extends AsyncTask<Void, Integer, Boolean> {

        public UpdateDialogListener listener;
        public Handler handler;

        UpdateAsyncTask() {
        }

        UpdateAsyncTask(UpdateDialogListener listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
        }


        @Override
        protected void onPreExecute() {
            tvProgress.setText("0%");
            rbProgress.setProgress(0);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Always writes to the same file name in the external storage root, replacing any
                // earlier download.
                file = new File(Environment.getExternalStorageDirectory(), "qianlong.apk");
                try {
                    URL url = new URL(downUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    mFileSize = connection.getContentLength();

                    InputStream inputStream = connection.getInputStream();
                    FileOutputStream os = new FileOutputStream(file);

                    byte[] bytes = new byte[1024 / 4];

                    connection.connect();

                    // An HTTP error status shows a toast and returns false, so onPostExecute
                    // reports failure.
                    if (connection.getResponseCode() >= 400) {
                        ToastUtil.showShort(mContext, "连接超时");
                        return false;
                    }
                    // Reads 256-byte chunks until the stream ends or the percent passes 100,
                    // checking connectivity before each read; losing the network returns false.
                    while (mPercentage <= 100) {
                        boolean isHaveInternet = DeviceInfoUtil.isHaveInternet(mContext);
                        if (isHaveInternet == false) {
                            return false;
                        }

                        if (inputStream == null) {
                            break;
                        }
                        int length = inputStream.read(bytes);
                        if (length <= 0) {
                            break;
                        }

                        mReadSize += length;
                        mPercentage = mReadSize * 100.0F / mFileSize;

                        // Drops everything from the decimal point, so 512 of 2048 bytes gives 25.0
                        // and then "25"; the percent is truncated, not rounded.
                        String s = mPercentage + "";
                        if (s.contains(".")) {
                            int index = s.indexOf(".");
                            s = s.substring(0, index);
                        }

                        // Each chunk is reported before it is written; onProgressUpdate receives
                        // the value on the main thread.
                        publishProgress(Integer.parseInt(s));
                        os.write(bytes, 0, length);
                    }

                    // Only the forced path passes a listener and handler; its success callback is
                    // posted to the handler's thread rather than run here.
                    if (listener != null && handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.success();
                            }
                        });

                    }

                    connection.disconnect();
                    os.close();
                    inputStream.close();
                    return true;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return false;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            rbProgress.setProgress(values[0]);
            tvProgress.setText(values[0] + "%");
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Success starts installation of the downloaded package; either way only a normal
            // update's dialog is closed, and a forced one stays up.
            if (success) {
                UpdateManager.getInstance().install(mContext);
                if (type == 1) {
                    dialog.dismiss();
                }
            } else {
                ToastUtil.showShort(mContext, "下载失败");
                if (type == 1) {
                    dialog.dismiss();
                }
            }
        }
    }

    public interface UpdateDialogListener {

        void success();

        void update();

        void dismiss();
    }
}
