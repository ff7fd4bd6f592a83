/*
 * Passes an encoded image to the page's sendCapturedImageFromCamera function; from API 19 it uses
 * evaluateJavascript, and earlier versions load a javascript: URL.
 */
package com.mivazo.utilities

import android.os.Build

fun JavascriptWebviewInterface.sendCapturedImageFromCameraApi19(
    encodedImage: String?
) {

    "encodedImage: $encodedImage"
    if (Build.VERSION.SDK_INT >= 19) {
        // post queues the call on webView's UI thread, where WebView methods must run.
        webView.post { sendImageToWebView(encodedImage) }
    } else {
        webView.post(Runnable { loadImageIntoWebView(encodedImage) })
    }
}

// In KitKat+ you should use the evaluateJavascript method
private fun JavascriptWebviewInterface.sendImageToWebView(encodedImage: String?) {
    webView.evaluateJavascript("javascript:sendCapturedImageFromCamera ('$encodedImage')"
    ) { s ->  }

}

private fun JavascriptWebviewInterface.loadImageIntoWebView(encodedImage: String?) {
    webView.loadUrl("javascript:sendCapturedImageFromCamera ('$encodedImage')")
}
