/*
 * Routes clicks from many lists, dialogs and one toolbar back button through a single
 * View.OnClickListener class. Each secondary constructor stores a fixed action code and two
 * objects. onClick branches on that code, casts the two objects back to the types that constructor
 * took, and hands the clicked item to a subject, a listener, an activity launch, a sheet or a
 * dialog. The three fields are set once and never change. Some branches also keep a last-click
 * timestamp on their adapter to drop rapid repeat clicks.
 */
package app.blog.reply

import android.content.Intent
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import app.base.BaseToolbarActivity
import app.base.ViewActionRunnable
import calorie.DayCalorieAdapter
import app.dialog.FeedbackDialog
import app.dialog.RateDialog
import app.dialog.RatingListener
import app.diet.diettype.DietTypeAdapter
import app.diet.diettype.DietTypeFragment
import calorie2.DayCalorieAdapter as FoodCalorieAdapter
import app.food.navigation.MealFoodFactsSheet
import diet.meals.FoodAdapter
import app.recipe.foodunit.FoodUnitAdapter
import gallery.PostGalleryAdapter
import dorlaVik.DorlaVikDefaults
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.dorlaVik.view.DorlaVikActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.network.models.blog.comment.PostComment
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType
import ir.norrenix.diet.recipe.data.remote.models.CategoryNux
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux
import recipe.list.RecipeNuxAdapter as NuxRecipesAdapter
import diet.packagedetail.SelectedPackageDetailFragment
import ui.searchpackage.PackageAdapter
import app.recipe.list.RecipeAdapter
import recipe.ui.CategoryAdapter
import recipe.ui.RecipeNuxAdapter
import recipe.ui.TagsAdapter
import app.diet.referrer.ReferrerAdapter
import app.shop.adapter.ShopItemAdapter
import app.blog.search.GarleRenAdapter
import app.zenleren.UserSearchAdapter
import app.water.log.WaterLogAdapter
import app.weight.ui.WeightLogAdapter

