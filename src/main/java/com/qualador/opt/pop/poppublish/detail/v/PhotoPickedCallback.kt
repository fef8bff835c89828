/*
 * Matches a picked picture to its photo slot in a FillDetailModel and starts that slot's upload.
 * The child properties of all groups are flattened. The first child whose strategy type, parent id
 * and position all match is chosen, and the activity uploads the local path for it. onPhotoTaken
 * sends a PhotoDescription through the same steps.
 */
package com.qualador.opt.pop.poppublish.detail.v

import com.qualador.opt.pop.poppublish.detail.m.FillDetailModel

import photo.PhotoDescription
import picture.PictureResult

internal class PhotoPickedCallback(private val model: FillDetailModel, private val activity: PopFillProductDetailInfoV2Activity): Function1<PictureResult,  Unit> {

    override fun invoke(pic: PictureResult) {
        // A null photoProperty becomes an empty list, so no slot matches and nothing is uploaded.
        val allChildPhotos = model.photoProperty.orEmpty().flatMap {
            it.childProperties
        }
        // Find the photo slot the picked picture belongs to
        val result = allChildPhotos.firstOrNull {
            it.pictureStrategyType.type == pic.strategyType && it.parentId == pic.parentId && it.position == pic.position
        }
        result?.let {
            if (it.needMark)
                it.marked = true
            activity.uploadPhoto(it, pic.localPicturePath)
        }
    }
}

/** Hands a photo just taken for [description]'s slot to [PhotoPickedCallback]. */
internal fun FillDetailModel.onPhotoTaken(description: PhotoDescription, activity: PopFillProductDetailInfoV2Activity) =
    PhotoPickedCallback(this, activity).invoke(
        PictureResult(description.type, description.productImageId, description.position, description.localPicturePath)
    )
