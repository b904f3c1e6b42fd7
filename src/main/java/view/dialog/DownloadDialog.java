/*
 * Downloads an app update package on a worker thread as soon as the dialog is created, showing
 * total size, bytes so far and a percentage. The AsyncTask runs the blocking download and reports
 * each step as a Message to the Handler, which updates the views and picks the final action. The
 * cancel button only sets a flag that the read loop checks after each chunk. Completion installs
 * the package and exits; cancellation and failure show a warning toast and then exit.
 */
package view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import api.ToastCallback;

import cn.net.welrono.R;

import configuration.Config;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import library.ActivityHelper;
import library.FileHelper;
import library.ToastHelper;

/**
 * app更新dialog
 */
public class DownloadDialog extends Dialog implements View.OnClickListener {

    private ProgressBar pd_Pgrogress;//下载进度条
    private TextView tv_percentage;//进度百分比
    private TextView tv_count;//当前进度
    private TextView tv_total;//总大小
    private Context mContex;
    private TextView cancel_downlaod;//取消下载
    /**
     * Message codes shared by the download loop and the handler; each must be distinct so
     * handleMessage can tell them apart.
     */
    private final static int DOWNLOAD_COUNT = 0x1111;//进度条最大值
    private final static int DOWNLOAD_TOTAL = 0x2222;//当前下载总数
    private final static int DOWNLOAD_COMPLETE = 0x3333;//下载完成
    private final static int DOWNLOAD_FAIL = 0x5555;//下载失败
    private final static int DOWNLOAD_CANCEL = 0x4444;//取消下载
    private DownLoadAsyncTask downLoadAsyncTask;//下载异部任务
    /**
     * Built with no Looper argument, so it binds to the thread that constructs the dialog; that
     * must be the main thread for handleMessage to touch the views.
     */
    private DownloadDialogHandler downloadDialogHandler = new DownloadDialogHandler();
    private boolean isCancelDownload = false;

    public DownloadDialog(Context context) {
        super(context, R.style.dialog);
        this.mContex = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = LayoutInflater.from(mContex);
        View view = layoutInflater.inflate(R.layout.download_app_dialog, null);
        setContentView(view);
        pd_Pgrogress = findViewById(R.id.pd_Pgrogress);
        tv_percentage = findViewById(R.id.tv_percentage);
        tv_count = findViewById(R.id.tv_count);
        tv_total = findViewById(R.id.tv_total);
        cancel_downlaod = findViewById(R.id.cancel_downlaod);
        cancel_downlaod.setOnClickListener(this);
        // Outside touches and the back key cannot close the dialog, so the user leaves it only
        // through the cancel button or the end of the download.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        downLoadAsyncTask = new DownLoadAsyncTask();
        downLoadAsyncTask.execute();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Cancelling stops nothing directly: the read loop sees the flag on its next chunk and
        // breaks, and the code after the loop sends the cancel message.
        if (id == R.id.cancel_downlaod) {
            isCancelDownload = true;
        }
    }

    /**
     * 下载文件
     */
    public void downloadApkFile() {

        try {
            // If external storage is not mounted, this whole block is skipped, no file is written,
            // and control goes straight to the complete-or-cancel check below.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File storageFile = new File(Config.downloadSaveDir); //下载目录
                if (!storageFile.exists()) {
                    storageFile.mkdirs();
                }
                URL url = new URL(Config.downloadUri);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();//创建连接
                BufferedInputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                File file = new File(Config.downloadSaveDirPath);
                if (file.exists()) {//如果文件存在，则先删除
                    file.delete();
                }
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                // The server's Content-Length; HttpURLConnection gives -1 when the header is
                // missing, and that value becomes the progress bar maximum.
                int total = httpURLConnection.getContentLength();
                Message msg = new Message();
                msg.what = DOWNLOAD_COUNT;
                msg.arg1 = total;
                downloadDialogHandler.sendMessage(msg);
                int currentMax = 0;//当前大小
                // Reads take at most 1024 bytes each and a progress message follows every chunk
                // written, so a 2 MB file sends at least 2048 updates.
                byte[] buff = new byte[1024];
                int len = 0;
                while (true) {//开始读文件
                    len = bufferedInputStream.read(buff, 0, buff.length);
                    if (len != -1) {
                        if (!isCancelDownload) {
                            bufferedOutputStream.write(buff, 0, len);
                            currentMax += len;
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                    Message msgTotal = new Message();
                    msgTotal.arg1 = currentMax;
                    msgTotal.what = DOWNLOAD_TOTAL;
                    downloadDialogHandler.sendMessage(msgTotal);
                }
                bufferedInputStream.close();
                bufferedOutputStream.close();
                httpURLConnection.disconnect();
            }
            // A cancelled run sends DOWNLOAD_CANCEL even with part of the file already on disk;
            // otherwise DOWNLOAD_COMPLETE triggers the install.
            if (!isCancelDownload) {
                Message msgComplete = new Message();
                msgComplete.what = DOWNLOAD_COMPLETE;
                downloadDialogHandler.sendMessage(msgComplete);
            } else {
                Message msgCancel = new Message();
                msgCancel.what = DOWNLOAD_CANCEL;
                downloadDialogHandler.sendMessage(msgCancel);
            }

        } catch (Exception e) {
            // Any exception, from opening the connection to writing the file, skips the closing
            // calls and ends in the failure message.
            Message msgFail = new Message();
            msgFail.what = DOWNLOAD_FAIL;
            downloadDialogHandler.sendMessage(msgFail);
        }
    }

    /**
     * Runs the whole download on the AsyncTask worker thread so network and file IO stay off the
     * main thread.
     */
    private class DownLoadAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            downloadApkFile();
            return null;
        }
    }

    private class DownloadDialogHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_COUNT:
                    // Arrives before any chunk is read, so the bar maximum is set in bytes before
                    // progress values start coming in.
                    tv_total.setText("/" + FileHelper.getTotalSize(msg.arg1));
                    pd_Pgrogress.setMax(msg.arg1);
                    break;
                case DOWNLOAD_TOTAL:
                    pd_Pgrogress.setProgress(msg.arg1);
                    // Bytes so far over the maximum, truncated by the int cast: 512000 of 2048000
                    // bytes gives 25.0, shown as 25%.
                    float percentage = msg.arg1 / (float) pd_Pgrogress.getMax() * 100;
                    tv_percentage.setText((int) percentage + "%");
                    tv_count.setText(FileHelper.getTotalSize(msg.arg1));
                    break;
                case DOWNLOAD_COMPLETE:
                    // Installs from the same path the download wrote to, then exits the app at
                    // once.
                    FileHelper.installApp((Activity) mContex, new File(Config.downloadSaveDirPath));
                    ActivityHelper.getInstance().AppExit(mContex);
                    break;
                case DOWNLOAD_CANCEL:
                    ToastHelper.warning((Activity) mContex, "你取消了下载", new ToastCallback() {
                        @Override
                        public void onComplete() {
                            // Exit waits 500 ms after the toast reports completion; this new
                            // Handler binds to the looper of the thread running the callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityHelper.getInstance().AppExit(mContex);
                                }
                            }, 500);
                        }
                    });
                    break;
                case DOWNLOAD_FAIL:
                    ToastHelper.warning((Activity) mContex, "下载失败", new ToastCallback() {
                        @Override
                        public void onComplete() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityHelper.getInstance().AppExit(mContex);
                                }
                            }, 500);
                        }
                    });
                    break;
            }
        }
    }
}
