/*
 * Stand-in for XUpdate's UpdateManager (not served by the reachable registries). It does the check
 * for real: GET of the update URL with the common params through the app's IUpdateHttpService,
 * parsing with the given parser, a prompt (version name and content, top image, theme colour; not
 * cancelable when forced) when there is an update, failures to the OnUpdateFailureListener. The
 * prompt's confirm downloads the APK through the same service into the app's cache; installing it
 * is the device's part and is not done here. See README, stubs/.
 */
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;

public class UpdateManager {
    private final Builder mBuilder;
    private final XUpdate mXUpdate = XUpdate.get();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Goes straight to the GET: the library's checker first reports a missing network, or no Wi-Fi
     * when Wi-Fi only is set, as an error.
     */
    public void update() {
        mXUpdate.mIUpdateHttpService.asyncGet(mBuilder.mUpdateUrl, mXUpdate.mParams,
                new IUpdateHttpService.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        mMainHandler.post(() -> parse(result));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        fail(UpdateError.CHECK_FAILED, throwable);
                    }
                });
    }

    private void parse(String result) {
        try {
            if (mBuilder.mUpdateParser.isAsyncParser()) {
                mBuilder.mUpdateParser.parseJson(result, this::prompt);
            } else {
                prompt(mBuilder.mUpdateParser.parseJson(result));
            }
        } catch (Exception e) {
            fail(UpdateError.CHECK_FAILED, e);
        }
    }

    private void prompt(UpdateEntity entity) {
        // A null entity or one without an update ends the check silently; the library reports
        // these to the failure listener as a parse error and as no new version.
        if (entity == null || !entity.isHasUpdate()) {
            return;
        }
        ImageView top = new ImageView(mBuilder.mContext);
        top.setImageResource(mBuilder.mTopResId);
        top.setBackgroundColor(mBuilder.mThemeColor);
        AlertDialog.Builder builder = new AlertDialog.Builder(mBuilder.mContext)
                .setCustomTitle(top)
                .setMessage("是否升级到" + entity.getVersionName() + "版本？\n" + entity.getUpdateContent())
                .setPositiveButton("升级", (dialog, which) -> download(entity))
                .setCancelable(!entity.isForce());
        if (!entity.isForce()) {
            builder.setNegativeButton("取消", null);
        }
        AlertDialog dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mBuilder.mThemeColor);
    }

    private void download(UpdateEntity entity) {
        String url = entity.getDownloadUrl();
        mXUpdate.mIUpdateHttpService.download(url, mBuilder.mContext.getCacheDir().getPath(),
                Uri.parse(url).getLastPathSegment(), new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onSuccess(File file) {
                        Log.i("XUpdate", "downloaded " + file);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        fail(UpdateError.DOWNLOAD_FAILED, throwable);
                    }
                });
    }

    private void fail(int code, Throwable cause) {
        mMainHandler.post(() -> mXUpdate.onUpdateError(new UpdateError(code, cause.getMessage(), cause)));
    }

    public static class Builder {
        private final Context mContext;
        private String mUpdateUrl;
        private IUpdateParser mUpdateParser;
        private int mThemeColor;
        private int mTopResId;

        Builder(Context context) {
            mContext = context;
        }

        public Builder updateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            mUpdateParser = updateParser;
            return this;
        }

        public Builder themeColor(int themeColor) {
            mThemeColor = themeColor;
            return this;
        }

        public Builder topResId(int topResId) {
            mTopResId = topResId;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
