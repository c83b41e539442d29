/*
 * Glide target that completes a channel notification once its image loads: the bitmap becomes both
 * the large icon and a big picture, and the shared builder is then posted.
 */
package ir.norrenix.diet.utils.firebase

import com.bumptech.glide.request.target.CustomTarget

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.transition.Transition

import androidx.core.app.NotificationCompat.BigPictureStyle
import androidx.core.app.NotificationCompat.Builder

class NotificationImageTarget(private val builder: Builder, private val manager: NotificationManager) : CustomTarget<Bitmap>() {

    /**
     * Only this callback posts, so a load that fails or is cleared leaves the notification
     * unshown.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource
        builder.setLargeIcon(bitmap)
        val s = BigPictureStyle()
        s.bigPicture(bitmap)
        builder.setStyle(s)
        // The id comes from the service's shared counter, so it does not reuse an id handed out
        // before.
        manager.notify(FirebaseMessagingService.NotificationIdGenerator.next, builder.build())
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
