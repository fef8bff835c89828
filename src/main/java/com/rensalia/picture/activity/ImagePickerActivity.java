/*
 * Guides the user through a list of PictureItems from the intent extra "data", taking one photo
 * per item with the CameraX back camera. onCreate reads the aspect type, then initView wires the
 * views and requests the camera provider, whose listener binds the preview and capture use cases
 * and then sets up the zoom controls. The shutter writes a JPEG and opens ImageConfirmFragment.
 * Its onConfirm callback saves the confirmed bitmap on the current item, reports it through
 * PictureListener, then moves currentIndex forward or finishes. Pinch, three preset buttons and
 * animated zoom share zoomRatio, and a tap focuses the camera. currentIndex and hasNext tie the
 * capture, confirm and progress steps together.
 */
package com.rensalia.picture.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.rensalia.picture.R;
import com.rensalia.picture.widget.AspectRatioFrameLayout;
import com.rensalia.picture.widget.CameraFocusView;
import com.rensalia.picture.widget.DashLineProgressView;

import image.DeviceUtil;
import image.ImageSaver;
import picker.PictureHelper;
import model.PictureItem;
import listener.PictureListener;
import picture.preview.ImageConfirmFragment;
import picture.preview.ImagePreviewFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class ImagePickerActivity extends AppCompatActivity implements ImageConfirmFragment.ConfirmCallback {
    private PreviewView previewView;
    private DashLineProgressView progressView;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private Camera camera;
    private ScaleGestureDetector scaleDetector;
    private ImageCapture imageCapture;
    /**
     * Replaced in initData by the list from the intent; currentIndex indexes into it and the
     * progress bar shows currentIndex + 1.
     */
    private List<PictureItem> pictures = new ArrayList<>();
    private float zoomRatio = 1f;
    private GestureDetector gestureDetector;
    private TextView tipsTitle;
    private FrameLayout sampleLayout;
    private ImageView sampleImage;
    private CameraFocusView focusView;
    private TextView zoomFarText;
    private TextView zoomNormalText;
    private TextView zoomNearText;
    /**
     * Passed to CameraX setTargetAspectRatio, where 0 is AspectRatio.RATIO_4_3 and 1 is
     * RATIO_16_9; initView gives the preview frame the matching 3:4 or 9:16 shape.
     */
    private int aspectType;
    private int currentIndex = 0;
    /**
     * Set when a capture is saved: it is true if another item follows the current one. onConfirm
     * reads it to choose between moving on and finishing.
     */
    private boolean hasNext = true;
    /**
     * Lowest zoom allowed; it stays 1 unless API 30+ reports a wider lens, and setZoom clamps
     * every request to at least this value.
     */
    private float minZoom = 1f;

    private File createImageFile() {
        // 创建图片文件名
        String imageFileName = "pic_" + System.currentTimeMillis() + ".jpg";
        // Files go to the app-specific pictures folder, and the name comes from the current
        // milliseconds.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(storageDir, imageFileName);
    }


    /**
     * Truncates to one decimal and drops a trailing ".0": 1.27 becomes 12.7, floors to 12 and
     * gives "1.2"; 2.0 gives "2".
     */
    private String formatZoom(float value) {
        String format = "" + Math.floor(value * 10.0F) / 10.0;
        if (format.endsWith(".0")) {
            format = format.substring(0, format.length() - 2);
        }
        return format;
    }

    private void refreshSample() {
        // Does nothing when currentIndex is past the end, which happens after the last item is
        // confirmed.
        if (pictures != null && pictures.size() - 1 >= currentIndex) {
            PictureItem pictureItem = pictures.get(currentIndex);
            if (!TextUtils.isEmpty(pictureItem.getTitle())) {
                tipsTitle.setVisibility(View.VISIBLE);
                tipsTitle.setText(pictureItem.getTitle());
            } else {
                // INVISIBLE keeps the title's space in the layout, while a missing sample URL
                // removes the sample frame with GONE.
                tipsTitle.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(pictureItem.getImageUrl())) {
                sampleLayout.setVisibility(View.VISIBLE);
                PictureHelper.getLoader().loadImage(pictureItem.getImageUrl(), sampleImage, 4.0F);
            } else {
                sampleLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called from bindCamera, so it runs only after the camera is bound and setZoom has a camera
     * to work on.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initZoomControls() {
        final View tvZoomTips = findViewById(R.id.tv_zoom_tips);
        // The zoom hint hides itself 3 seconds after the controls are set up.
        tvZoomTips.postDelayed(() -> hideView(tvZoomTips), 3000L);
        zoomFarText = findViewById(R.id.tv_zoom_far);
        zoomNormalText = findViewById(R.id.tv_zoom_normal);
        zoomNearText = findViewById(R.id.tv_zoom_near);
        zoomNormalText.setTextColor(PictureHelper.getThemeColor());
        View zoomFarView = findViewById(R.id.fl_zoom_far);
        zoomFarView.setOnClickListener(this::onZoomFarClick);
        findViewById(R.id.fl_zoom_normal).setOnClickListener(this::onZoomNormalClick);
        findViewById(R.id.fl_zoom_near).setOnClickListener(this::onZoomNearClick);

        // The wide-angle preset shows only on API 30+ and only when DeviceUtil reports a minimum
        // zoom below 1; its label shows that minimum, for example "0.6".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            minZoom = DeviceUtil.getMinZoom(this);
            if (minZoom < 1f) {
                zoomFarText.setText(formatZoom(minZoom));
                zoomFarView.setVisibility(View.VISIBLE);
            } else {
                zoomFarView.setVisibility(View.GONE);
            }
        } else {
            zoomFarView.setVisibility(View.GONE);
        }

        FrameLayout preview = findViewById(R.id.fl_camera);

        preview.setOnTouchListener(this::onPreviewTouch);
    }

    private void bindCamera() {
        try {
            // Runs from the future's listener, so get() returns at once here; unbindAll drops
            // earlier bindings before the use cases are bound again.
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            cameraProvider.unbindAll();

            // 预览用例
            Preview preview = new Preview.Builder()
                    .setTargetAspectRatio(aspectType)
                    .build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());

            // 拍照用例
            imageCapture = new ImageCapture.Builder()
                    .setTargetAspectRatio(aspectType)
                    .build();

            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

            // Preview and capture are bound to this activity's lifecycle, so CameraX opens and
            // closes the camera with it.
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
            initZoomControls();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            Toast.makeText(ImagePickerActivity.this,
                    "相机启动失败:" + e,
                    Toast.LENGTH_LONG).show();
        }
    }

    private void onTakePictureClick(View v) {
        // The shutter is ignored when there are no items to capture.
        if (pictures == null || pictures.isEmpty()) {
            return;
        }
        takePicture();
    }

    /**
     * Both detectors see every event, and returning true keeps later move and up events coming to
     * this view.
     */
    private boolean onPreviewTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Animation frames move the zoom but leave the labels alone; only the frame whose value equals
     * the target updates them.
     */
    private void onZoomAnimated(float maxZoomRatio, ValueAnimator animator) {
        float animatedZoom = (float) animator.getAnimatedValue();
        applyZoom(animatedZoom, animatedZoom == maxZoomRatio);
    }

    /**
     * Writes the confirmed bitmap to a new file, records its path on the item at index and reports
     * the item to the global PictureListener. A null bitmap or an index outside the list changes
     * nothing.
     */
    private void saveBitmap(Bitmap bitmap, int index) {
        File imageFile = createImageFile();
        if (bitmap != null) {
            ImageSaver.save(bitmap, imageFile);
            if (index >= 0 && index < pictures.size()) {
                PictureItem pictureItem = pictures.get(index);
                pictureItem.setPath(imageFile.getAbsolutePath());
                PictureListener pictureListener = PictureHelper.getPictureListener();
                if (pictureListener != null) {
                    pictureListener.onPictureUpdated(pictureItem);
                }
            }


        }
    }

    /**
     * Clamps the request to [minZoom, 10]. It returns when there is no camera or when the request
     * is within 0.001 of the current ratio. With animate set, it tweens from the current ratio to
     * the target over 200 ms; otherwise it applies the target at once.
     */
    private void setZoom(float zoomRatio, boolean animate) {
        // Example: with minZoom 1, a far-preset request of 0.5 becomes 1; a pinch request of 12
        // becomes 10.
        float zoom = Math.max(minZoom, Math.min(zoomRatio, 10f));
        if (camera == null || Math.abs(zoomRatio - this.zoomRatio) < 0.001) {
            return;
        }
        float maxZoomRatio = zoom;
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(this.zoomRatio, maxZoomRatio);
            animator.setDuration(200);
            animator.addUpdateListener(ia -> onZoomAnimated(maxZoomRatio, ia));
            animator.start();
            return;
        }
        applyZoom(maxZoomRatio, true);
    }

    /**
     * Sends the ratio to CameraX and stores it as the base for the next pinch. When updateText is
     * set, it resets all three labels and then highlights the one for the ratio's range: at least
     * 2 is near, at least 1 is normal, lower is far. Example: 1.5 shows "1.5x" on the normal
     * label.
     */
    private void applyZoom(float maxZoomRatio, boolean updateText) {
        camera.getCameraControl().setZoomRatio(maxZoomRatio);
        this.zoomRatio = maxZoomRatio;
        if (updateText) {
            zoomFarText.setText(formatZoom(minZoom));
            zoomNormalText.setText("1");
            zoomNearText.setText("2");
            highlightZoomText(zoomFarText, false);
            highlightZoomText(zoomNormalText, false);
            highlightZoomText(zoomNearText, false);
            String zoomText = formatZoom(maxZoomRatio) + "x";
            if (maxZoomRatio >= 2.0f) {
                highlightZoomText(zoomNearText, true);
                zoomNearText.setText(zoomText);
            } else if (maxZoomRatio >= 1.0f) {
                highlightZoomText(zoomNormalText, true);
                zoomNormalText.setText(zoomText);
            } else {
                highlightZoomText(zoomFarText, true);
                zoomFarText.setText(zoomText);
            }
        }
    }

    /**
     * A selected label is 12sp with no margin; the others are 10sp with a 5dp margin on every side
     * (at density 3, 15.5 rounds down to 15px). This keeps the selected one larger in the same
     * slot.
     */
    private void highlightZoomText(TextView textView, boolean selected) {
        float density = getResources().getDisplayMetrics().density;
        int px = (int) (5 * density + 0.5f);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        if (selected) {
            textView.setTextColor(PictureHelper.getThemeColor());
            textView.setTextSize(12);
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(10);
            layoutParams.setMargins(px, px, px, px);
        }
        textView.setLayoutParams(layoutParams);
    }

    private static void hideView(View v) {
        v.setVisibility(View.GONE);
    }

    private void initData() {
        Intent intent = getIntent();
        ArrayList<PictureItem> pictureItems = intent.getParcelableArrayListExtra("data");
        // From here on pictures is the intent's list; the progress bar's maximum is its size and
        // it starts at step 1.
        pictures = pictureItems;
        progressView.setMax(pictureItems.size());
        progressView.setProgress(1);
        refreshSample();
    }

    private void initView() {
        progressView = findViewById(R.id.dash_progress);
        progressView.setVisibility(View.VISIBLE);
        int unselected = Color.parseColor("#2F2F2F");
        progressView.setColors(unselected, PictureHelper.getThemeColor());
        previewView = findViewById(R.id.cameraView);
        focusView = findViewById(R.id.cameraFocus);
        AspectRatioFrameLayout arfl = findViewById(R.id.square);
        // Only types 0 and 1 set a ratio on the frame; any other value keeps the frame's own
        // default.
        if (aspectType == 0) {
            arfl.setAspectRatio(3f / 4f);
        } else if (aspectType == 1) {
            arfl.setAspectRatio(9f / 16f);
        }
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        scaleDetector = new ScaleGestureDetector(this, new ScaleListener());
        gestureDetector = new GestureDetector(this, new GestureListener());
        // The listener runs on the main executor, so bindCamera and the view work in it run on the
        // UI thread.
        cameraProviderFuture.addListener(() -> bindCamera(), ContextCompat.getMainExecutor(this));
        tipsTitle = findViewById(R.id.tv_tips_title);
        sampleLayout = findViewById(R.id.fl_sample);
        sampleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSampleClick();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });
        sampleImage = findViewById(R.id.iv_sample);
        sampleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSampleClick();
            }
        });
        findViewById(R.id.take_picture).setOnClickListener(v -> onTakePictureClick(v));

        arfl.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
    }

    public void onCancelClick() {
        finish();
    }

    /**
     * Clears translucent status and draws the bar's background transparent with a fullscreen
     * layout, so the camera preview extends under the status bar.
     */
    private void setTransparent(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    private void onZoomFarClick(View v) {
        setZoom(0.5f, true);
    }

    private void onZoomNormalClick(View v) {
        setZoom(1.0f, true);
    }

    private void onZoomNearClick(View v) {
        setZoom(2.0f, true);
    }


    /**
     * Opens a preview dialog with the current item's sample image, title and description.
     */
    public void onSampleClick() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PictureItem pictureItem = pictures.get(currentIndex);
                ImagePreviewFragment fragment = ImagePreviewFragment.newInstance(pictureItem.getImageUrl(),
                        pictureItem.getTitle(),
                        pictureItem.getDescription());
                fragment.show(getSupportFragmentManager(), "preview");
            }
        });
    }

    @Override
    public void onConfirm(Bitmap bitmap) {
        saveBitmap(bitmap, currentIndex);
        if (hasNext) {
            currentIndex++;
            progressView.setProgress(currentIndex + 1);
            // A dialog appears here only if the new current item already has a saved path.
            showConfirmDialog();
        } else {
            finish();
        }
        refreshSample();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate and setContentView. aspectType is read
        // before initView, which uses it, and initView runs before initData, which needs
        // progressView.
        setTransparent(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ctucamera_activity_image_picker);
        // 获取宽高比参数
        aspectType = getIntent().getIntExtra("size", 0);
        initView();
        initData();
        showConfirmDialog();
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (camera != null) {
                float scale = detector.getScaleFactor();
                // Each pinch step multiplies the stored ratio by the step's scale factor and
                // applies it without animation; for example 1.0 × 1.2 gives 1.2.
                float zoomRatio = ImagePickerActivity.this.zoomRatio * scale;
                setZoom(zoomRatio, false);
                return true;
            }
            return super.onScale(detector);
        }

    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if (camera != null) {
                // 显示对焦动画
                int viewWidth = focusView.getWidth();
                int viewHeight = focusView.getHeight();
                // Centers the focus indicator on the tap point by offsetting it by half its size.
                focusView.showAt(event.getX() - viewWidth / 2, event.getY() - viewHeight / 2);
                focusView.invalidate();
                // 设置对焦区域
                MeteringPoint centerPoint = previewView.getMeteringPointFactory().createPoint(event.getX(), event.getY());
                // 创建对焦动作
                FocusMeteringAction action = new FocusMeteringAction.Builder(centerPoint, FocusMeteringAction.FLAG_AF)
                        .setAutoCancelDuration(3, TimeUnit.SECONDS)
                        .build();

                // 执行对焦
                camera.getCameraControl().startFocusAndMetering(action);
                return true;
            }
            return super.onSingleTapUp(event);
        }

    }

    /**
     * CameraX writes the capture to a new file and calls back on the main thread. The confirm
     * dialog receives the path through a static setter and is told whether another item follows.
     */
    private void takePicture() {
        if (imageCapture == null) return;
        // 创建输出文件
        File imageFile = createImageFile();
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(
                imageFile).build();
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        ImageConfirmFragment.setImagePath(imageFile.getAbsolutePath());
                        hasNext = currentIndex < pictures.size() - 1;
                        if (currentIndex < pictures.size()) {
                            PictureItem pictureItem = pictures.get(currentIndex);
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            // The dialog is skipped after onSaveInstanceState, since a fragment
                            // transaction committed then would throw.
                            if (!fragmentManager.isStateSaved()) {
                                ImageConfirmFragment
                                        .newInstance(pictureItem.getTitle(), hasNext, pictureItem.isNeedMark(), pictureItem)
                                        .show(fragmentManager, "confirm_" + System.currentTimeMillis());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        Toast.makeText(ImagePickerActivity.this,
                                "拍摄出错:" + exception,
                                Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * Reopens the confirm dialog for the current item only when it already has a path, as for
     * items that arrive with a saved photo; items without a path wait for the shutter.
     */
    private void showConfirmDialog() {
        if (currentIndex >= pictures.size()) {
            return;
        }
        PictureItem pictureItem = pictures.get(currentIndex);
        if (!TextUtils.isEmpty(pictureItem.getPath())) {
            hasNext = currentIndex < pictures.size() - 1;
            ImageConfirmFragment.newInstance(pictureItem.getTitle(), hasNext, pictureItem.isNeedMark(), pictureItem)
                    .show(getSupportFragmentManager(), "confirm_" + System.currentTimeMillis());
        }
    }

}
