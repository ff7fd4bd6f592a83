/*
 * Returns compressImageToBase64's result for photoFile; a null photoFile throws
 * NullPointerException.
 */
package com.mivazo.utilities

fun JavascriptWebviewInterface.compressedPhoto(): String = compressImageToBase64(photoFile!!)
