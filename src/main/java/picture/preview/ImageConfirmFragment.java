/*
 * Full-screen dialog that shows one picture for the user to confirm, optionally with marks drawn
 * over it, and hands the resulting bitmap to the host activity through ConfirmCallback. Arguments
 * built by newInstance are read back in onCreate (the description) and in initView (title, next
 * flag, mark flag). The picture path comes from a static field set through setImagePath before the
 * view is built, and that path wins over the description's own path. When marks are required,
 * MarkOverlay change events decide whether the confirm row is enabled. Dismissing or detaching
 * clears the static path, so it must be set again before the next instance is shown.
 */
package picture.preview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;

import com.rensalia.picture.R;

import model.PicDescription;

import app.image.BitmapUtils;
import app.image.DisplayUtils;
import app.image.MarkOverlay;

import kotlin.Unit;

import settings.PictureSettings;

/**
 * @Description: 图片确认
 */
public class ImageConfirmFragment extends DialogFragment {

    /**
     * 图片路径
     */
    private static String imagePath;
    private ImageView imageView;
    /**
     * Filled from the "image_next" argument and only controls whether the second label is visible.
     */
    private boolean showNext;
    /**
     * Read from the "pic_description" argument in onCreate and null when none was passed; null
     * changes both the initial and the later enable rules for the confirm row.
     */
    private PicDescription description;
    private String imageTitle;
    /**
     * When false, MarkOverlay is still built but never attached, and the confirm row keeps
     * whatever enabled state the layout gives it.
     */
    private boolean needMark;

    /**
     * 标识（如水印）控制
     */
    private MarkOverlay markController;
    /**
     * 打标识（如水印）的 View
     */
    private FrameLayout markedView;
    /**
     * 确认回调
     */
    private ConfirmCallback callback;

    /**
     * 创建按可用状态切换的背景
     */
    private StateListDrawable createSelector(int checkedColor, int checkableColor) {
        // The enabled state gets checkedColor and any non-enabled state gets checkableColor; the
        // two entries together cover every state.
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable drawableChecked = createRoundDrawable(checkedColor);
        GradientDrawable drawableUnable = createRoundDrawable(checkableColor);
        drawable.addState(new int[]{android.R.attr.state_enabled}, drawableChecked);
        drawable.addState(new int[]{-android.R.attr.state_enabled}, drawableUnable);
        return drawable;
    }

