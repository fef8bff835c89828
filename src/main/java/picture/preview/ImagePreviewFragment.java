/*
 * Full-screen dialog that shows a picture with an optional title and description, all passed as
 * arguments through newInstance, and closes when the picture is tapped. onViewCreated first looks
 * up the views in initView and then fills them in initData, and that order is needed because
 * initData writes to those views.
 */
package picture.preview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.rensalia.picture.R;

import settings.PictureSettings;

public class ImagePreviewFragment extends DialogFragment {
    private ImageView previewImage;
    private TextView desTextView, titleView;

    /**
     * The keys stored here must match those read in initData; null values are allowed and lead to
     * hidden text or no image.
     */
    public static ImagePreviewFragment newInstance(String imagePath, String tipsTitle, String tipsDes) {
        Bundle bundle = new Bundle();
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        bundle.putString("image_path", imagePath);
        bundle.putString("image_title", tipsTitle);
        bundle.putString("image_des", tipsDes);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without arguments nothing is loaded, and the text views keep the state the layout gives
     * them.
     */
    private void initData() {
        Bundle getBundle = getArguments();
        if (null != getBundle) {
            String imagePath = getBundle.getString("image_path");
            String imageDes = getBundle.getString("image_des");
            String imageTitle = getBundle.getString("image_title");
            // An empty or null path skips loading, so the image view keeps whatever the layout
            // gives it.
            if (!TextUtils.isEmpty(imagePath)) {
                PictureSettings.getImageLoader().loadImage(imagePath, previewImage);
            }
            // Empty text is hidden with INVISIBLE, which keeps its space so the layout does not
            // shift.
            if (!TextUtils.isEmpty(imageDes)) {
                desTextView.setVisibility(View.VISIBLE);
                desTextView.setText(imageDes);
            } else {
                desTextView.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(imageTitle)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(imageTitle);
            } else {
                titleView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initView(View rootView) {
        previewImage = rootView.findViewById(R.id.iv_pop_preview);
        desTextView = rootView.findViewById(R.id.tv_tips_des);
        titleView = rootView.findViewById(R.id.tv_tips_title);
        // Tapping the picture dismisses the dialog, with the dismiss posted through the activity's
        // runOnUiThread.
        if(null !=previewImage){
            previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    });
                }
            });

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gives the dialog window a transparent background and full-screen size once the dialog
        // exists.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ctucamera_fragment_image_preview, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
