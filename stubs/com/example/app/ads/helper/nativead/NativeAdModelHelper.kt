// Stand-in: the ad helper library's nativead.NativeAdModelHelper is the same loader as
// NativeAdvancedModelHelper (see there).
package com.example.app.ads.helper.nativead

typealias NativeAdModelHelper = com.example.app.ads.helper.NativeAdvancedModelHelper