// Click listener shared by several screens; action selects what a click does.
class ActionClickListener : View.OnClickListener {
    /**
     * Set to a code from 0 to 29 by whichever constructor ran. onClick casts target and payload by
     * this code, so the code and the two objects must always come from the same constructor, or a
     * ClassCastException follows.
     */
    @JvmField
    val action: Int
    /**
     * Target and payload hold the two constructor arguments unchanged. Target is usually the
     * owning adapter, fragment, activity or dialog, and payload is usually the view holder or
     * item. Action 21 swaps them: the view holder is the target and the adapter is the payload.
     */
    @JvmField
    val target: Any?
    @JvmField
    val payload: Any?
    override fun onClick(v: View) {
        // Codes 0 to 28 each have their own branch. The else branch handles 29 and any other
        // value, and always treats target as a RateDialog. Positions come from adapterPosition at
        // click time, not at bind time, so the item read matches the list as it stands when the
        // user taps.
        when (action) {
            0 -> {
                val replyAdapter: ReplyAdapter = target as ReplyAdapter
                val holder: ReplyAdapter.ReplyViewHolder =
                    payload as ReplyAdapter.ReplyViewHolder
                // A reply whose _id equals "-100" is taken out of the local list instead of being
                // reported. Every other reply goes to the listener's delete callback.
                if (replyAdapter.items
                        .get(holder.adapterPosition)._id == "-100"
                ) {
                    // remove(element) drops the first entry equal to the one at the clicked
                    // position. The full notifyDataSetChanged that follows then redraws every row.
                    replyAdapter.items
                        .remove(replyAdapter.items.get(holder.adapterPosition))
                    replyAdapter.notifyDataSetChanged()
                } else {
                    // If no listener is set, the safe call makes a non-placeholder delete click do
                    // nothing.
                    replyAdapter.listener?.onDeleteClick(
                        replyAdapter.items.get(holder.adapterPosition)
                    )
                }
                return
            }
            1 -> {
                val commentAdapter: CommentAdapter = target as CommentAdapter
                val comment: PostComment = payload as PostComment
                // context must be non-null, or the !! throws. If comment.user is null, both extras
                // are put as null strings, and the profile screen receives the keys without
                // values.
                commentAdapter.context!!.startActivity(
                    Intent(
                        commentAdapter.context,
                        TribuneUserProfileActivity::class.java
                    ).putExtra("userId", comment.user?._id)
                        .putExtra("userName", comment.user?.userName)
                )
            }
            2 -> {
                val commentAdapter: CommentAdapter = target as CommentAdapter
                val commentViewHolder: CommentAdapter.CommentViewHolder =
                    payload as CommentAdapter.CommentViewHolder
                // Emits the comment at the holder's current position on commentActionSubject.
                // Subscribers decide what the action is.
                commentAdapter.commentActionSubject.onNext(
                    commentAdapter.items.get(commentViewHolder.adapterPosition)
                )
                return
            }
            3 -> {
                val userSearchAdapter: UserSearchAdapter = target as UserSearchAdapter
                val viewHolder: UserSearchAdapter.UserViewHolder =
                    payload as UserSearchAdapter.UserViewHolder
                // Ignore clicks within a second of the previous one
                if (SystemClock.elapsedRealtime() - userSearchAdapter.itemId >= 1000) {
                    // The adapter's itemId field holds the time of the last accepted click.
                    // Example: if the last accepted click was at 5000 ms, a tap at 5600 ms is
                    // dropped (600 < 1000). A tap at 6000 ms is accepted and stores 6000.
                    userSearchAdapter.itemId = SystemClock.elapsedRealtime()
                    userSearchAdapter.clickSubject.onNext(
                        userSearchAdapter.users.get(viewHolder.adapterPosition)
                    )
                }
                return
            }
            4 -> {
                val adapter: GarleRenAdapter = target as GarleRenAdapter
                val tagViewHolder: GarleRenAdapter.TagViewHolder =
                    payload as GarleRenAdapter.TagViewHolder
                // Uses the same one-second throttle, stored in stableIdCounter. Branches 4 and 5
                // share this field on the same adapter, so a tag tap also blocks a user tap made
                // within one second, and the reverse.
                if (SystemClock.elapsedRealtime() - adapter.stableIdCounter >= 1000) {
                    adapter.stableIdCounter = SystemClock.elapsedRealtime()
                    // The item at this position must have a non-null tribuneTag, or the !! throws
                    // before anything is emitted.
                    adapter.tagSubject.onNext(adapter.items.get(tagViewHolder.adapterPosition).tribuneTag!!)
                }
                return
            }
            5 -> {
                val adapter: GarleRenAdapter = target as GarleRenAdapter
                val userViewHolder: GarleRenAdapter.UserViewHolder =
                    payload as GarleRenAdapter.UserViewHolder
                if (SystemClock.elapsedRealtime() - adapter.stableIdCounter >= 1000) {
                    adapter.stableIdCounter = SystemClock.elapsedRealtime()
                    // For user rows, the item's user must be non-null. Only the user object is
                    // emitted, not the whole item.
                    adapter.userSubject.onNext(
                        adapter.items.get(userViewHolder.adapterPosition)
                            .user!!
                    )
                }
                return
            }
            6 -> {
                val adapter: DayCalorieAdapter = target as DayCalorieAdapter
                val part: DayCalorieAdapter.DayCalorieViewHolder =
                    payload as DayCalorieAdapter.DayCalorieViewHolder
                // The item at this index must be a CalorieAndWeekModel with a non-null day. Any other
                // item type throws a ClassCastException, and a null day throws a
                // NullPointerException.
                adapter.clickSubject.onNext(
                    (adapter.items
                        .get(part.adapterPosition)
                            ).day!!
                )
                return
            }
            7 -> {
                val adapter: PostGalleryAdapter = target as PostGalleryAdapter
                val galleryViewHolder: PostGalleryAdapter.GalleryViewHolder =
                    payload as PostGalleryAdapter.GalleryViewHolder
                // Applies the same throttle as the other list branches, kept in lastClickTime.
                // Only accepted clicks update the timestamp.
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime()
                    // Emits the entry of paths at the clicked position.
                    adapter.pathSubject.onNext(adapter.paths.get(galleryViewHolder.adapterPosition))
                }
                return
            }
            8 -> {
                val adapter: FoodCalorieAdapter = target as FoodCalorieAdapter
                val viewHolder: FoodCalorieAdapter.FoodCalorieViewHolder =
                    payload as FoodCalorieAdapter.FoodCalorieViewHolder
                // Emits the whole item at the clicked position, with no throttle and no null
                // unwrapping.
                adapter.clickSubject.onNext(
                    adapter.items.get(viewHolder.adapterPosition)
                )
                return
            }
            9 -> {
                val adapter: WaterLogAdapter = target as WaterLogAdapter
                val part: WaterLogAdapter.WaterLogViewHolder =
                    payload as WaterLogAdapter.WaterLogViewHolder
                // The item's water must be non-null. Only that value is emitted, not the wrapping
                // item.
                adapter.clickSubject.onNext(
                    (adapter.items
                        .get(part.adapterPosition)
                            ).water!!
                )
                return
            }
            10 -> {
                val adapter: WeightLogAdapter = target as WeightLogAdapter
                val listViewHolder: WeightLogAdapter.WeightListViewHolder =
                    payload as WeightLogAdapter.WeightListViewHolder
                // Works like branch 9: the item's weight must be non-null, and only that value
                // goes to subject.
                adapter.subject.onNext(
                    (adapter.items
                        .get(listViewHolder.adapterPosition)
                            ).weight!!
                )
                return
            }
            11 -> {
                val activity: BaseToolbarActivity<*, *> = target as BaseToolbarActivity<*, *>
                val button: ImageView = payload as ImageView
                // Goes back first. The button is then disabled and made unclickable, so a disabled
                // view stops further taps from reaching this listener. A no-argument Handler posts
                // to the current thread's looper, and ViewActionRunnable runs on it with the
                // button after 600 ms.
                activity.onBackPressed()
                button.setEnabled(false)
                button.isClickable = false
                Handler().postDelayed(ViewActionRunnable(button), 600)
                return
            }
            12 -> {
                val adapter: FoodAdapter = target as FoodAdapter
                val food: Food = payload as Food
                // Passes only the food's recipe field, which may be whatever that field holds, to
                // onFoodSelected. Nothing happens if there is no listener.
                adapter.listener?.onFoodSelected(
                    food.recipe
                )
                return
            }
            13 -> {
                val adapter: PackageAdapter = target as PackageAdapter
                val packageViewHolder: PackageAdapter.PackageViewHolder =
                    payload as PackageAdapter.PackageViewHolder
                // A negative position, such as RecyclerView.NO_POSITION (-1) for a holder that is
                // unbound or being removed, returns without emitting. Only branches 13 and 21
                // guard the position.
                if (packageViewHolder.adapterPosition < 0) return
                adapter.packagesSubject.onNext(
                    adapter.packages.get(
                        packageViewHolder.adapterPosition
                    )
                )
                return
            }
            14 -> {
                val dishes: List<*> = target as List<*>
                val fragment: SelectedPackageDetailFragment = payload as SelectedPackageDetailFragment
                // Target is cast from List<*> to List<Food>? without checking the elements. The
                // sheet is shown on the fragment's childFragmentManager, so it belongs to that
                // fragment.
                val sheet: MealFoodFactsSheet = MealFoodFactsSheet(dishes as List<Food>?)
                sheet.show(fragment.childFragmentManager, sheet.tag)
                return
            }
            15 -> {
                val adapter: DietTypeAdapter = target as DietTypeAdapter
                val dietType: DietType = payload as DietType
                // Forwards the DietType given at construction, not one looked up by position.
                // Nothing happens if itemClickListener is null.
                adapter.itemClickListener?.onItemClick(dietType)
                return
            }
            16 -> {
                val fragment: DietTypeFragment = target as DietTypeFragment
                // A null payload is accepted. In that case a default from DorlaVikDefaults is
                // sent under "Type" instead.
                val item: DietType? = payload as DietType?
                fragment.activityResultLauncher.launch(
                    Intent(
                        fragment.context,
                        DorlaVikActivity::class.java
                    ).putExtra(
                        "Type",
                        item ?: DorlaVikDefaults.createDietType()
                    ),
                    null
                )
                return
            }
            17 -> {
                val adapter: RecipeNuxAdapter = target as RecipeNuxAdapter
                val viewHolder: RecipeNuxAdapter.WideViewHolder =
                    payload as RecipeNuxAdapter.WideViewHolder
                // Wide and small holders (branches 17 and 18) forward the same way: the item from
                // items at the clicked position goes to listener.onItemClick.
                adapter.listener?.onItemClick(
                    adapter.items
                        .get(viewHolder.adapterPosition)
                )
                return
            }
            18 -> {
                val adapter: RecipeNuxAdapter = target as RecipeNuxAdapter
                val viewHolder: RecipeNuxAdapter.SmallViewHolder =
                    payload as RecipeNuxAdapter.SmallViewHolder
                adapter.listener?.onItemClick(
                    adapter.items
                        .get(viewHolder.adapterPosition)
                )
                return
            }
            19 -> {
                val adapter: CategoryAdapter = target as CategoryAdapter
                val viewHolder: CategoryAdapter.CategoryViewHolder =
                    payload as CategoryAdapter.CategoryViewHolder
                // Reads from subCategories, not from an items list, so the position must index
                // into subCategories.
                adapter.categoryClickSubject.onNext(
                    adapter.subCategories.get(viewHolder.adapterPosition)
                )
                return
            }
            20 -> {
                val adapter: TagsAdapter = target as TagsAdapter
                val viewHolder: TagsAdapter.TagViewHolder = payload as TagsAdapter.TagViewHolder
                // Tapping the tag that is already selected does nothing. Otherwise the old row is
                // notified, then selectedId and selectedPosition move to the new tag, then the new
                // row is notified, and finally the category is emitted. Example: with position 2
                // selected, tapping 5 refreshes row 2, sets selectedPosition to 5, refreshes row 5
                // and emits category 5. Rows rebind on the next layout and read selectedId then.
                if (adapter.selectedId != adapter.categories.get(viewHolder.adapterPosition).id) {
                    adapter.selectedId = ""
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedId =
                        adapter.categories.get(viewHolder.adapterPosition).id
                    adapter.selectedPosition = viewHolder.adapterPosition
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.categoryClickSubject
                        .onNext(adapter.categories.get(viewHolder.adapterPosition))
                }
                return
            }
            21 -> {
                val viewHolder: FoodUnitAdapter.FoodUnitViewHolder =
                    target as FoodUnitAdapter.FoodUnitViewHolder
                val adapter: FoodUnitAdapter = payload as FoodUnitAdapter
                // Checks the position against both ends of units, so a stale or out-of-range
                // holder emits nothing instead of throwing.
                if (viewHolder.adapterPosition >= 0 && viewHolder.adapterPosition < adapter.units.size) adapter.unitsSubject
                    .onNext(adapter.units.get(viewHolder.adapterPosition))
                return
            }
            22 -> {
                val adapter: NuxRecipesAdapter = target as NuxRecipesAdapter
                val viewHolder: NuxRecipesAdapter.RecipeNuxViewHolder =
                    payload as NuxRecipesAdapter.RecipeNuxViewHolder
                // Emits the item at the clicked position on nuxSubject, with no throttle or
                // position check.
                adapter.nuxSubject.onNext(
                    adapter.items.get(viewHolder.adapterPosition)
                )
                return
            }
            23 -> {
                val adapter: RecipeAdapter = target as RecipeAdapter
                val viewHolder: RecipeAdapter.RecipeViewHolder =
                    payload as RecipeAdapter.RecipeViewHolder
                // Emits from recipes, which must be the list this holder was bound from.
                adapter.clickSubject.onNext(
                    adapter.recipes.get(viewHolder.adapterPosition)
                )
                return
            }
            24 -> {
                val adapter: ReferrerAdapter = target as ReferrerAdapter
                val referrerViewHolder: ReferrerAdapter.ReferrerViewHolder =
                    payload as ReferrerAdapter.ReferrerViewHolder
                // Emits the referrer at the clicked position on subject.
                adapter.subject.onNext(
                    adapter.referrers.get(referrerViewHolder.adapterPosition)
                )
                return
            }
            25 -> {
                val adapter: ShopItemAdapter = target as ShopItemAdapter
                val discountViewHolder: ShopItemAdapter.DiscountViewHolder =
                    payload as ShopItemAdapter.DiscountViewHolder
                // Discount, shop and promotion holders (branches 25 to 27) all read the same items
                // list and call the same listener. Only the holder type that gets cast differs.
                adapter.listener?.onItemClick(
                    adapter.items
                        .get(discountViewHolder.adapterPosition)
                )
                return
            }
            26 -> {
                val adapter: ShopItemAdapter = target as ShopItemAdapter
                val shopViewHolder: ShopItemAdapter.ShopViewHolder =
                    payload as ShopItemAdapter.ShopViewHolder
                adapter.listener?.onItemClick(
                    adapter.items
                        .get(shopViewHolder.adapterPosition)
                )
                return
            }
            27 -> {
                val adapter: ShopItemAdapter = target as ShopItemAdapter
                val viewHolder: ShopItemAdapter.PromotionViewHolder =
                    payload as ShopItemAdapter.PromotionViewHolder
                adapter.listener?.onItemClick(
                    adapter.items
                        .get(viewHolder.adapterPosition)
                )
                return
            }
            28 -> {
                val textView: EditText = target as EditText
                val dialog: FeedbackDialog = payload as FeedbackDialog
                // Text is trimmed before it is checked, so whitespace-only input counts as empty.
                // Example: "  " gives length 0, shows the toast and keeps the dialog open. " ok "
                // passes "ok" to the callback, and the dialog is then dismissed.
                if (textView.getText().toString().trim().length > 0) {
                    dialog.onDialogCallBack.onTextEntered(textView.getText().toString().trim())
                    dialog.dismiss()
                } else {
                    // Uses the dialog's host activity as the toast context.
                    Toast.makeText(
                        dialog.activity,
                        "لطفا نظر خود را بنویسید.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
            else -> {
                val dialog: RateDialog = target as RateDialog
                val view = payload as RatingListener
                // Calls onClose before dismissing, so the listener runs while the dialog is still
                // showing.
                view.onClose()
                dialog.dismiss()
                return
            }
        }
    }

    /**
     * Each constructor only records its fixed code and its two arguments. Kotlin picks the
     * overload from the static argument types, so constructors that share a target type are told
     * apart by the payload type.
     */
    constructor(target: ReplyAdapter, payload: ReplyAdapter.ReplyViewHolder) {
        action = 0
        this.target = target
        this.payload = payload
    }

    /**
     * Action 1 takes the comment itself. Action 2 below takes a view holder for the same adapter
     * type and resolves the comment by position at click time.
     */
    constructor(target: CommentAdapter, payload: PostComment) {
        action = 1
        this.target = target
        this.payload = payload
    }

    constructor(target: CommentAdapter, payload: CommentAdapter.CommentViewHolder) {
        action = 2
        this.target = target
        this.payload = payload
    }

    constructor(target: UserSearchAdapter, payload: UserSearchAdapter.UserViewHolder) {
        action = 3
        this.target = target
        this.payload = payload
    }

    /**
     * Tag holders get action 4 and user holders get action 5. Both share the adapter's click
     * timestamp.
     */
    constructor(target: GarleRenAdapter, payload: GarleRenAdapter.TagViewHolder) {
        action = 4
        this.target = target
        this.payload = payload
    }

    constructor(target: GarleRenAdapter, payload: GarleRenAdapter.UserViewHolder) {
        action = 5
        this.target = target
        this.payload = payload
    }

    constructor(target: DayCalorieAdapter, payload: DayCalorieAdapter.DayCalorieViewHolder) {
        action = 6
        this.target = target
        this.payload = payload
    }

    constructor(target: PostGalleryAdapter, payload: PostGalleryAdapter.GalleryViewHolder) {
        action = 7
        this.target = target
        this.payload = payload
    }

    constructor(target: FoodCalorieAdapter, payload: FoodCalorieAdapter.FoodCalorieViewHolder) {
        action = 8
        this.target = target
        this.payload = payload
    }

    constructor(target: WaterLogAdapter, payload: WaterLogAdapter.WaterLogViewHolder) {
        action = 9
        this.target = target
        this.payload = payload
    }

    constructor(target: WeightLogAdapter, payload: WeightLogAdapter.WeightListViewHolder) {
        action = 10
        this.target = target
        this.payload = payload
    }

    /**
     * Pairs the activity with the button that triggers back navigation, so the branch can lock
     * that button after the tap.
     */
    constructor(target: BaseToolbarActivity<*, *>, payload: ImageView) {
        action = 11
        this.target = target
        this.payload = payload
    }

    constructor(target: FoodAdapter, payload: Food) {
        action = 12
        this.target = target
        this.payload = payload
    }

    constructor(target: PackageAdapter, payload: PackageAdapter.PackageViewHolder) {
        action = 13
        this.target = target
        this.payload = payload
    }

    /**
     * The dish list comes first and the fragment second. The list is shown in a facts sheet on
     * that fragment.
     */
    constructor(target: List<*>, payload: SelectedPackageDetailFragment) {
        action = 14
        this.target = target
        this.payload = payload
    }

    constructor(target: DietTypeAdapter, payload: DietType) {
        action = 15
        this.target = target
        this.payload = payload
    }

    /**
     * This is the only constructor that accepts a null payload. A null payload makes onClick send
     * a default diet type instead.
     */
    constructor(target: DietTypeFragment, payload: DietType?) {
        action = 16
        this.target = target
        this.payload = payload
    }

    constructor(target: RecipeNuxAdapter, payload: RecipeNuxAdapter.WideViewHolder) {
        action = 17
        this.target = target
        this.payload = payload
    }

    constructor(target: RecipeNuxAdapter, payload: RecipeNuxAdapter.SmallViewHolder) {
        action = 18
        this.target = target
        this.payload = payload
    }

    constructor(target: CategoryAdapter, payload: CategoryAdapter.CategoryViewHolder) {
        action = 19
        this.target = target
        this.payload = payload
    }

    constructor(target: TagsAdapter, payload: TagsAdapter.TagViewHolder) {
        action = 20
        this.target = target
        this.payload = payload
    }

    /**
     * The argument order is reversed here: view holder first, adapter second. Branch 21 casts them
     * in that order.
     */
    constructor(target: FoodUnitAdapter.FoodUnitViewHolder, payload: FoodUnitAdapter) {
        action = 21
        this.target = target
        this.payload = payload
    }

    constructor(target: NuxRecipesAdapter, payload: NuxRecipesAdapter.RecipeNuxViewHolder) {
        action = 22
        this.target = target
        this.payload = payload
    }

    constructor(target: RecipeAdapter, payload: RecipeAdapter.RecipeViewHolder) {
        action = 23
        this.target = target
        this.payload = payload
    }

    constructor(target: ReferrerAdapter, payload: ReferrerAdapter.ReferrerViewHolder) {
        action = 24
        this.target = target
        this.payload = payload
    }

    constructor(target: ShopItemAdapter, payload: ShopItemAdapter.DiscountViewHolder) {
        action = 25
        this.target = target
        this.payload = payload
    }

    constructor(target: ShopItemAdapter, payload: ShopItemAdapter.ShopViewHolder) {
        action = 26
        this.target = target
        this.payload = payload
    }

    constructor(target: ShopItemAdapter, payload: ShopItemAdapter.PromotionViewHolder) {
        action = 27
        this.target = target
        this.payload = payload
    }

    /**
     * The EditText is read at click time, so whatever text is present when the button is tapped is
     * what gets checked and sent.
     */
    constructor(target: EditText, payload: FeedbackDialog) {
        action = 28
        this.target = target
        this.payload = payload
    }

    /**
     * Code 29 has no branch of its own and is reached through else.
     */
    constructor(target: RateDialog, payload: RatingListener) {
        action = 29
        this.target = target
        this.payload = payload
    }
}
