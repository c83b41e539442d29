/*
 * Plays or pauses the animation view from one boolean flag.
 */
@file:JvmName("LottieAnimationHelper")

package adapters

import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.setAnimationPlaying(isPlaying: Boolean){
    if(isPlaying){playAnimation()}else{pauseAnimation()}
}
