/*
 * Implements CropImageRepository over two injected use cases, one for gallery image sizes and one
 * for gallery image URIs.
 */
package gallery.image

import usecase.GetGalleryImageSizeUseCase
import usecase.GetGalleryImagesUriUseCase

class GalleryImageProvider(
    private val getGalleryImageSize: GetGalleryImageSizeUseCase,
    private val getGalleryImagesUri: GetGalleryImagesUriUseCase
) : CropImageRepository {

}
