/*
 * Wraps a PictureSelector-based gallery and camera picker for an Activity or Fragment, held only
 * through weak references. A caller sets a Config and callbacks through the chained setters, then
 * calls one of the capture or pick methods. That method builds a fresh selection model, applies
 * doConfig when a Config exists, and starts the picker. Results come back through onResult, which
 * compares them by path with selectedData, the set kept across runs, and passes them to three
 * optional listeners. On ON_DESTROY, release clears the set and the references and may delete the
 * cache directory.
 */
package com.qualador.picpicker

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.qualador.picpicker.tools.GlideEngine
import com.zhaoshuang.weixinrecorded.R
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.PictureSelectionModel
import java.lang.ref.WeakReference
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.language.LanguageConfig
import com.yalantis.ucrop.view.OverlayView
import com.luck.picture.lib.tools.PictureFileUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.PictureSelector

/**
 * Description 多媒体选择器封装
 */
class MediaPicker : LifecycleObserver {
    private var weakActivity: WeakReference<Activity>? = null
    private var weakFragment: WeakReference<Fragment>? = null
    private var pictureSelector: PictureSelector? = null
    private var selectionModel: PictureSelectionModel? = null
    private var callback: OnPickResultCallback? = null
    /**
     * Media chosen in earlier runs; onResult diffs each new result against it by path, and
     * withSelected can narrow it.
     */
    private val selectedData = HashSet<LocalMedia>()
    private var resultCallback: OnResultCallbackListener<LocalMedia>? = null
    private var simpleCallback: OnSimplePickResultCallback? = null
    /**
     * When null, opening skips doConfig and release deletes the picker cache directory.
     */
    private var config: Config? = null

    /**
     * Keeps the activity only weakly and builds the selector bound to it; the fragment constructor
     * does the same for a fragment.
     */
    constructor(activity: Activity) {
        if (this.weakActivity?.get() != activity) {
            this.weakActivity = WeakReference(activity)
            this.pictureSelector = PictureSelector.create(activity)
        }
    }

    constructor(fragment: Fragment) {
        if (this.weakFragment?.get() != fragment) {
            this.weakFragment = WeakReference(fragment)
            this.pictureSelector = PictureSelector.create(fragment)
        }
    }

