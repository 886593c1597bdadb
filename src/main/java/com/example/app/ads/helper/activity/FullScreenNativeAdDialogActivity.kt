/*
 * Shows a full-screen native ad over the current screen, with a spinning loader until the ad
 * arrives. After inflating the layout, onCreate calls the overridden setContentView, which runs
 * setupViews: it starts the spinner, wires the close button and loads the ad. Each exit path,
 * whether no stored ad, a finishing activity, no validated network or an ad impression, clicks the
 * close button. That click runs closeAd, which resets the shared state in
 * NativeAdvancedModelHelper before finishing.
 */
package com.example.app.ads.helper.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.ads.AdStyle
import app.ads.NativeAdColor
import databinding.FullScreenNativeAdDialogBinding
import com.example.app.ads.helper.NativeAdsSize
import com.example.app.ads.helper.NativeAdvancedModelHelper
import com.example.app.ads.helper.isFullScreenAdShowing
import com.example.app.ads.helper.onFullScreenAdClosed

class FullScreenNativeAdDialogActivity : AppCompatActivity() {
    companion object {
        /**
         * The intent carries no extras, so the ad this screen shows comes only from the shared
         * state in NativeAdvancedModelHelper.
         */
        fun start(fContext: Activity) {
            fContext.startActivity(
                Intent(
                    fContext,
                    FullScreenNativeAdDialogActivity::class.java
                )
            )
        }
    }

    /**
     * Set in onCreate before setContentView, because setupViews and every method it calls read it.
     */
    private lateinit var mBinding: FullScreenNativeAdDialogBinding

    private fun startLoadingAnimation() {
        val typedValue = TypedValue()
        // The theme set in onCreate is applied before this runs, so the colour comes from that
        // theme; typedValue.data tints the spinner.
        activity.theme.resolveAttribute(
            NativeAdColor.native_ads_main_color,
            typedValue,
            true
        )
        // Turns 0 to 360 degrees around the view's centre, since 0.5 of its own width and height
        // is the pivot.
        val rotate: RotateAnimation = RotateAnimation(
            0F,
            360F,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.apply {
            // Animation.INFINITE, so the spin runs until the view goes away.
            setRepeatCount(Animation.INFINITE)
            // At 1000 ms per turn with a linear interpolator, the spinner turns at a steady one
            // revolution per second.
            duration = 1000
            interpolator = LinearInterpolator()
        }
        mBinding.ivLoading.apply {
            setColorFilter(typedValue.data)
            startAnimation(rotate)
        }
    }

    val activity: FragmentActivity
        get() {
            return this@FullScreenNativeAdDialogActivity
        }

    private fun setCloseClickListener() {
        mBinding.ivCloseAd.setOnClickListener {
            closeAd()
        }
    }

    /**
     * Order matters: the helper is destroyed and the showing flag cleared before listeners hear of
     * the close, and only then does the activity finish.
     */
    private fun closeAd() {
        with(NativeAdvancedModelHelper) {
            destroy()
            isFullScreenAdShowing = false
            onFullScreenAdClosed.invoke()
            finishAfterTransition()
        }
    }

    fun setupOptional() {}

    private fun loadAds() {
        with(NativeAdvancedModelHelper) {
            // With no stored ad the elvis branch below closes the screen at once.
            nativeAd?.let { _ ->
                if (activity.isFinishing) {
                    mBinding.ivCloseAd.performClick()
                    return
                }
                (
                        activity.getSystemService(
                            Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager
                        ).run {
                        // Only an active network reporting validated internet counts; no active
                        // network gives null capabilities, which fails the == true test and closes
                        // the screen.
                        if (getNetworkCapabilities(
                                activeNetwork
                            )?.hasCapability(
                                NetworkCapabilities.NET_CAPABILITY_VALIDATED
                            ) == true
                    ) {
                        // A new helper bound to this activity fills the placeholder at full-screen
                        // size.
                        NativeAdvancedModelHelper(activity)
                            .loadNativeAdvancedAd(
                                size = NativeAdsSize.FullScreen,
                                flNativeAdPlaceHolder = mBinding.flNativeAdPlaceHolder,
                                showButtonIcon = true,
                                onAdLoaded = { error ->
                                    if (error) {
                                        // The close button's visibility follows the error flag:
                                        // true hides it, false shows it.
                                        if (mBinding.ivCloseAd.visibility != View.GONE) {
                                            mBinding.ivCloseAd.visibility = View.GONE
                                        }
                                    } else {
                                        if (mBinding.ivCloseAd.visibility != View.VISIBLE) {
                                            mBinding.ivCloseAd.visibility = View.VISIBLE
                                        }
                                    }
                                    if (mBinding.flNativeAdPlaceHolder.visibility != View.VISIBLE) {
                                        // The placeholder is shown whether or not an error was
                                        // reported.
                                        mBinding.flNativeAdPlaceHolder.visibility = View.VISIBLE
                                    }
                                },
                                onAdImpression = {
                                    mBinding.ivCloseAd.performClick()
                                },
                            )
                    } else {
                        mBinding.ivCloseAd.performClick()
                    }
                }
            } ?: kotlin.run {
                mBinding.ivCloseAd.performClick()
            }
        }
    }

    fun setupViews() {
        this.startLoadingAnimation()
        // The close listener comes first: loadAds closes through it when there is no ad.
        this.setCloseClickListener()
        this.loadAds()
        this.setupOptional()
    }

    override fun finish() {
        super.finish()
        // Applies a fade to every finish, including the one from finishAfterTransition in closeAd.
        activity.overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means saved state is never restored; the screen always starts from scratch.
        super.onCreate(null)
        setTheme(AdStyle.theme_full_screen_native_ad_dialog_activity)
        mBinding = FullScreenNativeAdDialogBinding.inflate(layoutInflater)
        // This triggers setupViews through the override above.
        setContentView(mBinding.root)
    }

    /**
     * Back presses are ignored, so the screen leaves only through the close button.
     */
    override fun onBackPressed() {
        return
    }
}
