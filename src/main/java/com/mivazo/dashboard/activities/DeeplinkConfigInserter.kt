/*
 * Stores an empty data file under the TtdDeeplinkV1 key through the shared CoroutinesUtil
 * instance.
 */
package com.mivazo.dashboard.activities

import com.mivazo.utilities.CoroutinesUtil

private suspend fun insertDeeplinkConfig() {
    CoroutinesUtil.getInstance().insertDataFile("TtdDeeplinkV1", "")
}
