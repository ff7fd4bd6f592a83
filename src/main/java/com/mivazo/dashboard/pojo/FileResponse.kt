/*
 * Serializable holder pairing a file name with an isCalled flag defaulting false.
 */
package com.mivazo.dashboard.pojo

import java.io.Serializable

class FileResponse(
    var fileName:String,
    var isCalled:Boolean=false
):Serializable {
}
