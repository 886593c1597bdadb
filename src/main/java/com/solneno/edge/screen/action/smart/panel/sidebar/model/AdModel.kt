/*
 * Gson maps these fields by name, so the field names are the JSON keys; both start null.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.model

/**
 * One ad of the ad list, kept in Share and saved with Gson under "full_ad_img": the thumbnail's
 * URL and, once loaded, the thumbnail itself as Base64 JPEG.
 */
class AdModel {
    var full_thumb_image: String? = null
    var full_img: String? = null
}
