package gallery.image

/**
 * Source of the gallery images the crop screen offers; TribuneCropImageViewModel receives it
 * through injection.
 */
interface CropImageRepository
