/*
 * Plays a recipe video from a URL passed through navigation arguments and mirrors ExoPlayer states
 * into LiveData flags on a view model that the data-bound layout observes. onViewCreated copies
 * the arguments into the view model. onResume either resumes the existing player or builds one
 * through initializePlayer. onPause only stops playback, and onDestroyView releases the player and
 * drops the binding. The view model keeps the URL and flags across view recreation, while the
 * player and binding live only as long as the view.
 */
package ir.norrenix.diet.recipe.view.nux.player

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import app.databinding.RecipeVideoPlayerBinding
import ir.norrenix.diet.R
import recipe.video.player.PlayerControllerVisibilityListener
import recipe.video.player.RecipeVideoPlayerFragmentArgs
import recipe.video.player.VideoPlayerClickListener

/**
 * Fragment that plays a recipe video with ExoPlayer.
 */
class RecipeVideoPlayerFragment : Fragment() {

    val viewModel: RecipeVideoPlayerViewModel by viewModels()
    var player: SimpleExoPlayer? = null
    private var _binding: RecipeVideoPlayerBinding? = null
    /**
     * This non-null accessor is valid only between onCreateView and onDestroyView; after _binding
     * is cleared, any access throws.
     */
    val binding get() = _binding!!

    companion object {
        const val INITIAL_MODE = 0
    }

    fun initializePlayer() {
        // Without a URL no player is created; onViewCreated sets the URL before the first
        // onResume, so the first call normally gets one.
        val videoUrl = viewModel.videoUrl.value ?: return

        // The player is built only once; later calls skip creation and reuse the existing instance
        // and its prepared source.
        if (player == null) {
            // Create a new player instance.
            player = SimpleExoPlayer.Builder(requireContext())
                .build()

            // Prepare the player with the media source.
            val dataSourceFactory = DefaultDataSourceFactory(
                requireContext(), "sample"
            )
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(videoUrl))

            // Passing false for both flags keeps the player's current position and state; the
            // seekTo call further down sets where playback starts.
            player?.prepare(mediaSource, /* resetPosition= */ false, /* resetState= */ false)
        }

        // Auto-play the video by default
        player?.playWhenReady = true

        // White shutter behind the video
        binding.playerView.setShutterBackgroundColor(Color.WHITE)
        player?.repeatMode = Player.REPEAT_MODE_OFF

        // Set up listener for player state changes
        player?.addListener(object : Player.Listener {
            // Every state callback is ignored once hasError is true, so the flags set by
            // onPlayerError stay in place until releasePlayer clears hasError.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                val isErrorState = viewModel.hasError.value!!
                if (isErrorState) return

                // Each state sets all three flags and the keep-screen-on setting together. For
                // example, going from BUFFERING to READY turns isLoading from true to false while
                // the screen stays on.
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        // Initial state or player is stopped
                        viewModel.isLoading.value = true
                        viewModel.isPlaybackActive.value = true
                        viewModel.isPaused.value = false
                        binding.playerView.keepScreenOn = false
                    }

                    Player.STATE_BUFFERING -> {
                        // Show a progress bar while buffering
                        viewModel.isLoading.value = true
                        viewModel.isPaused.value = false
                        viewModel.isPlaybackActive.value = false
                        binding.playerView.keepScreenOn = true
                    }

                    Player.STATE_READY -> {
                        // Hide the progress bar when the video is ready to play
                        viewModel.isLoading.value = false
                        viewModel.isPlaybackActive.value = false
                        viewModel.isPaused.value = false
                        binding.playerView.keepScreenOn = true
                    }

                    Player.STATE_ENDED -> {
                        // Video has ended
                        viewModel.isLoading.value = false
                        viewModel.isPlaybackActive.value = false
                        viewModel.isPaused.value = false
                        binding.playerView.keepScreenOn = false
                    }

                    else -> {
                        // This branch runs only for a state value other than the four constants
                        // above, and the UI shows it as paused.
                        binding.playerView.keepScreenOn = true
                        viewModel.isLoading.value = false
                        viewModel.isPlaybackActive.value = false
                        viewModel.isPaused.value = true
                    }
                }
            }

            // The error also sets isPaused, and the hasError check above keeps later state changes
            // from overwriting these flags.
            override fun onPlayerError(error: ExoPlaybackException) {
                // Flag the error for the layout
                error.printStackTrace()
                viewModel.isLoading.value = false
                viewModel.isPlaybackActive.value = false
                viewModel.hasError.value = true
                viewModel.isPaused.value = true
                binding.playerView.keepScreenOn = false
            }
        })

        // Attach the player to the PlayerView
        player?.seekTo(viewModel.seekPosition.value!!.toLong())
        // Playback starts at the stored seekPosition, which defaults to 0L, the beginning of the
        // video.
        binding.playerView.player = player
        binding.playerView.requestFocus()
        binding.playerView.setControllerVisibilityListener(PlayerControllerVisibilityListener(this@RecipeVideoPlayerFragment))
    }

    /**
     * Clearing hasError lets a later player's callbacks update the flags again. Setting player to
     * null makes the next onResume rebuild the player.
     */
    fun releasePlayer() {
        viewModel.hasError.value = false
        player?.release()
        player = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate<RecipeVideoPlayerBinding>(
            inflater,
            R.layout.fragment_recipe_video_player, container, false
        ).apply {
            // With the view lifecycle owner set, LiveData changes reach the layout only while this
            // view exists.
            setLifecycleOwner(this@RecipeVideoPlayerFragment.viewLifecycleOwner)
            setViewModel(this@RecipeVideoPlayerFragment.viewModel)
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // This only pauses playback; the player and its position are kept, so onResume can
        // continue without rebuilding.
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        if (player != null) {
            player?.playWhenReady = true
        } else {
            initializePlayer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: RecipeVideoPlayerFragmentArgs by navArgs()
        viewModel.recipeId.value = args.imagePath
        viewModel.videoUrl.value = args.videoPath
        viewModel.recipeTitle.value = args.recipeName

        // All three views share one listener type and differ only by the int passed: 0, 1 and 2.
        binding.thumbnailImage.setOnClickListener(VideoPlayerClickListener(this, 0))
        binding.thumbnailCard.setOnClickListener(VideoPlayerClickListener(this, 1))
        binding.videoCard.setOnClickListener(VideoPlayerClickListener(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released together with the view, so coming back builds a new one from the
        // view model's URL and seekPosition.
        releasePlayer()
        _binding = null
    }
}
