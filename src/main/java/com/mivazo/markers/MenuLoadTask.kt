/*
 * Checks on a background thread whether the menu database holds no data, returning true when it is
 * empty.
 */
package com.mivazo.markers

import android.os.AsyncTask
import com.mivazo.menu.dao.DbMenuUtil

class MenuLoadTask : AsyncTask<String?, Int?, Boolean>() {

    override fun doInBackground(vararg params: String?): Boolean {
        return DbMenuUtil.getOrCreateInstance().isMenuDataEmpty()
    }
}