    /**
     * Called from onViewCreated, after onCreate has read description, so the arguments and the
     * static path are already in place; wires every control and sets the confirm row's initial
     * enabled state.
     */
    private void initView(View rootView) {
        // Making the root focusable and requesting focus lets it receive key events; on back-key
        // down the listener finishes the whole host activity and consumes the event.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 监听到返回按钮点击事件
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        requireActivity().finish();
                        return true;
                    }
                }
                return false;
            }
        });
        LinearLayoutCompat llNext = rootView.findViewById(R.id.ll_image_next);
        View tvCancel = rootView.findViewById(R.id.tv_cancel);
        TextView tvNext = rootView.findViewById(R.id.tv_next);
        TextView tvNext1 = rootView.findViewById(R.id.tv_next_show);
        imageView = rootView.findViewById(R.id.iv_preview);
        markedView = rootView.findViewById(R.id.marked_view);
        TextView tipsTitle = rootView.findViewById(R.id.tv_tips_title);
        // Screen width in pixels is passed to the MarkOverlay constructor.
        int outWidth = getResources().getDisplayMetrics().widthPixels;
        int outHeight = getResources().getDisplayMetrics().heightPixels;
        Bundle bundle = getArguments();
        // Without arguments the title stays null and both flags stay false, so the tips title is
        // hidden and no marks are used.
        if (null != bundle) {
            imageTitle = bundle.getString("image_title");
            showNext = bundle.getBoolean("image_next");
            needMark = bundle.getBoolean("IMAGE_NEED_MARK");
        }

        TextView tvNeedMarkTips = rootView.findViewById(R.id.need_mark_tips);
        markController = new MarkOverlay(outWidth);

        // Initial rule: no description means disabled; a description with a picked path means
        // disabled until marks change it; a description without a path uses its isInitiallyEnabled
        // flag.
        if (needMark) {
            // 绑定 Mark
            markController.attachToRoot(markedView);

            // Every mark change re-evaluates the confirm row through updateNextEnabled with the
            // overlay's boolean state.
            markController.setOnChangeListener((it) -> updateNextEnabled(llNext, it));

            if (description == null) {
                // 默认不可确认
                llNext.setEnabled(false);
            } else {
                if (null != imagePath) {
                    // 获取的图片需用户先标注才能确定
                    llNext.setEnabled(false);
                } else {
                    // 默认展示的图片由描述决定是否可直接确认
                    llNext.setEnabled(description.isInitiallyEnabled());
                }
            }
            // 显示 Tips
            tvNeedMarkTips.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tips' space in the layout.
            tvNeedMarkTips.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(imageTitle)) {
            tipsTitle.setVisibility(View.VISIBLE);
            tipsTitle.setText(imageTitle);
        } else {
            tipsTitle.setVisibility(View.INVISIBLE);
        }

        // The static path takes precedence over the description's path, and PictureSettings
        // chooses which loader method is used; with neither a path nor a description nothing is
        // loaded here.
        if (imagePath != null) {
            if (PictureSettings.useAlternateLoader()) {
                PictureSettings.getImageLoader().loadImageAlternate(imagePath, imageView);
            } else {
                PictureSettings.getImageLoader().loadImage(imagePath, imageView);
            }
        } else if (description != null) {
            if (PictureSettings.useAlternateLoader()) {
                PictureSettings.getImageLoader().loadImageAlternate(description.getImagePath(), imageView);
            } else {
                PictureSettings.getImageLoader().loadImage(description.getImagePath(), imageView);
            }
        }
        tvNext.setText("确认上传");
        // GONE removes the second label's space entirely when the "image_next" argument was false.
        if (showNext) {
            tvNext1.setVisibility(View.VISIBLE);
        } else {
            tvNext1.setVisibility(View.GONE);
        }
        //设置背景样式
        llNext.setBackground(createSelector(PictureSettings.getThemeColor(), adjustAlpha(0.5f, PictureSettings.getThemeColor())));
        //设置文字颜色
        tvNext.setTextColor(createTextColor(PictureSettings.getTextColor(), adjustAlpha(0.25f, PictureSettings.getTextColor())));
        tvNext1.setTextColor(createTextColor(PictureSettings.getTextColor(), adjustAlpha(0.25f, PictureSettings.getTextColor())));
        // Cancel finishes the host activity, the same as the back key.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });

        // Recapture only dismisses this dialog, which also clears the static path through the
        // dismiss override.
        rootView.findViewById(R.id.tv_recapture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks while disabled; without a host callback the click does nothing
                // and the dialog stays open.
                if (!v.isEnabled()) {
                    return;
                }
                if (null == callback) {
                    return;
                }
                // The drawable put in place by the loader must be a BitmapDrawable, otherwise this
                // cast throws ClassCastException.
                BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                // With marks present, hideAll is called before markedView is captured, and the
                // capture is combined with the source bitmap; without marks the source bitmap is
                // passed on as it is.
                if (needMark && markController.hasMarks()) {
                    markController.hideAll();
                    Bitmap markBM = BitmapUtils.captureView(markedView);
                    if (drawable != null) {
                        Bitmap sourceBM = drawable.getBitmap();
                        Bitmap waterBM = BitmapUtils.combineBitmaps(sourceBM, markBM);
                        callback.onConfirm(waterBM);
                    } else if (null != imagePath) {
                        // When no drawable is shown, the picture is decoded from the static path
                        // at screen size instead.
                        Bitmap waterBM = BitmapUtils.decodeBitmap(imagePath, DisplayUtils.getScreenSize(getContext()));
                        callback.onConfirm(waterBM);
                    }
                } else {
                    if (drawable != null) {
                        Bitmap sourceBM = drawable.getBitmap();
                        callback.onConfirm(sourceBM);
                    } else if (null != imagePath) {
                        Bitmap waterBM = BitmapUtils.decodeBitmap(imagePath, DisplayUtils.getScreenSize(getContext()));
                        callback.onConfirm(waterBM);
                    }
                }

                // Dismiss runs even when no bitmap was produced, which clears the static path.
                dismiss();
            }
        });
    }

    /**
     * Converts dp to pixels with the display density; for example 22 dp at density 3.0 gives 66
     * px.
     */
    private float dpToPx(Context ctx, int dp) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }

    /**
     * 创建圆角drawable
     */
    private GradientDrawable createRoundDrawable(int solidColor) {
        // Solid rectangle with 22 dp corners; requireContext throws if the fragment is not
        // attached, and this is reached only from initView through createSelector.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(dpToPx(requireContext(), 22));
        return drawable;
    }

    /**
     * Listener for mark changes, where it is the overlay's current state; only when the
     * description's isAlwaysEnabled holds and no path was picked is the row forced on regardless
     * of marks, and every other case mirrors it.
     */
    private Unit updateNextEnabled(LinearLayoutCompat llNext, Boolean it) {
        if (description == null) {
            // 直接采用标注状态
            llNext.setEnabled(it);
        } else if (description.isAlwaysEnabled()) {
            if (null != imagePath) {
                // 选择的图片，则由用户进行状态切换
                llNext.setEnabled(it);
            } else {
                // 默认展示的图片始终可以确认
                llNext.setEnabled(true);
            }
        } else {
            // 按标注状态决定是否可以确认
            llNext.setEnabled(it);
        }
        // The Unit return type matches the function passed to setOnChangeListener, and null is
        // returned as its value.
        return null;
    }

    /**
     * Packs the title, flags and description under the keys that onCreate and initView read back;
     * the picture path is not among them and goes through setImagePath instead.
     */
    public static ImageConfirmFragment newInstance(String imgTitle, boolean needNext, boolean needMark, PicDescription description) {
        Bundle bundle = new Bundle();
        ImageConfirmFragment fragment = new ImageConfirmFragment();
        bundle.putString("image_title", imgTitle);
        bundle.putBoolean("image_next", needNext);
        bundle.putBoolean("image_next", needNext);
        bundle.putBoolean("IMAGE_NEED_MARK", needMark);
        bundle.putParcelable("pic_description", description);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clears the shared static path before dismissing so a later instance does not show an old
     * picture.
     */
    @Override
    public void dismiss() {
        setImagePath(null);
        super.dismiss();
    }

    /**
     * Implemented by the host activity; onAttach casts the context to it, so attaching to a
     * context that does not implement it throws ClassCastException.
     */
    public interface ConfirmCallback {
        void onConfirm(Bitmap bitmap);
    }

    /**
     * Runs once the dialog exists, giving its window a fully transparent background and
     * full-screen size.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.callback = (ConfirmCallback) context;
    }

    /**
     * The style is set here, before the dialog is created; description is read here so that
     * initView can use it later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_SreenDialogTheme);
        if (getArguments() != null) {
            description = getArguments().getParcelable("pic_description");
        }
    }

    /**
     * Also clears the static path, so it is reset when the fragment is removed without dismiss
     * being called.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        setImagePath(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * 创建color
     */
    private ColorStateList createTextColor(int checkedTextColor, int rawTextColor) {
        // Same state order as createSelector: the enabled color first, then the not-enabled color.
        int[][] matrix = new int[][]{{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        int[] colors = new int[]{checkedTextColor, rawTextColor};
        ColorStateList color = new ColorStateList(matrix, colors);
        return color;
    }

    /**
     * Replaces the color's alpha with fac scaled to 0–255 and clamped; for example fac 0.5 gives
     * 127 (0x7F), so 0xFF3366CC becomes 0x7F3366CC, and the input's own alpha is dropped.
     */
    private int adjustAlpha(float fac, int color) {
        int alpha = (int) (fac * 255);
        alpha = Math.max(0, alpha);
        alpha = Math.min(255, alpha);
        final int red = (color >> 16) & 0xff;
        final int green = (color >> 8) & 0xff;
        final int blue = color & 0xff;
        return (alpha << 24) + (red << 16) + (green << 8) + blue;
    }


    /**
     * Must be called before the view is created for the path to take effect; being static, it is
     * shared by every instance.
     */
    public static void setImagePath(String path) {
        imagePath = path;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ctucamera_fragment_image_confirm, container, false);
    }

}
