/*
 * Shows an app update prompt and drives the download and install of the new APK. bind fills in the
 * version name and notes and wires the update button. A click requests storage permission; once
 * granted, on API 26+ the code checks the install-unknown-apps permission and either opens its
 * settings screen or starts the download. Download callbacks move the progress bar and switch
 * between the start and stop layouts. On success they launch the installer and turn the button
 * into an install shortcut.
 */
package dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.solsavio.base.utils.ToastUtils;
import com.solsavio.common.base.BaseDialog;
import com.solsavio.common.databinding.ViewDialogUpdateBinding;
import com.solsavio.common.model.VersionModel;
import com.solsavio.common.utils.file.FileUtil;
import com.solsavio.common.utils.file.download.DownloadCallback;
import com.solsavio.common.utils.file.download.DownloadFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.common.permission.PermissionGroups;

import java.lang.ref.WeakReference;

import com.solsavio.base.utils.AppConfig;

import com.solsavio.common.permission.PermissionRequest;

/**
 * 版本更新提示 Dialog 对象
 */
@SuppressLint("SetTextI18n")
public class UpdateDialog extends BaseDialog<ViewDialogUpdateBinding> {

    public static UpdateDialog create(Context context) {
        return new UpdateDialog(context);
    }

    public UpdateDialog(@NonNull Context context) {
        super(context);
        initialize(true, true);
    }

    /**
     * The activity is held weakly so the click listeners created here do not keep it in memory.
     * model must be non-null because its fields are read at once.
     */
    public UpdateDialog bind(Activity activity, VersionModel model) {
        WeakReference<Activity> reference = new WeakReference<>(activity);
        binding.tvTitle.setText(model.getVersionName());
        binding.tvContent.setText(model.getUpdateContent());
        binding.tvUpdate.setOnClickListener(view -> onUpdateClick(reference,model,view));
        return this;
    }

    /**
     * The grant result goes into installIfPermitted; a denied request leads to nothing further.
     */
    private void onUpdateClick(WeakReference<Activity> reference,VersionModel model, View v) {
        PermissionRequest.with(getContext())
                .callback(grant -> installIfPermitted(reference,model,grant),true)
                .request(PermissionGroups.STORAGE);
    }

    /**
     * Below API 26 there is no per-app install permission, so the download starts directly. From
     * API 26 canRequestPackageInstalls decides. When it is false, the user sees a toast, with an
     * extra restart hint on API 30+, and is sent to the unknown-sources settings screen. Nothing
     * restarts the download afterwards, so the update button must be tapped again.
     */
    private void installIfPermitted(WeakReference<Activity> reference, VersionModel model, boolean installPermitted) {
        if (installPermitted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean canInstall = getContext().getPackageManager().canRequestPackageInstalls();
                if (canInstall) {
                    download(reference, model);
                } else {
                    ToastUtils.showShort(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? "请授权应用安装(授权完成后请重新开启应用)" : "请授权应用安装", reference.get());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    reference.get().startActivity(intent);
                }
            } else {
                download(reference, model);
            }
        }
    }

    /**
     * Holds the message for the last download event. The start, failure and success callbacks set
     * it; within this class it is read only for the start toast.
     */
    public String downloadStatus = "开始下载";

    /**
     * The APK goes into a fixed sub-folder under AppConfig.appDir and is named from a fixed prefix
     * plus the version name. For example, version 2.1.0 gives prefix_2.1.0.apk, so downloading the
     * same version again targets the same file.
     */
    public final void download(WeakReference<Activity> reference, VersionModel model) {
        String savePath = AppConfig.appDir + "/" + "安装包";
        String targetFile = "尚存" + "_" + model.getVersionName() + ".apk";
        DownloadFactory.getInstance().download(model.getDownloadUrl(), savePath, targetFile, new DownloadCallback() {
            @Override
            public void onStart() {
                super.onStart();
                downloadStatus = "开始下载";
                ToastUtils.showShort(downloadStatus, getContext());
            }

            @Override
            public void onError(@Nullable Throwable e) {
                // The button is relabelled and the progress reset to 0. The click handler set in
                // bind stays attached, so a tap reruns the whole permission and download flow.
                downloadStatus = "下载失败";
                super.onError(e);
                binding.tvUpdate.setText("重试");
                binding.pbProcess.setProgress(0);
                binding.tvProgress.setText("资源下载中，请稍后（0%）……");
                binding.llDownloadStart.setVisibility(View.GONE);
                binding.llDownloadStop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(int progress) {
                super.onProgress(progress);
                binding.pbProcess.setProgress(progress);
                binding.tvProgress.setText("资源下载中，请稍后（" + progress + "%）……");
            }

            @Override
            public void onStop() {
                // Switches back to the start layout.
                super.onStop();
                binding.llDownloadStart.setVisibility(View.VISIBLE);
                binding.llDownloadStop.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(@Nullable String localFilePath) {
                // The installer opens at once. The button is then rebound to open it again from
                // the same path, so a closed installer can be relaunched without downloading
                // again.
                downloadStatus = "下载成功";
                super.onSuccess(localFilePath);
                reference.get().startActivity(FileUtil.getApkInstallIntent(getContext(), localFilePath));
                binding.tvUpdate.setText("立即安装");
                binding.tvUpdate.setOnClickListener(view -> showInstall(reference, localFilePath, view));
                binding.llDownloadStart.setVisibility(View.GONE);
                binding.llDownloadStop.setVisibility(View.VISIBLE);
            }

            private void showInstall(WeakReference<Activity> reference, String path, View v) {
                reference.get().startActivity(FileUtil.getApkInstallIntent(getContext(), path));
            }
        });
    }
}
