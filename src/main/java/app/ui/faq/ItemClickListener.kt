/*
 * Serves as one View.OnClickListener for five different UIs: the FAQ rows, shopping-list
 * ingredient rows, VelveLin meal rows, the tribune profile follow button and a rating dialog. Each
 * public constructor stores an integer action code and three untyped slots, view1 to view3,
 * through the private constructor. onClick branches on the code and casts the slots back in the
 * order that constructor stored them. Any change to a constructor's argument order needs the same
 * change in the casts of the matching branch, or a ClassCastException occurs at click time.
 */
package app.ui.faq

import android.view.View
import android.widget.RatingBar
import app.blog.prefs.SecurePreferences
import app.dialog.RateDialog
import app.dialog.RatingListener
import app.diet.shoppinglist.IngredientAdapter
import app.velvelin.VelveLinAdapter
import ir.norrenix.diet.faq.data.remote.models.FaqsItem
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.entity.FollowStatus
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.view.TribuneUserProfileFragment
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneUserProfile
import java.util.Locale
import kotlin.jvm.internal.Ref

/** Click listener shared by several screens; [action] selects which one it serves. */
class ItemClickListener private constructor(
    val action: Int,
    val view1: Any?,
    val view2: Any?,
    val view3: Any?
): View.OnClickListener {

    /**
     * Code 4 has no branch of its own; onClick's else branch handles it, so any code outside 0–3
     * is treated as the rating dialog.
     */
    constructor(dialog: RateDialog, listener: RatingListener, ratingBar: RatingBar) :
            this(4, dialog, listener, ratingBar)

    constructor(item: FaqsItem?, adapter: FaqAdapter, holder: FaqAdapter.FaqViewHolder) :
            this(0, item, adapter, holder)

    /**
     * The status is read from relation.element at each click, so an update made to that ref later
     * is seen by this listener.
     */
    constructor(
        fragment: TribuneUserProfileFragment,
        relation: Ref.ObjectRef<String>,
        user: ResponseTribuneUserProfile
    ) : this(3, fragment, relation, user)

    constructor(
        adapter: IngredientAdapter,
        holder: IngredientAdapter.KitchenItemViewHolder,
        model: ShoppingItemWithFood
    ) : this(1, adapter, holder, model)

    /**
     * Unlike the FAQ constructor, the item comes before the holder here, and branch 2 casts in
     * this order.
     */
    constructor(
        adapter: VelveLinAdapter,
        meal: VelveLinEntity,
        holder: VelveLinAdapter.VelveLinViewHolder
    ) : this(2, adapter, meal, holder)

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val faqItem = this.view1 as FaqsItem?
                val adapter = this.view2 as FaqAdapter
                val holder = this.view3 as FaqAdapter.FaqViewHolder

                // A position of -1 (RecyclerView.NO_POSITION) means the holder is no longer bound,
                // so nothing is emitted.
                if (faqItem != null && holder.adapterPosition != -1) {
                    // The emitted item is fetched again from adapter.items using holder.adapterPosition, not
                    // taken from the bound faqItem.
                    adapter.clicks.onNext(
                        Pair(
                            adapter.items?.get(holder.adapterPosition), holder.adapterPosition
                        )
                    )
                }


            }
            1 -> {
                val adatapter = this.view1 as IngredientAdapter
                val holder = this.view2 as IngredientAdapter.KitchenItemViewHolder
                val model = this.view3 as ShoppingItemWithFood

                // In editable mode a click toggles the row's selection; otherwise the click is
                // only forwarded to the listener.
                if (adatapter.isEditable) {
                    if (holder.adapterPosition == -1) return
                    val item = adatapter.items.get(holder.adapterPosition)
                    // The selected flag must be non-null. For example, false becomes true, the row
                    // is redrawn through notifyItemChanged and the listener is given the model
                    // captured at construction.
                    item.shoppingListItem.selected = !item.shoppingListItem.selected!!
                    adatapter.notifyItemChanged(holder.adapterPosition)
                    adatapter.listener?.onItemToggled(model)
                } else {
                    adatapter.listener?.onItemClicked(model)
                }
            }
            2 -> {
                val adapter = this.view1 as VelveLinAdapter
                val meal = this.view2 as VelveLinEntity
                val holder = this.view3 as VelveLinAdapter.VelveLinViewHolder

                // The position is not checked here, so -1 can be emitted for an unbound holder.
                adapter.mealClicks.onNext(Pair(meal, holder.adapterPosition))
            }
            3 -> {
                val fragment = this.view1 as TribuneUserProfileFragment
                val curentStatus = this.view2 as Ref.ObjectRef<String>
                val responseUser = this.view3 as ResponseTribuneUserProfile

                // Inside apply, requireContext, loadingDialog, presenter, userId and the show
                // methods all resolve on the fragment.
                fragment.apply {
                    // Follow actions need a tribune profile of the current user
                    if (SecurePreferences.getInstance(requireContext()).getUserUserName("") != "") {
                        // The stored status is uppercased with the default locale before valueOf;
                        // for example "pending" becomes PENDING. A string that matches no constant
                        // makes valueOf throw IllegalArgumentException.
                        when (FollowStatus.valueOf(curentStatus.element!!.uppercase(Locale.getDefault()))) {
                            // NONE, FOLLOW and CANCEL all show loading and call follow for the
                            // viewed user; PENDING and ACCEPT open the unfollow dialog, and BLOCK
                            // shows the block options.
                            FollowStatus.NONE -> {
                                loadingDialog?.show()
                                // If getToken returns null, the click ends without calling the
                                // presenter.
                                val token = SecurePreferences.getInstance(requireContext()).getToken("null")
                                    ?: return
                                presenter?.follow(token, responseUser.user._id)
                            }
                            FollowStatus.PENDING -> {
                                showUnfollowDialog()
                            }
                            FollowStatus.FOLLOW -> {
                                loadingDialog?.show()
                                val token = SecurePreferences.getInstance(requireContext()).getToken("null")
                                    ?: return
                                presenter?.follow(token, responseUser.user._id)
                            }
                            FollowStatus.ACCEPT -> {
                                showUnfollowDialog()
                            }
                            FollowStatus.CANCEL -> {
                                loadingDialog?.show()
                                val token = SecurePreferences.getInstance(requireContext()).getToken("null")
                                    ?: return
                                presenter?.follow(token, responseUser.user._id)
                            }
                            FollowStatus.BLOCK -> {
                                showBlockOptions()
                            }
                            FollowStatus.REQUESTED -> {
                                // REQUESTED reads the token before it shows loading. It then
                                // accepts the request for the fragment's userId, which must be
                                // non-null.
                                val token = SecurePreferences.getInstance(requireContext()).getToken("null")
                                    ?: return
                                loadingDialog?.show()
                                presenter?.updateStatus(token, userId!!, "accept")
                            }
                            else -> {}
                        }
                    } else {
                        // If the stored username is empty, the user is sent to the username editor
                        // instead of changing the follow status.
                        showUsernameEditor()
                    }
                }
            }
            else -> {
                val dialog = this.view1 as RateDialog
                val listener = this.view2 as RatingListener
                val rating = this.view3 as RatingBar

                dialog!!.let {
                    // The rating is reported to the listener before the dialog is dismissed.
                    listener.onRatingChanged(rating.rating)
                    it.dismiss()
                }
            }
        }
    }
}
