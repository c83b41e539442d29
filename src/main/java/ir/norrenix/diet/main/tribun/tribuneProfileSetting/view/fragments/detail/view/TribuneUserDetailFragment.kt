package ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.detail.view

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.setFragmentResultListener
import app.blog.prefs.SecurePreferences
import app.dialog.ProgressDialog
import app.talsatro.BlockedAccountsClickListener
import app.talsatro.TalsaTroCompletableObserver
import app.talsatro.TribuneProfileClickListener
import app.talsatro.TribuneUserDetailBaseFragment
import app.talsatro.TribuneUserDetailPresenter
import app.talsatro.TribuneUserResultHandler
import com.bumptech.glide.Glide
import com.theartofdev.edmodo.cropper.CropImageView
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.blog.avatar.ResponseBlogUserAvatar
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import ir.norrenix.diet.utils.CircleImageView
import ir.norrenix.diet.utils.ProgressView
import ixsabex.IxsaBexView
import java.io.File
import javax.inject.Inject

/**
 * Start screen of the tribune user settings: shows the user's name, user name, bio, privacy and
 * avatar, opens the editors of each, and crops and uploads a new avatar. Clicks go to
 * TribuneProfileClickListener, picker and permission results to TribuneUserResultHandler.
 */
class TribuneUserDetailFragment : TribuneUserDetailBaseFragment<IxsaBexView, TribuneUserDetailPresenter>(), IxsaBexView {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var tribuneUserDetailPresenter: TribuneUserDetailPresenter

    // The current profile values; the editors are opened with them.
    var ixsaBexParams: IxsaBexParams? = null

    // Size of the cropped avatar that is uploaded.
    var outputWidth = 500
    var outputHeight = 500

    var avatarBitmap: Bitmap? = null
    var progressDialog: ProgressDialog? = null

    // Where the camera writes the photo; read back when the picker returns no data.
    var tempImageUri: Uri? = null

