/*
 * Plays one cooking step's video with ExoPlayer and mirrors the player's state into
 * stepsViewModel, which the bound layout reads. onCreate reads the arguments, and onViewCreated
 * pushes them into the view model. onResume builds the player through setupPlayer when none
 * exists, onPause stops playback, and onDestroyView releases the player. A player error sets
 * isBookmarked to true, which freezes the state updates until ClickHandler on secondCardView
 * releases the player and builds it again.
 */
package app.recipe.cooking

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.ViewActionRunnable
import app.databinding.RecipeCookingStepsBinding2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.detail.Instruction
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingStepsViewModel
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingViewModel

class RecipeCookingStepsFragment : InjectedScreenFragment() {

    /**
     * Filled from the fragment arguments in onCreate and cleared in onDestroy. setupPlayer reads
     * instruction again for the clip bounds.
     */
    private var recipeId: String? = null
    private var title: String? = null
    private var videoUrl: String? = null
    private var instruction: Instruction? = null
    val stepsViewModel: RecipeCookingStepsViewModel by viewModels()
    val recipeViewModel: RecipeCookingViewModel by activityViewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in setupPlayer and
     * onResume rely on that window.
     */
    var binding: RecipeCookingStepsBinding2? = null
    /**
     * Null means no player is built; setupPlayer creates one only in that case, and releasePlayer
     * resets it to null.
     */
    var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            recipeId = it.getString("param1")
            title = it.getString("param3")
            videoUrl = it.getString("param")
            instruction = it.getParcelable("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.recipe_cooking_steps_fragment, container, false)
        binding!!.lifecycleOwner = this@RecipeCookingStepsFragment
        binding!!.setViewModel(stepsViewModel)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        stepsViewModel.apply {
            stepTitle.value = recipeId
            stepNumber.value = title
            imageUrl.value = this@RecipeCookingStepsFragment.videoUrl
            currentInstruction.value = instruction
            // True only when the video URL and both clip bounds are present; setupPlayer does
            // nothing while this is false.
            isRated.value = !(this@RecipeCookingStepsFragment.videoUrl == null || instruction?.start == null || instruction?.end == null)
        }

        // ClickHandler mode 0 acts only while isBookmarked is true, which happens after
        // onPlayerError.
        binding!!.secondCardView.setOnClickListener(ClickHandler(this@RecipeCookingStepsFragment, 0))

    }

    override fun onDestroyView() {

        // Because player becomes null here, the next onResume rebuilds it through setupPlayer for
        // the new view.
        releasePlayer()
        binding = null

        super.onDestroyView()
    }

    override fun onDestroy() {
        recipeId = null
        title = null
        videoUrl = null
        instruction = null

        super.onDestroy()
    }

    /**
     * Clearing isBookmarked first lets a rebuilt player's state callbacks update the view model
     * again; calling this with no player is harmless.
     */
    fun releasePlayer() {
        stepsViewModel.apply {
            isBookmarked.value = false
        }
        player?.let {
            player?.release()
        }
        player = null
    }

    fun setupPlayer() {
        stepsViewModel.apply {
            // return@apply leaves the apply block, which is the whole method body, so nothing
            // below runs.
            if (!isRated.value!!) return@apply
            if (imageUrl.value == null) return@apply
            // An existing player is reused, but the code after this block still runs on every
            // call.
            if (player == null) {
                player = ExoPlayer.Builder(requireContext()).build()

                val ctx = requireContext().applicationContext
                val dataSourceFactory = DefaultDataSourceFactory(ctx, "sample")
                val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)

                val uri = Uri.parse(imageUrl.value)
                val media = MediaItem.fromUri(uri)
                val video = videoSource.createMediaSource(media)

                val startTime = instruction?.start
                val endTime = instruction?.end

                // With start 5 and end 12, playback is limited to 5,000,000 to 12,000,000
                // microseconds of the file.
                if (startTime != null && endTime != null) {
                    // Step bounds are in seconds, the clipping source takes microseconds.
                    val clippingMediaSource = ClippingMediaSource(
                        video,
                        (startTime * 1000L * 1000L),
                        (endTime * 1000L * 1000L)
                    )
                    player?.setMediaSource(clippingMediaSource, false)
                } else {
                    player?.setMediaSource(video, false)
                }
                // Loading starts here, and playback begins when ready because playWhenReady is set
                // to true just below.
                player?.prepare()


            }

            player?.playWhenReady = true
            binding!!.playerView.setShutterBackgroundColor(Color.BLACK)
            // Loops the clip, so the step's segment replays without stopping.
            player?.repeatMode = Player.REPEAT_MODE_ONE


            player?.addListener(object : Player.Listener {

                // Disables both navigation flags and sets isLoading; setLoadingCategory skips
                // updates while isBookmarked is true, so these values hold until releasePlayer
                // clears it.
                override fun onPlayerError(error: ExoPlaybackException) {
                    error.printStackTrace()
                    stepsViewModel.apply {
                        canGoBack.value = false
                        canGoNext.value = false
                        isBookmarked.value = true
                        isLoading.value = true
                    }
                }

                private fun setLoadingCategory(canGoBackValue: Boolean, canGoNextValue: Boolean, isLoadingValue: Boolean) {
                    if (!stepsViewModel.isBookmarked.value!!) {
                        stepsViewModel.apply {
                            canGoBack.value = canGoBackValue
                            canGoNext.value = canGoNextValue
                            isLoading.value = isLoadingValue
                        }
                    }
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

                    when (playbackState) {
                        // IDLE enables back and next, BUFFERING enables only back, READY disables
                        // both, and any other state sets isLoading.
                        Player.STATE_IDLE -> setLoadingCategory(true, true, false)
                        Player.STATE_BUFFERING -> setLoadingCategory(true, false, false)
                        Player.STATE_READY -> setLoadingCategory(false, false, false)
                        else -> setLoadingCategory(false, false, true)
                    }
                }

            })

            // ClickHandler mode 1 toggles playWhenReady on a tap. The listener is attached only if
            // playerView has a surface view.
            binding!!.playerView.videoSurfaceView?.setOnClickListener(ClickHandler(this@RecipeCookingStepsFragment, 1))

            binding!!.playerView.player = player
            binding!!.playerView.requestFocus()
        }
    }

    override fun onPause() {
        // Keeps the player and its position, so onResume can continue from the same point.
        player?.playWhenReady = false
        super.onPause()
    }

    override fun onResume() {
        // Posting runs the runnable later on the UI thread, after the current work on the view
        // queue.
        binding!!.scrollView.post(ViewActionRunnable(this))
        // Resumes an existing player. Otherwise, on first resume or after the view was recreated,
        // setupPlayer builds one.
        player?.let { player?.playWhenReady = true } ?: setupPlayer()
        super.onResume()
    }

    companion object
}
