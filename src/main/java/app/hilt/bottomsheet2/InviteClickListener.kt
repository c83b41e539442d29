/*
 * Handles clicks on the invite sheet's controls, picking the action from a code fixed at
 * construction. The context, homeId and shareText are read from the owning sheet at click time
 * rather than copied when the listener is made. Sharing builds its own message from homeId, while
 * copying uses the sheet's prepared shareText.
 */
package app.hilt.bottomsheet2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

class InviteClickListener(owner: InviteBottomSheet,
                          @JvmField val mAction: Int) : View.OnClickListener
{
	@JvmField
	val mOwner: InviteBottomSheet

	init
	{
		mOwner = owner
	}

	// mAction: 0 closes the sheet, 1 shares the invite link, anything else copies it
	override fun onClick(v: View)
	{
		when (mAction)
		{
			0 ->
			{
				mOwner.dismiss()
			}
			1 ->
			{
				val context = mOwner.context
				// This runs outside the try, so a homeId cleared by onDetach throws
				// NullPointerException here.
				val id = mOwner.homeId!!
				try
				{
					// The shared text is rebuilt from the id rather than taken from shareText, so
					// it carries its own leading message before the link.
					val intent = Intent(Intent.ACTION_SEND)
					intent.type = "text/plain"
					intent.putExtra(
						Intent.EXTRA_TEXT,
						"\u0628\u0631\u0627\u06cc \u0639\u0636\u0648 \u0634\u062f\u0646 \u062f\u0631 \u062e\u0627\u0646\u0647 \u0645\u0646\u060c \u0631\u0648\u06cc \u0627\u06cc\u0646 \u0644\u06cc\u0646\u06a9 \u0628\u0632\u0646.\nhttps://app.example/deeplink/home/invite?id=" +
							id + "&market=play"
					)
					// With a null context no chooser opens and no toast appears; failures from
					// startActivity fall to the catch and show a toast.
					context?.startActivity(
						Intent.createChooser(
							intent,
							"\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0628\u0627 ..."
						)
					)
				} catch (e: Exception)
				{
					Toast.makeText(
						context,
						"\u062e\u0637\u0627 \u062f\u0631 \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc",
						Toast.LENGTH_SHORT
					).show()
				}
			}
			else ->
			{
				// shareText is null until onViewCreated builds it, which leads to the error toast
				// below.
				val text = mOwner.shareText
				if (text != null)
				{
					// A null context makes this cast throw, and there is no try around it.
					val clipboard = mOwner.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
					clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
					Toast.makeText(
						mOwner.context,
						"\u0644\u06cc\u0646\u06a9 \u062f\u0639\u0648\u062a \u06a9\u067e\u06cc \u0634\u062f",
						Toast.LENGTH_LONG
					).show()
				} else
				{
					Toast.makeText(
						mOwner.context,
						"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
						Toast.LENGTH_LONG
					).show()
				}
			}
		}
	}

}
