package ir.norrenix.diet.utils.firebase

import a4.c_2

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import b4.b_2

import f0.m_2
import f0.o_2

/**
 * Completes a channel notification after its image loads. It attaches the bitmap and posts the
 * notification under a fresh id.
 */
class NotificationImageTarget(private val builder: o_2, private val manager: NotificationManager) : c_2<Any>() {

    override fun onResourceReady(resource: Any, transition: b_2<in Any>?) {
        val bitmap = resource as Bitmap
        builder.h(bitmap)
        val s = m_2()
        s.e = bitmap
        builder.k(s)
        manager.notify(FirebaseMessagingService.NotificationIdGenerator.next, builder.a())
    }

    override fun l(placeholder: Drawable?) {

    }
}
