package usecase

import android.content.Context

/**
 * Gallery use case GalleryImageProvider is built with; it keeps the application context.
 */
class GetGalleryImagesUriUseCase(val context: Context)
