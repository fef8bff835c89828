/*
 * Drop-down popup that lists media folders through PictureAlbumDirectoryAdapter, with a dimming
 * mask and an arrow icon that flips between up and down as the popup opens and closes. The
 * constructor picks the arrow drawables and sets a list-height cap of 60% of the screen height for
 * long lists. Callers must pass the arrow view through setArrowView before showing or dismissing,
 * then feed folders through refreshFolders and selected media through updateSelection. Folder
 * clicks go to the listener set through setSelectionListener, and a tap on the mask closes the
 * popup.
 */
package picture.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;

import com.luck.picture.lib.adapter.PictureAlbumDirectoryAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnAlbumItemClickListener;
import com.luck.picture.lib.tools.AnimUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.AttrsUtils;

import java.util.List;

public class FolderPopupWindow extends PopupWindow {
  private PictureAlbumDirectoryAdapter folderAdapter;
  private Context context;
  private RecyclerView folderList;
  private Drawable downArrow;
  private Drawable upArrow;
  private ImageView arrowView;

  private int maxListHeight;
  private View contentView, maskView;
  /**
   * Set while super.dismiss runs, so a nested dismiss call returns at once instead of repeating
   * the animations.
   */
  private boolean isDismiss = false;
  private int selectedIndex;
  private PictureSelectionConfig config;
  public FolderPopupWindow(Context context) {
    this.context = context;
    this.config = PictureSelectionConfig.getInstance();
    // The selected folder index is taken once at construction and reapplied on every
    // refreshFolders call.
    selectedIndex=config.selectedIndex;
    this.contentView = LayoutInflater.from(context).inflate(R.layout.picture_window_folder, null);
    setContentView(contentView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setAnimationStyle(R.style.PictureThemeWindowStyle);
    setFocusable(true);
    setOutsideTouchable(true);
    update();
    // Arrow source priority: the global style's resource ids (each used only when nonzero,
    // otherwise left null), then the isWeChatStyle icons, then config ids, then theme attributes
    // with built-in fallbacks.
    if (PictureSelectionConfig.style != null) {
      if (PictureSelectionConfig.style.pictureTitleUpResId != 0) {
        upArrow = ContextCompat.getDrawable(context, PictureSelectionConfig.style.pictureTitleUpResId);
      }
      if (PictureSelectionConfig.style.pictureTitleDownResId != 0) {
        downArrow = ContextCompat.getDrawable(context, PictureSelectionConfig.style.pictureTitleDownResId);
      }
    } else {
      if (config.isWeChatStyle) {
        upArrow = ContextCompat.getDrawable(context, R.drawable.picture_icon_wechat_up);
        downArrow = ContextCompat.getDrawable(context, R.drawable.picture_icon_wechat_down);
      } else {
        if (config.upResId != 0) {
          upArrow = ContextCompat.getDrawable(context, config.upResId);
        } else {
          upArrow = AttrsUtils.getTypeValueDrawable(context, R.attr.picture_arrow_up_icon, R.drawable.picture_icon_arrow_up);
        }
        if (config.downResId != 0) {
          downArrow = ContextCompat.getDrawable(context, config.downResId);
        } else {
          downArrow = AttrsUtils.getTypeValueDrawable(context, R.attr.picture_arrow_down_icon, R.drawable.picture_icon_arrow_down);
        }
      }
    }
    double folderWindowHeightPercent = 0.6;
    // List height cap; for example a 2000 px tall screen gives 1200 px.
    maxListHeight = (int) (ScreenUtils.getScreenHeight(context) * folderWindowHeightPercent);
    initView();
  }

  public void refreshFolders(List<LocalMediaFolder> list) {
    folderAdapter.setSelectedIndex(selectedIndex);
    folderAdapter.bindFolderData(list);
    // More than 8 folders pins the list to the cap; 8 or fewer, or a null list, lets it wrap its
    // content.
    if (list !=null&& list.size() > 8) {
      folderList.getLayoutParams().height = maxListHeight;
    } else {
      folderList.getLayoutParams().height =
          ViewGroup.LayoutParams.WRAP_CONTENT;
    }
  }

  public LocalMediaFolder getFolder(int position) {
    // Returns null for an empty list or a position at or past the end; position must not be
    // negative.
    return folderAdapter.getFolderData().size() > 0 && position < folderAdapter.getFolderData().size() ? folderAdapter.getFolderData()
        .get(position) : null;
  }

  @Override
  public void dismiss() {
    if (isDismiss) {
      return;
    }
    // The mask fades out over 50 ms and the arrow switches to the down icon before the window
    // closes.
    maskView.animate().alpha(0).setDuration(50).start();
    arrowView.setImageDrawable(downArrow);
    AnimUtils.rotateArrow(arrowView, false);
    isDismiss = true;
    super.dismiss();
    isDismiss = false;
  }

  public void initView() {
        maskView = contentView.findViewById(R.id.rootViewBg);
        folderAdapter = new PictureAlbumDirectoryAdapter(this.config);
        folderList = (RecyclerView)contentView.findViewById(R.id.folder_list);
        folderList.setLayoutManager(new LinearLayoutManager(context));
        folderList.setAdapter(folderAdapter);
        View rootView = contentView.findViewById(R.id.rootView);
        // Tapping the dimmed mask closes the popup through onRootClick.
        maskView.setOnClickListener(v -> onRootClick(v));
    }

  public void updateSelection(List<LocalMedia> selectedImages) {
    try {
      List<LocalMediaFolder> folders = folderAdapter.getFolderData();
      int foldersSize = folders.size();
      int selectImageSize = selectedImages.size();
      // checkedNum is used as a 0/1 flag: it is 1 when any selected item's parent folder name
      // equals the folder name, or when the folder's bucket id is -1 and at least one item is
      // selected.
      for (int i = 0; i < foldersSize; i++) {
        LocalMediaFolder folder = folders.get(i);
        folder.setCheckedNum(0);
        for (int j = 0; j < selectImageSize; j++) {
          LocalMedia media = selectedImages.get(j);
          if (folder.getName().equals(media.getParentFolderName()) || folder.getBucketId() == -1) {// 已选媒体属于该文件夹，或文件夹 id 为 -1
            folder.setCheckedNum(1);
            break;
          }
        }
      }
      folderAdapter.bindFolderData(folders);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showAsDropDown(View anchor) {
    try {
        // On API 24 only, the popup is placed just below the anchor from its window coordinates
        // instead of the default drop-down placement.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
      // Resets the guard, flips the arrow up and fades the mask in over 250 ms after a 250 ms
      // delay.
      isDismiss = false;
      arrowView.setImageDrawable(upArrow);
      AnimUtils.rotateArrow(arrowView, true);
      maskView.animate().alpha(1).setDuration(250).setStartDelay(250).start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void onRootClick(View v) {
    dismiss();
  }

  public List<LocalMediaFolder> getFolders() {
    return folderAdapter.getFolderData();
  }

  public boolean isEmpty() {
    return folderAdapter.getFolderData().size() == 0;
  }

  public void setArrowView(ImageView imageView) {
    this.arrowView = imageView;
  }

  public void setSelectionListener(OnAlbumItemClickListener listener) {
    this.folderAdapter.setOnAlbumItemClickListener(listener);
  }
}
