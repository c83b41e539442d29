/*
 * Runs the compose-post screen. It binds SharePostViewModel, shared across the activity, to
 * fragment_share_post. It feeds two streams into a suggestion list: typed text is debounced and
 * filtered for a trailing @ or # token, and the adapter emits picks of its own. It also routes
 * action cards, view model streams and activity results to handlers that each carry an index. The
 * back key, intercepted by the edit text, walks a fixed order: close capture, then hide the
 * keyboard, then confirm or finish. The gallery result launcher is registered in onAttach and must
 * exist before openGallery runs.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import app.databinding.SharePostBinding
import app.dialog.ConfirmDialogListener
import app.dialog.CustomDialog
import app.dialog.ProgressDialog
import app.imageutil.FilePathResolver
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import ir.norrenix.diet.utils.PreventSoftKeyBoardEditText
import tribune.edit.LayoutChangeListener
import app.blog.search.GarleRenAdapter
import app.sharepost.ui.SelectPictureBottomSheet
import app.sharepost.ui.SharePostFragmentDirections
import app.sharepost.ui.SharePostHiltFragment
import app.sharepost.ui.SharePostNavClickListener
import app.sharepost.ui.SharePostResultHandler
import app.sharepost.ui.SharePostSuggestionConsumer
import username.UsernameBottomSheet
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class SharePostFragment : SharePostHiltFragment(), SelectPictureBottomSheet.SelectPictureListener,
    PreventSoftKeyBoardEditText.OnDismissKeyboardListener, UsernameBottomSheet.UsernameHost {

    // Views of fragment_share_post.
    val beforeAfterAction get() = view?.findViewById<androidx.cardview.widget.CardView>(R.id.beforeAfterAction)
    /**
     * Each of these getters looks its view up again on every access and yields null when the
     * fragment has no view, which is why call sites use ?.
     */
    val calorieAction get() = view?.findViewById<androidx.cardview.widget.CardView>(R.id.calorieAction)
    val editTextTextMultiLine get() = view?.findViewById<PreventSoftKeyBoardEditText>(R.id.editTextTextMultiLine)
    val mealAction get() = view?.findViewById<androidx.cardview.widget.CardView>(R.id.mealAction)
    val pictureAction get() = view?.findViewById<androidx.cardview.widget.CardView>(R.id.pictureAction)
    val recyclerViewSuggestion get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewSuggestion)
    val waterAction get() = view?.findViewById<androidx.cardview.widget.CardView>(R.id.waterAction)
    val weightAction get() = view?.findViewById<androidx.cardview.widget.CardView>(R.id.weightAction)

    /**
     * activityViewModels gives the same instance to every fragment of this activity, so the draft
     * outlives this fragment's view.
     */
    val postViewModel: SharePostViewModel by activityViewModels()

    lateinit var fileHelper: FilePathResolver
    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var startActivityLaunch: ActivityResultLauncher<Intent>
    var suggestionAdapter: GarleRenAdapter? = null
    var suggestionDisposable: Disposable? = null
    var countDisposable: Disposable? = null
    private var usernameDisposable: Disposable? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var layoutRoot: View? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Set to true just before the storage permission request in onGallerySelected.
     */
    var permissionRequested: Boolean? = false
    /**
     * Read by onDismissKeyboard to choose between hiding the keyboard and leaving the screen.
     */
    var keyboardVisible = false
    /**
     * Registered during construction, since activity-result launchers must be registered before
     * the fragment is created. Results go to SharePostResultHandler with index 10.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        SharePostResultHandler(this, 10)::onActivityResult
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<SharePostBinding>(inflater, R.layout.fragment_share_post, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(postViewModel)
        return binding.root
    }

    /**
     * Releases the dialog, the two adapter subscriptions and the adapter when the fragment leaves
     * its activity. The username subscription and the layout listener are released earlier, in
     * onDestroyView.
     */
    override fun onDetach() {
        super.onDetach()
        progressDialog = null
        suggestionDisposable?.dispose()
        countDisposable?.dispose()
        suggestionAdapter = null
        recyclerViewSuggestion?.adapter = null
    }

    override fun onDestroyView() {
        usernameDisposable?.dispose()
        // The listener must be removed from the same root view it was added to, which layoutRoot
        // keeps. Otherwise that observer would still hold this fragment after its view is gone.
        layoutListener?.let { layoutRoot?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        layoutRoot = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Not cancelable, so back or an outside tap cannot dismiss it.
        progressDialog = ProgressDialog(requireActivity())
        progressDialog!!.setCancelable(false)
        suggestionAdapter = GarleRenAdapter(
            context,
            ArrayList()
        )

        recyclerViewSuggestion?.setLayoutManager(
            LinearLayoutManager(
                context
            )
        )
        recyclerViewSuggestion?.setAdapter(suggestionAdapter)

        // Disposing old subscriptions first keeps a recreated view from leaving two subscribers on
        // each adapter stream.
        suggestionDisposable?.dispose()
        countDisposable?.dispose()
        suggestionDisposable =
            suggestionAdapter!!.tagSource.subscribe(
                SharePostSuggestionConsumer(this, 1)
            )
        countDisposable =
            suggestionAdapter!!.userSource.subscribe(
                SharePostSuggestionConsumer(this, 2)
            )

        // Each card gets a listener with its own index, 0 to 5.
        calorieAction?.setOnClickListener(SharePostNavClickListener(this, 0))
        mealAction?.setOnClickListener(SharePostNavClickListener(this, 1))
        waterAction?.setOnClickListener(SharePostNavClickListener(this, 2))
        weightAction?.setOnClickListener(SharePostNavClickListener(this, 3))
        beforeAfterAction?.setOnClickListener(SharePostNavClickListener(this, 4))
        pictureAction?.setOnClickListener(SharePostNavClickListener(this, 5))

        // Emits only after 400 ms with no typing, and only when the text ends in an @ or # token.
        val usernameObservable =
            RxTextView.textChanges(editTextTextMultiLine!!)
                .debounce(400, TimeUnit.MILLISECONDS)
                .filter {
                    // Anchored at the end: "hi @ali_2", "#" alone and "@12" pass. "hi @ali "
                    // (trailing space) and "#_x" (the name must start with a letter or digit) do
                    // not.
                    Pattern.compile("(?:@|#)(([0-9]\\p{L}?|\\p{L})[\\p{L}\\p{N}_.]*)?\$").matcher(
                        it.toString()
                    ).find()
                }
                .map { s -> s.toString() }
        // Disposes any earlier subscription so a recreated view does not double the suggestion
        // lookups.
        usernameDisposable?.dispose()
        usernameDisposable =
            usernameObservable
                .subscribe(
                    SharePostSuggestionConsumer(this, 0)
                )

        // Every stream is observed with viewLifecycleOwner, and each handler gets its own index so
        // one handler type can tell the streams apart.
        postViewModel.navigationEvent.observe(viewLifecycleOwner, SharePostResultHandler(this, 8))
        postViewModel.progressVisible.observe(viewLifecycleOwner, SharePostResultHandler(this, 0))
        postViewModel.submitEnabled.observe(viewLifecycleOwner, SharePostResultHandler(this, 1))
        postViewModel.waterMode.observe(viewLifecycleOwner, SharePostResultHandler(this, 2))
        postViewModel.editable.observe(viewLifecycleOwner, SharePostResultHandler(this, 3))
        postViewModel.shareItems.observe(viewLifecycleOwner, SharePostResultHandler(this, 4))
        postViewModel.sharing.observe(viewLifecycleOwner, SharePostResultHandler(this, 5))
        postViewModel.finished.observe(viewLifecycleOwner, SharePostResultHandler(this, 6))
        postViewModel.uploading.observe(viewLifecycleOwner, SharePostResultHandler(this, 7))
        // Kept so onDestroyView can remove the listener from this same root.
        layoutRoot = view.rootView
        view.rootView?.viewTreeObserver?.addOnGlobalLayoutListener(LayoutChangeListener(view, this)
            .also { layoutListener = it }
        )
        // The edit text reports key events while its keyboard is up to onDismissKeyboard below.
        editTextTextMultiLine?.setHandleDismissingKeyboard(this)
        postViewModel.loading.observe(viewLifecycleOwner, SharePostResultHandler(this, 11))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered again on each attach, before creation as the API requires. Gallery results go
        // to SharePostResultHandler with index 9.
        startActivityLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SharePostResultHandler(this, 9)::onActivityResult
        )
    }


    /**
     * Acts only on the back key, and only one branch runs per press. With capture enabled it just
     * turns capture off. Otherwise a visible keyboard is hidden. Otherwise a picked bitmap or a
     * non-blank error message leads to a confirmation dialog, and with neither the activity closes
     * at once.
     */
    override fun onDismissKeyboard(event: KeyEvent?) {
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {

            if (postViewModel.captureEnabled.value == true) {
                if (postViewModel.captureEnabled.value == true) {
                    postViewModel.captureEnabled.setValue(false)
                }
            } else {
                if (keyboardVisible) {

                    val editText = editTextTextMultiLine!!

                    val inputMethodManager =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Flags 0 hide the keyboard however it was opened.
                    inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)

                } else {
                    if (postViewModel.bitmap.value != null || postViewModel.errorMessage.value
                            .toString().trim().isNotEmpty()
                    ) {
                        showExitDialog()
                    } else {
                        activity?.finish()
                    }
                }
            }
        }
    }

    override fun onCameraSelected() {
        val directions =
            SharePostFragmentDirections.actionAddPostFragmentToTribuneAddPostCaptureCameraFragment()
        findNavController().navigate(directions)
    }

    override fun onGallerySelected() {
        // Below API 23 storage permission is granted at install, so the gallery opens directly. If
        // context is null, the comparison is false and the permission request runs instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context?.checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openGallery()
        } else {
            permissionRequested = true
            // The grant or denial arrives at SharePostResultHandler with index 10, not back here.
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE, null)
        }
    }

    /**
     * Confirming closes the whole activity, not just this fragment; the negative choice does
     * nothing in this code.
     */
    fun showExitDialog() {
        val dialogListener = object : ConfirmDialogListener {
            override fun onPositive() {
                activity?.finish()
            }

            override fun onNegative() {
            }
        }
        CustomDialog(
            requireActivity(),
            dialogListener,
            "",
            "\u0622\u06cc\u0627 \u0627\u0632 \u0627\u0646\u062a\u0634\u0627\u0631 \u067e\u0633\u062a \u0645\u0646\u0635\u0631\u0641 \u0634\u062f\u0647 \u0627\u06cc\u062f\u061f",
            "\u0628\u0644\u0647",
            "\u062e\u06cc\u0631"
        ).show()
    }

    fun openGallery() {
        val launcher = startActivityLaunch

        val cameraIntents = ArrayList<Intent>()

        val packageManager = activity?.packageManager

        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"

        // Flags 0 apply no match filter; an empty list falls through to the plain chooser below.
        val listGallery = packageManager!!.queryIntentActivities(galleryIntent, 0)
        for (res in listGallery) {
            // Copying keeps the action and type while giving each entry its own target component
            // and URI grant flags.
            val intent = Intent(galleryIntent)
            val res1 = res.activityInfo
            intent.component = ComponentName(res1.packageName, res1.name)
            intent.setPackage(res.activityInfo.packageName)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            cameraIntents.add(intent)
        }

        // No picker listed (none installed, or hidden by package visibility): the plain request goes to the chooser.
        if (cameraIntents.isEmpty()) return launcher.launch(Intent.createChooser(galleryIntent, "Select source"), null)

        // Prefer the system documents picker as the main chooser entry, otherwise the last one found
        var intent2 = cameraIntents[cameraIntents.size - 1]
        // Example: with pickers [A, Docs, B], the documents picker is the main entry and [A, B]
        // remain. Without it, B is the main entry and [A] remains.
        for (candidate in cameraIntents) {
            if (candidate.component!!.className == "com.android.documentsui.DocumentsActivity") {
                intent2 = candidate
                break
            }
        }
        // Removed so the main entry is not listed a second time among the extra entries.
        cameraIntents.remove(intent2)

        val chooserIntent = Intent.createChooser(
            intent2,
            "Select source"
        )

        // EXTRA_INITIAL_INTENTS puts the remaining pickers ahead of the chooser's own targets.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray<Parcelable>())

        launcher.launch(chooserIntent, null)
    }

    companion object {
        const val defaultMode = 0
    }

}
