/*
 * Decides whether a named bundle should be refreshed, asks the server for its current version,
 * downloads the zip, stores the new config and hands it to the preloader. downloadBundle keeps the
 * context and listener and reads the saved BundleConfig. If the cooling period has passed, or no
 * config exists, it calls checkBundleUpdate. That RxJava request runs on the io scheduler and
 * reports on the main thread to handleBundleVersionInfo, which either reports NO_UPDATE or starts
 * downLoadBundle. On success the download listener calls saveBundle, which writes the config and
 * rebuilds the cached ReactInstanceManager. The singleton holds one context, listener and dialog,
 * so each downloadBundle call replaces those of the previous call.
 */
package com.velsavik.rn.sdk.pre;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.velsavik.rn.sdk.RNBridge;
import com.velsavik.rn.sdk.config.BundleConfig;
import com.velsavik.rn.sdk.download.FileDownloadManagerListener;
import com.velsavik.rn.sdk.net.ApiService;
import com.velsavik.rn.sdk.net.BundleVersionInfo;
import com.velsavik.rn.sdk.net.PkgCurrentBatchCriteria;
import com.velsavik.rn.sdk.net.RepositoryHelper;
import com.velsavik.rn.sdk.util.BundleUtil;
import com.velsavik.rn.sdk.util.LoadingDialog;
import com.velsavik.rn.sdk.util.RNBundleUtil;

import java.io.File;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Bundle下载管理类
 * 应用调用 downloadBundle 方法来请求下载指定的bundle
 * 下载过程中主动更新,下载完毕后将bundle信息保存到本地;然后预加载最新的bundle
 */
public class BundleDownloadManager {

    //单例模式
    private static BundleDownloadManager instance = null;

    private BundleDownloadManager() {
    }

    //获取单例
    public static BundleDownloadManager getInstance() {
        // The outer test avoids taking the class lock once the instance exists; the inner test,
        // under the lock, keeps a second thread that also saw null from building another instance.
        if (instance == null) {
            synchronized (BundleDownloadManager.class) {
                if (instance == null)
                    instance = new BundleDownloadManager();
            }
        }
        return instance;
    }

    private BundleConfig bundleConfig;//bundle配置文件
    /**
     * Read once when the singleton is built and measured in seconds; isCoolingTimeExpired compares
     * it with whole seconds elapsed since the last stored update.
     */
    private long coolingTime = BundleUtil.getCoolingTime();//下载冷却时间(秒)
    /**
     * A Handler built without a Looper binds to the looper of the constructing thread, so the
     * first getInstance call must come from a thread that has one; all dialog work posted below
     * runs there.
     */
    private Handler handler = new Handler();
    private Context mContext;
    private LoadingDialog loadingDialog;//etc:更新的进度弹窗
    private BundleDownloadListener mDownloadListener;//下载回调

    /**
     * The Disposable returned by subscribe is not stored, which is what the CheckResult
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    private void checkBundleUpdate() {
        // 构建下载最新的bundle资源的配置信息
        PkgCurrentBatchCriteria pkgCurrentBatchCriteria = new PkgCurrentBatchCriteria(
                RNBridge.getInstance().getEnvironment(),//环境
                RNBridge.getInstance().getNativeAppVersion(),//原生App版本号
                "afl-" + bundleConfig.getPkgName() + "-android",
                bundleConfig.getPkgVersionId()
        );
        //请求网络,获取待更新的bundle信息并下载
        RepositoryHelper.INSTANCE.getDubaiRepositoryIApiService(RNBridge.getInstance().getApiHost())
                .getApiService(ApiService.class)
                .getBundleVersion(pkgCurrentBatchCriteria)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseEntity -> {
                            // The cast expects the response data to be a BundleVersionInfo;
                            // observeOn makes this callback run on the main thread.
                            BundleVersionInfo bundleVersionInfo = (BundleVersionInfo) responseEntity.getData();
                            handleBundleVersionInfo(bundleVersionInfo);
                        },
                        throwable -> {
                            handleDownloadFailure(throwable);
                        });
    }

    private void handleBundleVersionInfo(BundleVersionInfo bundleVersionInfo) {
        if (bundleVersionInfo.getNeedUpdate()) {//需要更新
            if (bundleVersionInfo.getEnabled()) {//可用
                // The zip name is the server package name with the prefix and suffix that
                // checkBundleUpdate added removed, e.g. "afl-home-android" gives "home.zip".
                downLoadBundle(bundleVersionInfo,
                        bundleVersionInfo.getPkgName().replace("-android", "").replace("afl-", "") + ".zip",
                        bundleVersionInfo.getResourceUrl());
            } else {//不可用,关闭更新
                // A disabled package is reported as NO_UPDATE, the same result as when no update
                // is needed.
                mDownloadListener.onSuccess(BundleUpdateType.NO_UPDATE);
            }
        } else { //不需要更新
            mDownloadListener.onSuccess(BundleUpdateType.NO_UPDATE);
        }
    }

    private void handleDownloadFailure(Throwable error) {
        loadingDialog.dismissLoading();
        mDownloadListener.onFailed();
        System.out.println("BundleDownloadManager---更新失败-error: " + error);
    }

    /**
     * 将bundle信息保存到本地
     */
    private void saveBundle(BundleVersionInfo bundle, String bundleAssetName) {
        // The name is stripped the same way as the zip name so the config is saved under the plain
        // name that checkBundleUpdate wrapped, e.g. "afl-home-android" is stored as "home".
        BundleConfig b = new BundleConfig.BundleConfigBuild().setPkgName(bundle.getPkgName()
                .replace("-android", "")
                .replace("afl-", "")).setPkgVersionId(bundle.getPkgVersionId())
                .setPkgVersion(bundle.getPkgVersion())
                .setModuleName(bundle.getDisplayName())
                .build();
        // The second parameter holds the path reported by the download's onSuccess, and the bundle
        // file is looked for under it using the new config's asset name.
        File file = new File(bundleAssetName + "/" + b.getBundleAssetName());
        if (file.exists()) {
            b.setPkgFilePath(file.getAbsolutePath());
        } else {
            // A missing file ends with onFailed and nothing is saved; dialog and listener calls
            // are posted to the handler rather than run on the calling thread.
            handler.post(() -> {
                loadingDialog.dismissLoading();
                mDownloadListener.onFailed();
            });
            return;
        }
        // The time is stamped only after the file check, so a failed save does not start a new
        // cooling period.
        b.setLastUpdateTime(System.currentTimeMillis());//设置上次更新的时间,用于计算冷却时间
        BundleUtil.setBundleConfig(b.getPkgName(), b);
        // Rebuilds the preloaded ReactInstanceManager against the new file; the call does nothing
        // unless preloading is on and this bundle is already cached.
        ReactNativePreLoader.reloadReactInstanceManager(mContext, b.getPkgName());
        handler.post(() -> {
            loadingDialog.dismissLoading();
            mDownloadListener.onSuccess(BundleUpdateType.UPDATE_SUCCESS);
        });
    }

