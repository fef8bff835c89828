package picture

/**
 * A picture taken for one photo slot: the slot's strategy type, parent id and position, and the
 * local file holding the picture.
 */
class PictureResult(
    val strategyType: Int,
    val parentId: Int,
    val position: Int,
    val localPicturePath: String
)
