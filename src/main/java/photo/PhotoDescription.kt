package photo

/**
 * One photo slot handed to [camera.PhotoTaker]: what to shoot, and, once shot, where the file is.
 */
class PhotoDescription {
    var type: Int = 0
    var productImageId: Int = 0
    var position: Int = 0
    var ppDescription: String = ""
    var ppDescriptionTitle: String = ""
    var examplePhotoUrl: String = ""
    var childPhotoUrl: String = ""
    var needMark: Boolean = false
    var marked: Boolean = false

    /** Path of the photo just taken for this slot; empty until then. */
    var localPicturePath: String = ""
}