    /**
     * 下载指定bundle
     *
     * @param pkgName           bundleName
     * @param mDownloadListener 下载回调
     **/
    public void downloadBundle(Context context, String pkgName, BundleDownloadListener mDownloadListener) {
        this.mContext = context;
        this.mDownloadListener = mDownloadListener;
        loadingDialog = new LoadingDialog();
        bundleConfig = BundleUtil.getBundleConfig(pkgName);
        // With no saved config, the cooling check is skipped and the server is always asked.
        if (bundleConfig != null) {
            if (isCoolingTimeExpired(System.currentTimeMillis(), bundleConfig.getLastUpdateTime())) {
                checkBundleUpdate();
            } else {
                // This result is delivered synchronously, before downloadBundle returns.
                mDownloadListener.onSuccess(BundleUpdateType.LESS_COOLING_TIME); //冷却时间,暂时不更新
            }
        } else {
            checkBundleUpdate();
        }
    }

    /**
     * 下载bundle
     */
    private void downLoadBundle(BundleVersionInfo bundleVersionInfo, String manager, String url) {
        String fileName = manager;
        String pkgUrl = url;
        RNBundleUtil.getInstance().toDownLoadBundle(pkgUrl, fileName, new FileDownloadManagerListener() {
            //下载进行中
            @Override
            public void onProgress(int progress) {
                handler.post(() -> {
                    loadingDialog.updateProgress(progress);//更新进度
                    // Once progress reaches 100, showProgress is called on the dialog, and it
                    // stays up until saveBundle dismisses it.
                    if (progress >= 100) {
                        loadingDialog.showProgress();
                    }
                });
                System.out.println("BundleDownloadManager-------onProgress   rn_download_path:   " + progress);
            }

            //下载成功
            @Override
            public void onSuccess(String path) {
                System.out.println("BundleDownloadManager-------onSuccess   rn_download_path:   " + path);
                saveBundle(bundleVersionInfo, path);

            }

            //下载失败
            @Override
            public void onFailed(Throwable e) {
                handler.post(() -> {
                    loadingDialog.dismissLoading();
                });
                // Only the dismiss is posted; the listener's onFailed runs directly on whichever
                // thread reports the failure.
                mDownloadListener.onFailed();
                System.out.println("BundleDownloadManager-------onFailed   rn_download_path:   onFailed ---" + e.toString());
            }

            //下载准备
            @Override
            public void onPrepare() {
                handler.post(() -> {
                    loadingDialog.showLoading(mContext);
                });
            }
        });
    }

    /**
     * 下载监听回调
     */
    public interface BundleDownloadListener {
        /**
         * 下载成功回调
         *
         * @param updateType 更新类型:是否进行了更新
         */
        void onSuccess(BundleUpdateType updateType);

        /**
         * 下载失败
         */
        void onFailed();
    }

    /**
     * 冷却时间是否过期
     *
     * @param currentTime      当前的时间
     * @param lastDownloadTime 上次下载的时间
     * @return 是否已过冷却时间
     */
    private boolean isCoolingTimeExpired(long currentTime, long lastDownloadTime) {
        // Integer division truncates to whole seconds and the test is strictly greater, e.g. with
        // a cooling time of 600, an update 600 999 ms ago gives 600 and is not yet expired.
        long delayTime = (currentTime - lastDownloadTime) / 1000;//距上次下载的秒数
        return delayTime > coolingTime;
    }
}
