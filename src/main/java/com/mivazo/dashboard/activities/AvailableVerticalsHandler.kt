/*
 * Rebuilds the shared whitelist of verticals in DbDashboardUtil from the keys of
 * result.master_codes in a response, then reloads the dashboard. Keys are read only when the
 * response has status 0, a non-empty body and a status entry equal to statusSuccess, and
 * getNonEmptyKeys picks which keys count. Whether or not parsing finds keys, the shared list is
 * cleared and refilled before reloadContent runs. An exception during parsing is logged and skips
 * both the refill and the reload.
 */
package com.mivazo.dashboard.activities

import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.dashboard.dao.DbDashboardUtil
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.AppUtils
import org.json.JSONObject

fun DashboardActivity.handleAvailableVerticals(coroutinesResponse: CoroutinesResponse?) {
    // If there is no activity or it is finishing, the shared whitelist is left untouched and
    // nothing reloads.
    val activity = activity
    activity?.let {
        if (!activity.isFinishing) {
            val list = mutableListOf<String>()
            try {
                val response = coroutinesResponse
                if (response != null && !AppUtils.isNullOrEmpty(response.responseDataString) && response.status == 0
                    && response.responseEntity != null
                ) {
                    val responseEntity = response.responseEntity!!
                    if (responseEntity.containsKey("status")
                        && JioMartCoroutinesUtils.statusSuccess == (responseEntity["status"] as String?) + "")
                    {
                        if (responseEntity.containsKey("result")) {
                            // The entity only proves that a result key exists; its content is
                            // taken by parsing the raw body again.
                            val value = JSONObject(response.responseDataString)
                            val config = value.optJSONObject("result")
                            if (config != null && config.has("master_codes")) {
                                val masterCodes = config.optJSONObject("master_codes")
                                if (masterCodes != null && masterCodes.length() > 0) {
                                    val keysToBeUsed = getNonEmptyKeys(masterCodes)
                                    if (!keysToBeUsed.isNullOrEmpty()) {
                                        list.addAll(keysToBeUsed)
                                    }
                                }
                            }
                        }
                    }
                }
                val dashboardUtil = DbDashboardUtil.getInstance()
                // Clearing first means verticals from an earlier response never survive: the list
                // is replaced, not merged.
                dashboardUtil.getWhiteListedVerticals().clear()
                // Fall back to the default vertical when the response offers none
                if (list.isEmpty()) {
                    list.add("default")
                }
                DbDashboardUtil.getInstance().getWhiteListedVerticals().addAll(list)
                reloadContent()
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
    }
}
