// Stand-in for the ad helper library's shared parts: the native ad sizes, the close-icon
// position, placeAd (lays an ad out beside its close icon) and the full-screen ad state.
// Plain: no ad is ever shown, so placeAd has nothing to lay out.
package com.example.app.ads.helper

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

enum class NativeAdsSize { Medium, FullScreen }

enum class IconPosition { LEFT_TO_RIGHT }

/** True while a full-screen ad is up; never set here, since no ad shows. */
var isFullScreenAdShowing = false

/** Called when a full-screen ad closes. */
var onFullScreenAdClosed: () -> Unit = {}

fun placeAd(layout: ConstraintLayout, closeIcon: View, position: IconPosition) {}
