/*
 * Displays a fixed privacy-policy text screen. onCreate inflates the layout, obtains the Firebase
 * Analytics instance, then fills a run of TextViews with policy paragraphs parsed from inline HTML
 * strings. Only the paragraph holding the hyperlink gets a movement method, so its link is the
 * only one that responds to taps. The back image sends its click through a private companion
 * helper to the activity's standard back handling.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.res.ResourceIds
import com.google.firebase.analytics.FirebaseAnalytics
import com.solneno.edge.screen.action.smart.panel.sidebar.R

class PrivacyPolicyActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; because it is lateinit, reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        /**
         * The companion object has no activity instance of its own, so the click listener passes
         * the activity in explicitly.
         */
        private fun handleBackClick(activity: PrivacyPolicyActivity, v: View) {

            // Goes through the normal back dispatch, which finishes this screen when no callback
            // is registered and returns to the screen below it on the back stack.
            activity.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the findViewById calls below, because every view is looked up by id
        // inside this layout.
        setContentView(R.layout.activity_privacy_policy)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Html.fromHtml treats the embedded line breaks as ordinary whitespace, so the sentences
        // run together in one block and only the b tags change the rendering. For example "use as
        // is.\n This page" displays as "use as is. This page".
        findViewById<TextView>(ResourceIds.txt_privacy1).text = Html.fromHtml("<b>Example Apps</b> built the <b>Edge Screen - Sidebar & Swipe Navigation Gesture app</b>as a Freemium app. This SERVICE is provided by Example Apps at no cost and is intended for use as is.\n" +
                " This page is intended to inform users of our policies on personal information collection, usage and sharing if anyone has opted to use our Services.\n" +
                "\n" +
                "You will agree that you gather and use details in accordance with this Policy if you wish to use our service. The personal data we receive is used to deliver the service and to enhance it. Except as defined in this Privacy Policy we do not use or exchange your details with anyone.\n" +
                "\n" +
                "The terms used in this Privacy Policy have the same meanings as in our Terms and Conditions, which is accessible at Edge Screen - Sidebar & Swipe Navigation Gesture unless otherwise defined in this Privacy Policy.\n" +
                "")


        // The permission names joined by line breaks collapse onto one line, so "Read Calendar
        // \nCamera \n" shows as "Read Calendar Camera". The trailing anchor tag is parsed into a
        // link span.
        findViewById<TextView>(ResourceIds.txt_privacy3).text = Html.fromHtml("We may ask you to provide us with personal details, including but not limited to these conditions, for a better experience in using our service: \n " +
                "Read Calendar \n" +
                "Camera \n" +
                "Read Contact \n" +
                "Microphone \n" +
                "Phone \n" +
                "Storage \n" +
                "Bluetooth \n" +
                "Wifi \n" +
                "Accessibility Service\n" +
                "\n" +
                "The details we seek to be stored and used in compliance with this Data Security Policy. The app utilizes tools from third parties to gather identification information. Link to third-party service providers' privacy policy used in the submission: " +
                "<b><a href=\"https://policies.google.com/privacy\">Google Play Services</a></b>")
        // A link span only reacts to taps when its TextView has a LinkMovementMethod. Without this
        // line the link text would be styled but would do nothing when tapped.
        findViewById<TextView>(ResourceIds.txt_privacy3).movementMethod = LinkMovementMethod.getInstance()

        findViewById<TextView>(ResourceIds.txt_privacy5).text = Html.fromHtml("In the event of a mistake, we gather details and records (through third party products) on your phone named Log Information. The Log details which provide things about your IP, user name, version of the operating system, software configuration during the usage of our System, the period and date of use of the System as well as other statistics.")

        findViewById<TextView>(ResourceIds.txt_privacy5).text = Html.fromHtml("In the event of a mistake, we gather details and records (through third party products) on your phone named Log Information. The Log details which provide things about your IP, user name, version of the operating system, software configuration during the usage of our System, the period and date of use of the System as well as other statistics.")

        findViewById<TextView>(ResourceIds.txt_privacy7).text = Html.fromHtml("Cookies are directories that are typically used as secret personalized user identifiers with limited quantities of info. They will be sent from the websites you visit your browser and saved in the internal memory of your computer.Such cookies are not expressly utilized for this Company. The application can, however, use the code of third parties and libraries use cookies to capture and enhance knowledge. You may approve or deny these cookies and know when a cookie is sent to your computer. You might not be allowed to access other portions of this Service if you want to reject our cookies.")


        // The purposes are separated by line breaks, but they render as one continuous run of text
        // because fromHtml folds the breaks into spaces.
        findViewById<TextView>(ResourceIds.txt_privacy9).text = Html.fromHtml("For the following purposes, we can hire third parties and individuals:\n" +
                "To promote our service\n" +
                "To provide the service on our behalf\n" +
                "To conduct services\n" +
                "To enable us to evaluate the usage of the service .We want to remind users of this Service of their exposure to Personal Details through these third parties . The purpose of this is to accomplish the duties given to us. They are, however, not needed for any other reason to reveal or use the details.")

        findViewById<TextView>(ResourceIds.txt_privacy11).text = Html.fromHtml("We respect your trust and we are seeking to find economically appropriate forms of securing you by supplying us with your personal details. But note that no form of internet communication or storage system is 100% stable and effective and we cannot guarantee its absolute protection.\n")

        findViewById<TextView>(ResourceIds.txt_privacy13).text = Html.fromHtml("The Service can provide ties to other websites. You will be led to the site by clicking on a third-party button. Also notice that we will not run such external pages. We also highly recommend that you revise these websites' privacy policies. The information, privacy policy or activities of any third party websites or providers are not within our authority and are not kept responsible.\n")

        findViewById<TextView>(ResourceIds.txt_privacy15).text = Html.fromHtml("From time to time, we will change our Privacy Policies. You are also advised to review this page for any updates regularly. By implementing a new privacy policy on this tab, we will inform you of any modifications. Such changes occur immediately after posting on this page.")

        // The contact block is built from line-separated parts, but after parsing these parts
        // display as one wrapped paragraph, not as separate lines.
        findViewById<TextView>(ResourceIds.txt_privacy17).text = Html.fromHtml("Do not hesitate to email us if you have concerns or suggestions about our privacy policies. Necessary contact details are given below:\n" +
                "Address\n" +
                "100 Sample Road,\n" +
                "Sample Area,\n" +
                "Example City - 000000,\n" +
                "Example State, Example Country.\n" +
                "\n" +
                "Email\n" +
                "info@company.example")


        // The lambda passes this activity to the companion helper, because the helper cannot reach
        // the instance on its own.
        findViewById<ImageView>(ResourceIds.privacy_btn_back).setOnClickListener { view -> handleBackClick(this, view) }
    }

    /**
     * Only forwards to the superclass. Activity requires the super call in lifecycle overrides and
     * throws SuperNotCalledException if it is skipped.
     */
    override fun onResume() {
        super.onResume()
    }
}
