/*
 * Acts as a no-argument factory function, building a fresh DefaultBandwidthMeter on every call.
 */
package com.mivazo.jioInAppBanner.fragments

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

object BandwidthMeterInitializer : () -> DefaultBandwidthMeter {
    override fun invoke(): DefaultBandwidthMeter = DefaultBandwidthMeter()
}