    /**
     * Applies every picker option to the current selectionModel, so it must run after openCamera
     * or openGallery assigns the model and before forResult starts it; with no model it does
     * nothing.
     */
    private fun doConfig(config: Config?) {
        selectionModel?.let { selectionModel ->

            val context: Context? = weakActivity?.get()
                ?: weakFragment?.get()?.activity

            // Size filters divide values below 1048576 by 1024, so 512000 becomes 500, while
            // 2097152 passes unchanged. The video limit is maxVideoDuration in milliseconds cut to
            // whole seconds, so 15000 gives 15 and 1500 gives 1. Preselection passes only stored
            // items with a non-null path, and the same count limits apply to images and videos.
            selectionModel
                .imageEngine(GlideEngine.createGlideEngine()) //图片加载引擎
                .setPictureStyle(PictureParameterStyle.ofDefaultStyle())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in,
                    R.anim.picture_anim_down_out)) //窗口动画
                .isWeChatStyle(false)
                .isUseCustomCamera(true)
                .setLanguage(LanguageConfig.CHINESE)
                .isPageStrategy(true)
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
                .isWithVideoImage(true)
                .isCameraRotateImage(true)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(config!!.maxSelectNum) //最大选择图片数量
                .minSelectNum(config.minSelectNum) //最小选择图片数量
                .maxVideoSelectNum(config.maxSelectNum) //视频选择数量
                .minVideoSelectNum(config.minSelectNum) //视频最小选择数量
                .imageSpanCount(4) //单行显示图片个数
                .filterMinFileSize(
                    (if (config.minFileSize < 1024 * 1024) config.minFileSize / 1024 else config.minFileSize).toLong()
                ) //最小文件大小过滤
                .filterMaxFileSize(
                    (if (config.maxFileSize < 1024 * 1024) config.maxFileSize / 1024 else config.maxFileSize).toLong()
                ) //最大文件大小过滤
                .isReturnEmpty(true)
                .isAndroidQTransform(true)
                .isOriginalImageControl(config.isOriginalControl)
                .isDisplayOriginalSize(true)
                .isEditorImage(config.isEditorImage) //是否可编辑
                .isAutoScalePreviewImage(true)
                .selectionMode(if (config.isMutableSelect) PictureConfig.MULTIPLE else PictureConfig.SINGLE) //选择模式 单选:1，多选:2
                .isSingleDirectReturn(false)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(true)
                .isCamera(config.canTakePhoto) //显示拍照
                .isZoomAnim(true)
                .setCameraImageFormat(".jpeg") //图片后缀格式
                .setCameraVideoFormat(".mp4") //视频后缀格式
                .setCameraAudioFormat(".amr") //声音后缀格式
                .isEnableCrop(config.isCropEnable) //是否裁剪
                .isCompress(false)
                .synOrAsy(false)
                .hideBottomControls(false)
                .isGif(false)
                .isWebp(false)
                .isBmp(false)
                .freeStyleCropMode(OverlayView.FREESTYLE_CROP_MODE_ENABLE_WITH_PASS_THROUGH)
                .isCropDragSmoothToCenter(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .isOpenClickSound(false)
                .selectionData(selectedData.filter { it.path != null }) //选中数据
                .recordVideoSecond(config.maxVideoDuration / 1000) //视频时长(秒)
                .isPreviewEggs(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .videoQuality(1)
            // The crop ratio is set only when the config gives one; otherwise no ratio is set
            // here.
            if (config.aspectRatio != null) {
                selectionModel.withAspectRatio(config.aspectRatio!!.ratioX, config.aspectRatio!!.ratioY)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        if (weakActivity?.get() != null) {

        } else {
            //Fragment
            weakFragment?.get()
        }
    }

    /**
     * Runs on ON_DESTROY of the lifecycle this observer is registered with; afterwards the stored
     * selection and both weak references are empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun release() {
        var activity: Activity? = weakActivity?.get()
        if (config == null) {
            //若主动配置过，配置项不进行内存释放
            weakFragment?.get()?.let {
                // For a fragment host, the cache is deleted through its activity; a detached
                // fragment yields null and nothing is deleted.
                activity = it.activity
            }
            activity?.let {
                PictureFileUtils.deleteAllCacheDirFile(it)
            }
        }
        selectedData.clear()
        weakFragment?.clear()
        weakActivity?.clear()
    }

    /**
     * Null input calls no listener at all. The full result goes to resultCallback first. Then
     * callback gets onNewSelected, onUnSelected (only when something was selected before) and
     * onResult, and simpleCallback gets only the first item.
     */
    fun onResult(list: List<LocalMedia>?) {
        list?.toList()?.let {
            resultCallback?.onResult(it)
            if (selectedData.isNotEmpty()) {
                //假设数据是已选择，重新选择后
                //可能的结果是	1、选择新的
                //			2、部分选择新的，部分取消
                //			3、所有选择取消
                val oldList = selectedData.toList()
                val newList = ArrayList<LocalMedia>()
                val unList = ArrayList<LocalMedia>()
                // Example: stored paths are a and b, result paths are b and c; c is new, a is
                // unselected, and the stored set ends as b and c. Items are matched by path only,
                // so a result item with the same path as a stored one counts as already selected.
                for (item in it) {
                    if (!selectedData.map { i ->
                            i.path
                        }.contains(item.path)) {
                        newList.add(item)
                    }
                }
                // Called even when newList is empty, so listeners must handle an empty list.
                callback?.onNewSelected(newList)
                for (item in oldList) {
                    if (!it.map { i ->
                            i.path
                        }.contains(item.path)) {
                        unList.add(item)
                    }
                }
                // unList holds the stored objects themselves, so remove finds them in the set.
                selectedData.addAll(newList)
                for (un in unList) {
                    selectedData.remove(un)
                }
                callback?.onUnSelected(unList)
            } else {
                //全部都是新的
                selectedData.addAll(it)
                callback?.onNewSelected(it)
            }

            callback?.onResult(it)

            // An empty result, possible since isReturnEmpty is enabled, skips simpleCallback
            // entirely.
            if (it.isNotEmpty()) {
                simpleCallback?.onResult(it[0])
            }
        }

    }

    /**
     * Each call replaces selectionModel, so options from an earlier run are not carried over;
     * setConfig must come before this call for doConfig to apply.
     */
    fun openCamera(type: Int) {
        selectionModel = pictureSelector?.openCamera(type)

        config?.let {
            doConfig(it)
        }

        // Cancel is sent to all three listeners; results are routed through onResult so
        // selectedData stays in step.
        selectionModel?.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
                resultCallback?.onCancel()
                callback?.onCancel()
                simpleCallback?.onCancel()
            }

            override fun onResult(list: List<LocalMedia>) {
                this@MediaPicker.onResult(list)
            }
        })
    }

    /**
     * Same flow as openCamera, but opens the gallery for the given media type.
     */
    fun openGallery(type: Int) {
        selectionModel = pictureSelector?.openGallery(type)
        config?.let {
            doConfig(it)
        }
        selectionModel?.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
                resultCallback?.onCancel()
                callback?.onCancel()
                simpleCallback?.onCancel()
            }

            override fun onResult(list: List<LocalMedia>) {
                this@MediaPicker.onResult(list)
            }

        })

    }

    /**
     * 设置已选择结果
     */
    @JvmOverloads
    fun withSelected(
        preSelectedUri: List<String>? /** 已经选择好的数据,通过用户路径比较*/,
        callback: OnPickResultCallback? = null
    ): MediaPicker {
        // Example: stored paths a and b with preSelectedUri [b, x] leave only b; paths not already
        // stored are not added. The callback is replaced only when both the list and the callback
        // are non-null, and a null list returns without any change.
        val existIndex: MutableList<LocalMedia> = mutableListOf()
        preSelectedUri?.let { list: List<String> ->
            for (item in selectedData) {
                if (list.contains(item.path)) {
                    existIndex.add(item)
                }
            }

            selectedData.clear()
            selectedData.addAll(existIndex)

            if (callback != null) {
                this.callback = callback
            }

            return@let
        } ?: return this

        return this
    }

    /**
     * 设置自定义回调方法
     */
    fun setCallback(callback: OnPickResultCallback?): MediaPicker {
        this.callback = callback
        return this
    }


    /**
     * 设置回调方法
     */
    fun setOnResultCallback(callback: OnResultCallbackListener<LocalMedia>): MediaPicker {
        this.resultCallback = callback
        return this
    }

    /**
     * 设置结果回调
     */
    fun setSimpleResultCallback(callback: OnSimplePickResultCallback): MediaPicker {
        this.simpleCallback = callback
        return this
    }

    /**
     * 设置自定义选择的配置
     */
    fun setConfig(config: Config): MediaPicker {
        this.config = config
        return this
    }

    /**
     * 请求拍照
     */
    fun capturePhoto() {
        openCamera(PictureMimeType.ofImage())
    }

    /**
     * 请求打开相机录制视频
     */
    fun captureVideo() {
        openCamera(PictureMimeType.ofVideo())
    }

    /**
     * 选择图库中的媒体文件
     */
    fun pickMedia() {
        openGallery(PictureMimeType.ofAll())
    }

    /**
     * 选择图片
     */
    fun pickImage() {
        openGallery(PictureMimeType.ofImage())
    }

    /**
     * 选择视频
     */
    fun pickVideo() {
        openGallery(PictureMimeType.ofVideo())
    }

    /**
     * With no stored config, a new default is returned but not kept, so changes to it take effect
     * only after passing it to setConfig.
     */
    fun obtainConfig(): Config {
        return config ?: Config()
    }


}