    lateinit var imageChooserLauncher: ActivityResultLauncher<Intent>
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mode 0 receives the picker result and mode 1 the permission map.
        imageChooserLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), TribuneUserResultHandler(this, 0)::onActivityResult
        )
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), TribuneUserResultHandler(this, 1)::onActivityResult
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tribune_user_detail, container, false)
    }

    override fun createPresenter(): TribuneUserDetailPresenter {
        return tribuneUserDetailPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = ProgressDialog(requireActivity())
        progressDialog?.setCancelable(false)
        // The presenter's detachView disposed its disposables when the view went (an editor opened): new ones for this view.
        tribuneUserDetailPresenter.disposable = io.reactivex.disposables.CompositeDisposable()

        view.findViewById<CropImageView>(R.id.cropImageViewUser)?.apply {
            setAspectRatio(1, 1)
            setFixedAspectRatio(true)
            setCropShape(CropImageView.CropShape.OVAL)
        }

        view.findViewById<LinearLayout>(R.id.containerName)?.setOnClickListener(TribuneProfileClickListener(this, 0))
        view.findViewById<LinearLayout>(R.id.containerBio)?.setOnClickListener(TribuneProfileClickListener(this, 1))
        view.findViewById<LinearLayout>(R.id.containerPrivacy)?.setOnClickListener(TribuneProfileClickListener(this, 2))
        view.findViewById<LinearLayout>(R.id.containerUserName)?.setOnClickListener(TribuneProfileClickListener(this, 3))
        view.findViewById<ImageView>(R.id.back)?.setOnClickListener(TribuneProfileClickListener(this, 4))
        view.findViewById<TextView>(R.id.cropSubmit)?.setOnClickListener(TribuneProfileClickListener(this, 5))
        view.findViewById<CircleImageView>(R.id.userImage)?.setOnClickListener(TribuneProfileClickListener(this, 6))
        view.findViewById<TextView>(R.id.changeAvatar)?.setOnClickListener(TribuneProfileClickListener(this, 7))
        view.findViewById<LinearLayout>(R.id.containerBlockedAccounts)?.setOnClickListener(BlockedAccountsClickListener.instance)

        // The editors hand their new value back under "TribuneUser"; only the keys present change.
        setFragmentResultListener("TribuneUser") { _, bundle ->
            val params = ixsaBexParams ?: IxsaBexParams()
            if (bundle.containsKey("name")) params.name = bundle.getString("name")
            if (bundle.containsKey("userName")) params.username = bundle.getString("userName")
            if (bundle.containsKey("bio")) params.bio = bundle.getString("bio")
            if (bundle.containsKey("privacy")) params.status = bundle.getString("privacy")
            // The profile that opened the settings reloads what changed.
            activity?.setResult(Activity.RESULT_OK)
            showProfileSettings(params)
        }

        // Kept values are shown again when the view is recreated (back from an editor).
        if (ixsaBexParams != null) {
            showProfileSettings(ixsaBexParams)
        } else if (SecurePreferences.getInstance(requireContext()).getUserUserName("") == "") {
            // No tribune account yet: a tribune token is fetched with the app token first.
            TribuneProfileClickListener(this, 8).onClick(view)
        } else {
            TribuneProfileClickListener(this, 9).onClick(view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog = null
    }

    /**
     * Picking a new photo needs the camera and storage permissions; a set avatar can also be
     * deleted.
     */
    fun showAvatarOptions() {
        val avatar = ixsaBexParams?.avatar
        if (avatar == null || avatar == "") {
            askPermissions()
            return
        }
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf("انتخاب عکس", "حذف عکس")) { _, which ->
                if (which == 0) askPermissions() else deleteAvatar()
            }
            .show()
    }

    fun askPermissions() {
        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    fun deleteAvatar() {
        val token = SecurePreferences.getInstance(requireContext()).getToken("null") ?: return
        progressDialog?.show()
        tribuneUserDetailPresenter.apply {
            tribuneProfileInteractor.deleteAvatar(token, ixsaBexParams?.username ?: "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(TalsaTroCompletableObserver(this))
        }
    }

    // One file is reused, so each capture replaces the previous one.
    fun createTempImageUri(): Uri? {
        val imagePath = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
        imagePath.mkdirs()
        val file = File(imagePath, "Avatar_Tmp.jpg")
        if (file.exists()) file.delete()
        file.createNewFile()
        tempImageUri = FileProvider.getUriForFile(requireContext(), "ir.norrenix.diet.provider", file)
        return tempImageUri
    }

    // Offers the gallery together with the camera, which writes to tempImageUri.
    fun launchImageChooser() {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, createTempImageUri())
        val chooserIntent = Intent.createChooser(galleryIntent, "Select source")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
        imageChooserLauncher.launch(chooserIntent)
    }

    override fun showProfileSettings(params: IxsaBexParams?) {
        ixsaBexParams = params
        val root = view ?: return
        root.findViewById<ProgressView>(R.id.progressView)?.visibility = View.GONE
        root.findViewById<TextView>(R.id.name)?.text = params?.name
        root.findViewById<TextView>(R.id.userName)?.text = params?.username
        root.findViewById<TextView>(R.id.userBio)?.text = params?.bio
        root.findViewById<TextView>(R.id.privacy)?.text = if (params?.status == "private") "خصوصی" else "عمومی"
        Glide.with(requireContext())
            .load(params?.avatar)
            .placeholder(R.drawable.ic_men_placeholder)
            .error(R.drawable.ic_men_placeholder)
            .into(root.findViewById<CircleImageView>(R.id.userImage))
    }

    override fun showUserDetail(response: ResponseBlogUserDetail) {
        val user = response.tribuneUserData
        val preferences = SecurePreferences.getInstance(requireContext())
        preferences.setUserId(user._id)
        preferences.setUserUserName(user.userName)
        preferences.setUserName(user.name)
        preferences.setBio(user.bio)
        preferences.setPrivacy(user.status)
        preferences.setUserImage(user.avatarPath)
        user.enabled?.let { preferences.setUserStatus(it) }
        showProfileSettings(IxsaBexParams(user.name, user.userName, user.avatarPath, user.status, user.bio))
    }

    // The login answered with the tribune token; the details are fetched with it.
    override fun showToast(s: String) {
        SecurePreferences.getInstance(requireContext()).setToken(s)
        tribuneUserDetailPresenter.fetchDetailByToken(s)
    }

    // Login failed; retry logs in again.
    override fun showMessage(message: String) {
        view?.findViewById<ProgressView>(R.id.progressView)?.showError(message, TribuneProfileClickListener(this, 8))
    }

    // Fetching the details failed; retry fetches again.
    override fun showNameError(name: String) {
        view?.findViewById<ProgressView>(R.id.progressView)?.showError(name, TribuneProfileClickListener(this, 9))
    }

    override fun showAvatar(response: ResponseBlogUserAvatar) {
        progressDialog?.cancel()
        ixsaBexParams?.avatar = response.path
        SecurePreferences.getInstance(requireContext()).setUserImage(response.path)
        activity?.setResult(Activity.RESULT_OK)
    }

    // The avatar was deleted.
    override fun hideProgress() {
        progressDialog?.cancel()
        ixsaBexParams?.avatar = null
        avatarBitmap = null
        SecurePreferences.getInstance(requireContext()).setUserImage("")
        view?.findViewById<CircleImageView>(R.id.userImage)?.setImageResource(R.drawable.ic_men_placeholder)
        activity?.setResult(Activity.RESULT_OK)
    }

    override fun showApiError(errorId: Int, errorMessage: String?) {
        progressDialog?.cancel()
        Toast.makeText(context, if (errorMessage.isNullOrEmpty()) "خطایی رخ داده است، لطفا دوباره تلاش کنید" else errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun showFailure(responseCode: Int, message: String?) {
        progressDialog?.cancel()
        Toast.makeText(context, if (message.isNullOrEmpty()) "خطایی رخ داده است، لطفا دوباره تلاش کنید" else message, Toast.LENGTH_SHORT).show()
    }
}
