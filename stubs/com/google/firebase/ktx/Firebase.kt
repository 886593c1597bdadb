// Stand-in for the Firebase entry object (com.google.firebase.ktx.Firebase) that the Remote Config
// accessor takes. Part of the Remote Config replacement.
package com.google.firebase.ktx

object Firebase
