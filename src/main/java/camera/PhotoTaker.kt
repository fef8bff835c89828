package camera

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import photo.PhotoDescription
import java.io.File

/**
 * Takes one photo per description with the system camera, in order. Each photo is written to a
 * file in the app's cache dir; its path is set on the description as localPicturePath and the
 * description is passed to the callback. A cancelled shot calls back with null and ends the
 * sequence.
 */
class PhotoTaker {

    private var callback: ((PhotoDescription?) -> Unit)? = null

    fun setCallback(callback: (PhotoDescription?) -> Unit): PhotoTaker {
        this.callback = callback
        return this
    }

    fun start(activity: ComponentActivity, descriptions: List<PhotoDescription>, requestCode: Int) {
        takeNext(activity, descriptions, 0, requestCode)
    }

    private fun takeNext(activity: ComponentActivity, descriptions: List<PhotoDescription>, index: Int, requestCode: Int) {
        if (index >= descriptions.size) return
        val description = descriptions[index]
        val dir = File(activity.cacheDir, "photos").apply { mkdirs() }
        val file = File(dir, "photo_${System.currentTimeMillis()}_$index.jpg")
        val uri = FileProvider.getUriForFile(activity, AUTHORITY, file)
        var launcher: ActivityResultLauncher<Uri>? = null
        launcher = activity.activityResultRegistry.register(
            "PhotoTaker#$requestCode#$index#${file.name}",
            ActivityResultContracts.TakePicture()
        ) { success ->
            launcher?.unregister()
            if (success == true && file.length() > 0) {
                description.localPicturePath = file.absolutePath
                callback?.invoke(description)
                takeNext(activity, descriptions, index + 1, requestCode)
            } else {
                file.delete()
                callback?.invoke(null)
            }
        }
        launcher.launch(uri)
    }

    companion object {
        private const val AUTHORITY = "com.qualador.opt.provider"
    }
}
