package usecase

import android.content.Context

/**
 * Gallery use case GalleryImageProvider is built with; it keeps the application context.
 */
class GetGalleryImageSizeUseCase(val context: Context)
